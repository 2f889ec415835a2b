package com.alteren;

import java.io.Serializable;

/**
 * Hands a result to its current target: DeferredCallback posts one, a request code with its
 * payload, and reads the target only when it runs.
 */
public class ResultDispatcher {
    public Target target;

    public interface Target {
        void onResult(int code, Serializable payload);
    }
}
