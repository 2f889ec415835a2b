/*
 * A selectable card that shows an AppointmentListItem as an image thumbnail with a title and
 * either a text line or a more-info button. init inflates item_thumb_and_text, builds the binding
 * from six children and sets a rounded, gray-bordered background. setModel then fills the text,
 * starts the image load and applies the selection color. The current item is kept in thumbModel,
 * so the click listeners pass the latest bound item to their callbacks.
 */
package com.alteren.ui.selectionpicker.thumbnailpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alteren.AppointmentListItem
import com.alteren.CenterCropTransformation
import com.alteren.DimenUtils
import com.alteren.ImageRequest
import com.alteren.ItemThumbAndTextBinding
import com.alteren.ModelView
import com.alteren.MultiTransformation
import com.alteren.RequestOptions
import com.alteren.SizedTransformation
import com.alteren.ViewBindingUtils
import com.alteren.admin.R
import com.alteren.getColorOrZero
import com.alteren.setBackgroundTintColor
import com.alteren.transform

class ThumbnailAndTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), ModelView<Any?> {
    /**
     * Holds the last item passed to setModel. It stays null until then, so clicks before the first
     * bind invoke nothing.
     */
    var thumbModel : AppointmentListItem? = null
    val b          : ItemThumbAndTextBinding
    /** The binding under the name CallbackHandler uses. */
    val binding    : ItemThumbAndTextBinding get() = b
    override fun getView() = this
    override fun setModel(model: Any?) = setModel(model as AppointmentListItem)
    fun setModel(model: AppointmentListItem) {
        thumbModel = model
        b.titleTv.text = model.label
        b.textTv.text = model.data
        val request = ImageRequest(b.img)
        request.load(model.imgUrl)
        // The image is center-cropped, then passed through SizedTransformation with 4dp values,
        // both combined in one MultiTransformation.
        request.options = RequestOptions().transform(
            MultiTransformation(CenterCropTransformation(), SizedTransformation(DimenUtils.dpToPx(4), DimenUtils.dpToPx(4))),
            true
        )
        DimenUtils.loadImage(request)
        // Selected items use red and others use text_gray_4. The same color goes to the title, the
        // text, the background tint, the more-info icon and its label.
        val color = getColorOrZero(if (model.isSelected) R.color.red else R.color.text_gray_4, this)
        b.titleTv.setTextColor(color)
        b.textTv.setTextColor(color)
        setBackgroundTintColor(color, this)
        // Exactly one of textTv and moreInfoLayout is visible. The other is GONE, so it takes no
        // space.
        b.textTv.visibility = if (model.showMoreInfoButton) View.GONE else View.VISIBLE
        b.moreInfoLayout.visibility = if (model.showMoreInfoButton) View.VISIBLE else View.GONE
        (b.img.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = if (model.wideImage) "1.5:1" else "1:1"
        b.img.requestLayout()
        b.moreInfoImg.setColorFilter(color)
        b.moreInfoTv.setTextColor(color)
    }
    /**
     * The property initializer writes the backing field directly, so this setter, which touches b,
     * doesn't run before init assigns b. The listener reads thumbModel at click time, so rebinding
     * a new item needs no new listener.
     */
    var onMoreInfoClicked: ((AppointmentListItem) -> Unit)? = null
        set(value) {
            field = value
            b.moreInfoLayout.setOnClickListener { thumbModel?.let { value?.invoke(it) } }
        }
    var onItemClick: ((AppointmentListItem) -> Unit)? = null
        set(value) {
            field = value
            // The listener goes on the root, so a click anywhere on the card reports the bound
            // item.
            b.root.setOnClickListener { thumbModel?.let { value?.invoke(it) } }
        }

    /**
     * Margins of 5dp at the sides and 10dp below are applied once a parent has supplied
     * layoutParams. The cast fails unless those are MarginLayoutParams.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (layoutParams as MarginLayoutParams).leftMargin   = DimenUtils.dpToPx(5)
        (layoutParams as MarginLayoutParams).rightMargin  = DimenUtils.dpToPx(5)
        (layoutParams as MarginLayoutParams).bottomMargin = DimenUtils.dpToPx(10)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.item_thumb_and_text, this)
        // The lookups run after the layout is inflated into this view. A missing child throws
        // NullPointerException naming its resource.
        val img = ViewBindingUtils.findChildViewById(R.id.img, this) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.img))
        val moreInfoImg = ViewBindingUtils.findChildViewById(R.id.moreInfoImg, this) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.moreInfoImg))
        val moreInfoLayout = ViewBindingUtils.findChildViewById(R.id.moreInfoLayout, this) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.moreInfoLayout))
        val moreInfoTv = ViewBindingUtils.findChildViewById(R.id.moreInfoTv, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.moreInfoTv))
        val textTv = ViewBindingUtils.findChildViewById(R.id.textTv, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.textTv))
        val titleTv = ViewBindingUtils.findChildViewById(R.id.titleTv, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.titleTv))
        b = ItemThumbAndTextBinding(this, img, moreInfoImg, moreInfoLayout, moreInfoTv, textTv, titleTv)
        setBackgroundResource(R.drawable.rect_transparent_gray_border_round_corners_4dp)
    }
}
