package com.a.a;

/**
 * Stand-in for Volley's shrunk Response: its listener types, handed on to the served Volley by
 * {@link com.a.a.a.i}.
 */
public class m {
    /** The listener for a successful response. */
    public interface b<T> {
        void a(T response);
    }

    /** The listener for a failed request. */
    public interface a {
        void a(r error);
    }
}
