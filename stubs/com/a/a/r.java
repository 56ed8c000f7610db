package com.a.a;

import com.android.volley.VolleyError;

/**
 * Stand-in for Volley's shrunk VolleyError: wraps the served Volley's error.
 */
public class r extends VolleyError {
    public r(VolleyError cause) {
        super(cause);
    }
}
