/*
 * A horizontal LinearLayout row that inflates row_chat_message into itself, finds the image,
 * message and sender-name children, and wraps them in a RowChatMessageBinding. Construction stops
 * with a NullPointerException if any of the three views is absent from the layout. Once attached
 * to a window, the row stretches to the full screen width.
 */
package com.alteren.ui.inbox.roomchat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.alteren.ChatMessageModel
import com.alteren.DimenUtils
import com.alteren.ModelView
import com.alteren.RowChatMessageBinding
import com.alteren.admin.R

class ChatView @JvmOverloads constructor(
    context : Context,
    attrs   : AttributeSet? = null,
    defStyle: Int           = 0
) : LinearLayout(context, attrs, defStyle), ModelView<Any?> {
    val b: RowChatMessageBinding
    val senderParams: LayoutParams

    init {
        LayoutInflater.from(context).inflate(R.layout.row_chat_message, this)
        // Each lookup searches the children inflated just above by ID. A missing view gives null,
        // which ends construction with the resource name in the message.
        val chatViewImg = ViewBindings.findChildViewById<View>(this, R.id.chatViewImg) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.chatViewImg))
        val chatViewMessageTv = ViewBindings.findChildViewById<View>(this, R.id.chatViewMessageTv) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.chatViewMessageTv))
        val chatViewSenderNameTv = ViewBindings.findChildViewById<View>(this, R.id.chatViewSenderNameTv) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.chatViewSenderNameTv))
        b = RowChatMessageBinding(this, chatViewImg, chatViewMessageTv, chatViewSenderNameTv)
        // The cast to LinearLayout.LayoutParams succeeds only while the sender name view sits in a
        // LinearLayout parent; otherwise construction throws ClassCastException.
        senderParams = chatViewSenderNameTv.layoutParams as LayoutParams
        orientation = HORIZONTAL
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view gets layoutParams only once a parent has added it, so the width is changed here
        // and not in init. requestLayout makes the new width take effect.
        layoutParams.width = DimenUtils.getScreenWidth(context)
        requestLayout()
    }

    override fun setModel (model: Any?)                 { setModel(model as ChatMessageModel) }
    override fun getView  () : View             = this
    // Binding a model to this view is unsupported
    fun setModel          (model: ChatMessageModel)     { throw NullPointerException() }
}
