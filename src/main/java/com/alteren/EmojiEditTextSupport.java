package com.alteren;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Emoji processing of an edit text's existing text once EmojiCompat is ready (what emoji2's
 * package-private EmojiTextWatcher does when emoji support is enabled).
 */
public final class EmojiEditTextSupport {
    private EmojiEditTextSupport() {
    }

    /**
     * Replaces the emojis of the text by EmojiCompat's spans with the given replace strategy and
     * keeps the selection. A missing or detached edit text is left alone.
     */
    public static void processText(EditText editText, int replaceStrategy) {
        if (editText != null && editText.isAttachedToWindow()) {
            Editable text = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(text);
            int selectionEnd = Selection.getSelectionEnd(text);
            EmojiCompat.get().process(text, 0, text.length(), Integer.MAX_VALUE, replaceStrategy);
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(text, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(text, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(text, selectionEnd);
            }
        }
    }
}
