package app.net;

import app.ui.listeners.DialogHelpers;

import java.util.HashMap;
import java.util.Map;

import t5.q_2;

import u5.n_2;

/**
 * Sends query as the form field "q" using the method and URL given by the caller.
 */
public class SearchRequest extends n_2 {

    public final String query;

    public SearchRequest(int method, String url, q_2.b_2 listener, q_2.a_2 errorListener, String query) {
        super(method, url, listener,errorListener);
        this.query = query;
    }

    @Override
    public Map<String, String> k() {
        // Disables caching and declares a URL-encoded form body. This must agree with the body
        // type returned by i.
        return DialogHelpers.mapOfPairs("cache-control", "no-cache", "content-type", "application/x-www-form-urlencoded");
    }

    @Override
    public Map<String, String> l() {
        Map<String, String> data = new HashMap();
        data.put("q", query);
        return data;
    }

    @Override
    public String i() {
        return "application/x-www-form-urlencoded";
    }
}
