package com.alteren;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

/**
 * A message handler whose behaviour is chosen by {@code mode}.
 */
public final class MessageCallbackHandler implements Handler.Callback { 

    public final int mode;

    public MessageCallbackHandler(int mode) {
        this.mode = mode;
    }

    /**
     * Returns true only when mode is not 0 and what is 1. In mode 0, a what of 0 or 1 always
     * throws: NullPointerException on a null obj, ClassCastException otherwise.
     */
    @Override
    public final boolean handleMessage(Message message) {
        boolean handled;
        switch (this.mode) {
            case 0:
                switch (message.what) {
                    case 0:
                        // the payload never has the type this mode expects
                        message.obj.getClass();
                        throw new ClassCastException();
                    case 1:
                        message.obj.getClass();
                        throw new ClassCastException();
                    default:
                        handled = false;
                }

                return handled;
            default:
                // Every mode other than 0 recycles the Glide Resource in obj for what 1. Any other
                // payload type throws ClassCastException.
                if (message.what == 1) {
                    ((Resource) message.obj).recycle();
                    handled = true;
                } else {
                    handled = false;
                }

                return handled;
        }
    }
}
