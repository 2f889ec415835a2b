/*
 * Shows one dashboard card with a title, a subtitle, an optional tinted circle icon, a bottom text
 * and an optional right image, all filled from a DashboardCardModel by setModel. The init block
 * inflates the layout, looks up each required child and stores them in a DashboardCardViewBinding,
 * which setModel then writes into. The card's width is set only once the view is attached, as 70%
 * of the screen width.
 */
package com.alteren.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alteren.DashboardCardModel
import com.alteren.DashboardCardViewBinding
import com.alteren.DimenUtils.dp
import com.alteren.DimenUtils.loadImage
import com.alteren.DimenUtils.screenWidth
import com.alteren.ModelView
import com.alteren.ViewFinder
import com.alteren.getColorOf
import com.alteren.setVisible
import com.alteren.admin.R

class DashboardCardView(

    context: Context,
    attrs: AttributeSet?,
    defStyle: Int

) : ConstraintLayout(context, attrs, defStyle), ModelView<DashboardCardModel> {

    val binding: DashboardCardViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.row_titled_horizontal_recyclerview, this)
        // every child of the inflated layout is required
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        // Each lookup throws a NullPointerException that names the missing resource, so the
        // binding never holds a null child.
        val botomTv = ViewFinder.findChildById(R.id.botomTv, this) as TextView? ?: throw missingView(R.id.botomTv)
        val circleIconImg = ViewFinder.findChildById(R.id.circleIconImg, this) as ImageView? ?: throw missingView(R.id.circleIconImg)
        val rightImg = ViewFinder.findChildById(R.id.rightImg, this) as ImageView? ?: throw missingView(R.id.rightImg)
        val subtitleTv = ViewFinder.findChildById(R.id.subtitleTv, this) as TextView? ?: throw missingView(R.id.subtitleTv)
        val titleTv = ViewFinder.findChildById(R.id.titleTv, this) as TextView? ?: throw missingView(R.id.titleTv)
        binding = DashboardCardViewBinding(
            view = this,
            botomTv = botomTv,
            circleIconImg = circleIconImg,
            rightImg = rightImg,
            subtitleTv = subtitleTv,
            titleTv = titleTv
        )
        setPadding(dp(20), dp(15), dp(20), dp(12))
        setBackgroundResource(R.drawable.rect_white_round_corners_8dp)
        // This caps the card at 250dp, including the width that onAttachedToWindow sets.
        maxWidth = dp(250)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs on every attach and needs the parent to supply MarginLayoutParams, or the cast
        // below throws. For example, a 1080px-wide screen gives a width of 756px.
        layoutParams.width = (screenWidth(context) * 0.7f).toInt()
        (layoutParams as ViewGroup.MarginLayoutParams).rightMargin = dp(20)
    }

    override fun setModel(model: DashboardCardModel) {

        binding.titleTv.setVisible(model.title != null)
        binding.titleTv.text = model.title

        binding.subtitleTv.text= model.subtitle.resolve(context)

        // The tint is applied only for a nonzero color resource; a zero value hides the icon
        // instead.
        if (model.circleColorResId != 0) binding.circleIconImg.setColorFilter(getColorOf(model.circleColorResId, this))
        binding.circleIconImg.setVisible(model.circleColorResId != 0)

        binding.botomTv.text = model.bottomText


        // The image is hidden first on every call so one shown for an earlier model doesn't stay
        // visible. It shows only when both a drawable resource id and an image URL are set, and
        // only the URL is loaded.
        binding.rightImg.setVisible(false)
        if (model.rightImgDrawableResId != 0 && model.rightImageUrl != null) {
            binding.rightImg.setVisible(true)
            loadImage(binding.rightImg, model.rightImageUrl)
        }
    }

    override fun getView(): View {
        return this
    }

}
