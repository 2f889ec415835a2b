/*
 * Refreshes a view's text once EmojiCompat has initialised, and holds the view only through a weak
 * reference so a pending callback does not keep it alive. The constructor sets kind 0 for an
 * EditText and kind 1 for a SwitchCompat. On success an EditText is passed to
 * EmojiEditTextSupport.processText. A SwitchCompat is asked to redo its switch text on both
 * success and failure.
 */
package androidx.appcompat.widget;

import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.emoji2.text.EmojiCompat;

import com.alteren.EmojiEditTextSupport;

import java.lang.ref.WeakReference;

public final class WeakViewListener extends EmojiCompat.InitCallback {

    // 0 wraps an EditText, 1 wraps a SwitchCompat
    public final int kind;
    /**
     * get() returns null once the view has been collected, so the switch branches check for null
     * before using it.
     */
    public final WeakReference viewRef;

    public WeakViewListener(EditText editText) {
        this.kind = 0;
        this.viewRef = new WeakReference(editText);
    }

    @Override
    public void onFailed(Throwable throwable) {
        // Only kind 1 reacts to a failed initialisation; an EditText listener ignores it.
        switch (this.kind) {
            case 1:
                SwitchCompat switchCompat = (SwitchCompat) this.viewRef.get();
                if (switchCompat != null) {
                    switchCompat.onEmojiCompatInitializedForSwitchText();
                    break;
                }
                break;
        }
    }

    @Override
    public void onInitialized() {
        switch (this.kind) {
            case 0:
                EmojiEditTextSupport.processText((EditText) this.viewRef.get(), 1);
                break;
            default:
                SwitchCompat switchCompat = (SwitchCompat) this.viewRef.get();
                if (switchCompat != null) {
                    switchCompat.onEmojiCompatInitializedForSwitchText();
                    break;
                }
                break;
        }
    }

    public WeakViewListener(SwitchCompat switchCompat) {
        this.kind = 1;
        this.viewRef = new WeakReference(switchCompat);
    }
}
