/*
 * Holds the views of one chat message row: the sender's image, the message text and the sender's
 * name, plus the top view that getRoot returns.
 */
package com.alteren;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.row_chat_message, inflated into a ChatView.
 */
public final class RowChatMessageBinding implements ViewBinding {
    public final View rootView;
    public final ImageView chatViewImg;
    public final TextView chatViewMessageTv;
    public final TextView chatViewSenderNameTv;

    /**
     * Each argument is stored as given, so the caller must pass views already found in the
     * inflated row.
     */
    public RowChatMessageBinding(View rootView, ImageView chatViewImg, TextView chatViewMessageTv, TextView chatViewSenderNameTv) {
        this.rootView = rootView;
        this.chatViewImg = chatViewImg;
        this.chatViewMessageTv = chatViewMessageTv;
        this.chatViewSenderNameTv = chatViewSenderNameTv;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
