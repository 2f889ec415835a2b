/*
 * A notification list row that inflates view_notification_row into itself, builds a
 * ViewNotificationRowBinding from five children and fills them from a NotificationRowModel. The
 * model may carry a day header, a notification or both, and each part is shown only when present.
 * For a notification, the message key picks the icon, its tint, the red circle, the padding and a
 * localized text built from the client's name. The constructor needs all three arguments, and init
 * throws NullPointerException when a required child is missing.
 */
package com.alteren.ui.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.alteren.DimenUtils
import com.alteren.ModelView
import com.alteren.NotificationRowModel
import com.alteren.ViewNotificationRowBinding
import com.alteren.admin.R
import com.alteren.getColorOf
import com.alteren.setVisible
import com.alteren.view.CircleImageView
import com.alteren.view.RedIndicatorImageView

class NotificationRow(
    context : Context,
    attrs   : AttributeSet?,
    defStyle: Int
) : ConstraintLayout(context, attrs, defStyle), ModelView<Any?> {
    val binding: ViewNotificationRowBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_notification_row, this)
        val dayTv = ViewBindings.findChildViewById<View>(this, R.id.notificationRowDayTv) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.notificationRowDayTv))
        val iconImg = ViewBindings.findChildViewById<View>(this, R.id.notificationRowIconImg) as RedIndicatorImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.notificationRowIconImg))
        val notificationContainer = ViewBindings.findChildViewById<View>(this, R.id.notificationRowNotificationContainer) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.notificationRowNotificationContainer))
        val redCircleImg = ViewBindings.findChildViewById<View>(this, R.id.notificationRowRedCircleImg) as CircleImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.notificationRowRedCircleImg))
        val textTv = ViewBindings.findChildViewById<View>(this, R.id.notificationRowTextTv) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.notificationRowTextTv))
        binding = ViewNotificationRowBinding(this, dayTv, iconImg, notificationContainer, redCircleImg, textTv)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The parent supplies layoutParams only after the row is added, so they are adjusted on
        // attach. The margin cast needs the parent to give MarginLayoutParams. Each row gets 5dp
        // of space above and below.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        (layoutParams as MarginLayoutParams).setMargins(0, DimenUtils.dpToPx(5), 0, DimenUtils.dpToPx(5))
    }

    override fun getView()              = this
    /**
     * Casts the untyped model, so anything other than a NotificationRowModel throws
     * ClassCastException.
     */
    override fun setModel(m    : Any?)  = setModel(m as NotificationRowModel)
    fun setModel(model: NotificationRowModel) {
        // Visibility and text both follow model.day.
        binding.dayTv.setVisible(model.day != null)
        binding.dayTv.text = model.day?.toString()

        val notification = model.notification
        binding.notificationContainer.setVisible(notification != null)
        // For any non-null notification this text is replaced below. It only stays as set here,
        // null, when there is no notification.
        binding.textTv.text = notification?.message

        if (notification == null) return

        // The two highlighted keys get a white icon tint, a red circle and 9dp padding. Every
        // other key resets the tint, circle and padding, so a later setModel call doesn't keep red
        // styling from an earlier one.
        when {
            notification.message == "ANewClientRegistered" ||
            notification.message == "NewSubscription"      -> {
                binding.iconImg.setColorFilter(getColorOf(R.color.white))
                binding.redCircleImg.setImageResource(R.color.red)
                DimenUtils.dpToPx(9).let { binding.iconImg.setPadding(it, it, it, it) }
            }
            else -> {
                binding.iconImg.clearColorFilter()
                binding.redCircleImg.setImageDrawable(null)
                binding.iconImg.setPadding(4, 4, 4, 4)
            }
        }

        // The client name is read for every key, even the fallback that doesn't use it.
        val clientName = notification.notificationData.context.name
        // This runs after the styling above, so its settings win; for "YouHaveANewEmail" the
        // yellow tint replaces the cleared one. For example, "NewSubscription" ends with a
        // white-tinted notifications icon on a red circle and text built from the package name and
        // client name. An unrecognized key gets the error icon and a fixed error string.
        binding.textTv.text = when(notification.message) {
            "NewSubscription"      -> {
                binding.iconImg.setImageResource(R.drawable.notifications)
                context.getString(
                    R.string.new_subscription_notification_text,
                    notification.notificationData.context.packageName,
                    clientName
                )
            }
            "YouHaveANewEmail"     -> {
                binding.iconImg.setColorFilter(getColorOf(R.color.yellow))
                binding.iconImg.setImageResource(R.drawable.warning_yellow_triangle)
                context.getString(R.string.You_have_a_new_message_from_x, clientName)
            }
            "ANewClientRegistered" -> {
                binding.iconImg.setImageResource(R.drawable.notifications)
                context.getString(R.string.New_client_registered, clientName)
            }
            else -> {
                binding.iconImg.setImageResource(R.drawable.error_message_2)
                context.getString(R.string.Error_processing_notification_data)
            }
        }
    }
}
