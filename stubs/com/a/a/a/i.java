package com.a.a.a;

import com.a.a.m;
import com.a.a.r;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * Stand-in for Volley's shrunk StringRequest: hands on to the served Volley's StringRequest, with
 * {@link #l()} as the form that is sent.
 */
public class i extends StringRequest {
    public i(int method, String url, final m.b<String> listener, final m.a errorListener) {
        super(method, url, response -> listener.a(response), error -> errorListener.a(new r(error)));
    }

    /** The form fields of a POST. */
    protected Map<String, String> l() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return l();
    }
}
