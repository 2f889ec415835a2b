package com.alteren;

/**
 * Callbacks told apart by kind; target is what a kind acts on. Kind 24: the push token upload
 * of FirebaseService, which records whether the token reached the back end.
 */
public final class IndexedCallback implements CompletionCallback {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind) {
        this(kind, null);
    }

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete(boolean success) {
        UserSession.tokenUploaded = success;
    }
}
