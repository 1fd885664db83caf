/*
 * Volley string request that sends the search query as one form field, q. The headers and
 * getBodyContentType both declare a URL-encoded form body. The HTTP method and URL come from the
 * caller, and the response or error goes to the listeners given to the constructor.
 */
package app.net;

import app.ui.listeners.DialogHelpers;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

public class SearchRequest extends StringRequest {

    public final String query;

    public SearchRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String query) {
        super(method, url, listener,errorListener);
        this.query = query;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Disables caching and declares a URL-encoded form body. This must agree with the body
        // type returned by getBodyContentType.
        return DialogHelpers.mapOfPairs("cache-control", "no-cache", "content-type", "application/x-www-form-urlencoded");
    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built on each call. Volley URL-encodes it into the request body for methods
        // that carry a body.
        Map<String, String> data = new HashMap();
        data.put("q", query);
        return data;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded";
    }
}
