package app.net;

import app.ui.listeners.DialogHelpers;

import java.util.HashMap;
import java.util.Map;

import t5.q_2;

import u5.n_2;

public class VideoRequest extends n_2 {

    public final String key;
    public final String videoId;

    public VideoRequest(int method, String url, q_2.b_2 listener, q_2.a_2 errorListener, String key, String videoId) {
        super(method, url, listener,errorListener);
        this.key = key;
        this.videoId = videoId;
    }

    /**
     * Same headers as SearchRequest. The body type returned by i must stay URL-encoded to match.
     */
    @Override
    public Map<String, String> k() {
        return DialogHelpers.mapOfPairs("cache-control", "no-cache", "content-type", "application/x-www-form-urlencoded");
    }

    @Override
    public Map<String, String> l() {
        // Sends key as form field "k" and videoId as "vid"; both names are fixed by the receiving
        // endpoint.
        Map<String, String> data = new HashMap();
        data.put("k", key);
        data.put("vid", videoId);
        return data;
    }

    @Override
    public String i() {
        return "application/x-www-form-urlencoded";
    }
}
