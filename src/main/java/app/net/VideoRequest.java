/*
 * Volley string request that sends a key and a video id as two form fields. The method, URL and
 * listeners come from the caller, and the headers match SearchRequest's.
 */
package app.net;

import app.ui.listeners.DialogHelpers;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

public class VideoRequest extends StringRequest {

    public final String key;
    public final String videoId;

    public VideoRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String key, String videoId) {
        super(method, url, listener,errorListener);
        this.key = key;
        this.videoId = videoId;
    }

    /**
     * Same headers as SearchRequest. The body type returned by getBodyContentType must stay URL-encoded to match.
     */
    @Override
    public Map<String, String> getHeaders() {
        return DialogHelpers.mapOfPairs("cache-control", "no-cache", "content-type", "application/x-www-form-urlencoded");
    }

    @Override
    public Map<String, String> getParams() {
        // The key is sent as "k" and the video id as "vid". A fresh map is built on each call, so
        // later changes to it do not persist.
        Map<String, String> data = new HashMap();
        data.put("k", key);
        data.put("vid", videoId);
        return data;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded";
    }
}
