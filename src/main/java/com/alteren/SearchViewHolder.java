package com.alteren;

import android.view.View;
import android.widget.EditText;

/**
 * The members of AppCompat's SearchView that its query text watcher uses (MultiTextWatcher kind
 * 4); in SearchView they are private or package-private: b0 the user query, q the query field,
 * W and P the submit/iconified flags, v and x the submit and voice buttons, L the query listener,
 * a0 the old query text.
 */
public abstract class SearchViewHolder {
    public CharSequence b0;
    public EditText q;
    public boolean W;
    public boolean P;
    public View v;
    public View x;
    public Listener L;
    public CharSequence a0;

    /** updateSubmitButton(hasText) */
    public abstract void x(boolean hasText);

    /** updateCloseButton() */
    public abstract void t();

    /** updateVoiceButton / focused state */
    public abstract void w();

    public interface Listener {
        boolean q(String newText);
    }
}
