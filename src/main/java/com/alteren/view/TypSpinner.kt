/*
 * A spinner of FormOption items with an optional title above it, wrapping an AppCompatSpinner
 * inflated from a layout. XML attributes set the title, its paddings, a right content padding, a
 * vertical row padding, and backgrounds and tints. These are passed on to a SpinnerAdapter, which
 * setModel builds afresh for every model. Selection changes reach onSpinnerSelectionChange as a
 * row position, except the very first selection event, which is dropped. The items are kept so the
 * selection can be read and set by index or by option id.
 */
package com.alteren.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.LinearLayoutCompat
import com.alteren.ColorResolver
import com.alteren.DimenUtils.dp
import com.alteren.FormOption
import com.alteren.ModelView
import com.alteren.SpinnerAdapter
import com.alteren.StyleableAttrs
import com.alteren.TypSpinnerBinding
import com.alteren.ViewFinder
import com.alteren.admin.R
import com.alteren.setPaddingBottom
import com.alteren.setPaddingTop

class TypSpinner @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0

) : FrameLayout(context, attrs, defStyle), ModelView<ArrayList<FormOption>> {

    val binding: TypSpinnerBinding
    private var items: ArrayList<FormOption>? = null
    var titleTv: TextView? = null
    var skipFirstTime = false

    var spinnerRowBackground: Drawable? = null
    var spinnerBackground: Drawable? = null
    var contentPaddingRight = 0f
    var verticalPadding = 0f
    var onSpinnerSelectionChange: ((Int) -> Unit)? = null
    val spinnerContainer: ViewGroup


    init {
        LayoutInflater.from(context).inflate(R.layout.typ_spinner, this)
        // every child of the inflated layout is required
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        // These two lookups only check that the views exist; neither result is kept.
        ViewFinder.findChildById(R.id.compatSpinnerContainer, this) as LinearLayoutCompat? ?: throw missingView(R.id.compatSpinnerContainer)
        ViewFinder.findChildById(R.id.typSpinnerArrowDownImg, this) as ImageView? ?: throw missingView(R.id.typSpinnerArrowDownImg)
        val spin = ViewFinder.findChildById(R.id.typSpinnerSpinner, this) as AppCompatSpinner? ?: throw missingView(R.id.typSpinnerSpinner)
        binding = TypSpinnerBinding(
            view = this,
            spinner = spin
        )
        spin.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // The first onItemSelected call only flips skipFirstTime and is dropped. The flag
                // is never reset, so every later call, including ones caused by a new setModel, is
                // reported.
                if (!skipFirstTime) {
                    skipFirstTime = true
                    return
                }
                onSpinnerSelectionChange?.invoke(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }

        // The spinner's parent is where addTitleView inserts the title, at index 0 above the
        // spinner. It must be assigned before the attrs block below, which may add a title.
        spinnerContainer = spin.parent as ViewGroup
        // A click anywhere on the frame opens the spinner.
        setOnClickListener {
            binding.spinner.performClick()
        }
        this.background = null

        attrs?.let {

            val array = context.obtainStyledAttributes(it, StyleableAttrs.TypSpinner)

            val title = array.getString(5)
            // Both title paddings default to 10dp, and contentPaddingRight defaults to 0.
            val titleBottomPadding = array.getDimension(6, dp(10).toFloat())
            val titleTopPadding = array.getDimension(7, dp(10).toFloat())
            contentPaddingRight = array.getDimension(2, 0f)

            if (!title.isNullOrEmpty()) {
                addTitleView(this, title,
                    titleBottomPadding.toInt(),
                    titleTopPadding.toInt()
                )
            }

            verticalPadding = array.getDimension(8, 0f)
            spinnerBackground = array.getDrawable(0)
            spinnerRowBackground = array.getDrawable(3)

            // The default value acts as a marker for "no color given". A tint is applied only when
            // the attribute supplied a different color, and only if the matching drawable was set.
            val backgroundColor = array.getColor(1, -2147483647)
            val backgroundRowColor = array.getColor(4, -2147483647)
            if (backgroundColor != -2147483647) spinnerBackground?.setTint(backgroundColor)
            if (backgroundRowColor != -2147483647) spinnerRowBackground?.setTint(backgroundRowColor)

            array.recycle()
        }

        // preview support
        if (isInEditMode) {
            // This gives the layout editor a single selected item to render.
            setModel(arrayListOf(FormOption("item", false).also { it.selected = true }))
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.spinner.isEnabled = enabled
    }

    fun setSelection(index: Int) {
        binding.spinner.setSelection(index)
    }

    fun setSelectionForId(id: Int) {
        items?.find { it.id == id }?.let {
            // Both find and indexOf take the first match, so with duplicate ids the first such
            // option is selected. With no match, nothing changes.
            val index = items?.indexOf(it) ?: return
            if (index >= 0) setSelection(index)
        }
    }

    fun getSelectedItemPosition() = binding.spinner.selectedItemPosition

    /**
     * Returns null when no model has been set; otherwise returns the item at the spinner's current
     * position.
     */
    fun getSelection() = items?.get(getSelectedItemPosition())

    fun setTitle(title: String) {
        // Updates an existing title in place, or creates one with the default 10dp bottom padding
        // and no top padding.
        titleTv?.let { it.text = title } ?: addTitleView(this, title)
    }



    override fun setModel(model: ArrayList<FormOption>) {
        // A verticalPadding of 0f means none, so the adapter receives null.
        setModel(model, if (verticalPadding == 0f) null else verticalPadding.toInt())
    }

    fun setModel(model: ArrayList<FormOption>?, verticalPadding: Int? = null) {
        items = model
        binding.spinner.adapter = SpinnerAdapter(
            context = context,
            items = model ?: arrayListOf(),
            spinnerZeroRowBackground = spinnerBackground,
            spinnerRowBackground = spinnerRowBackground,
            verticalPadding = verticalPadding,
            titleTv = titleTv,
            contentPaddingRight = contentPaddingRight
        )
        // The first option whose selected flag is true becomes the spinner's selection. If no
        // option is flagged, no selection is set here.
        model?.find { it.selected }?.let {
            binding.spinner.setSelection(model.indexOf(it))
        }
    }

    private companion object {
        fun addTitleView(spinner: TypSpinner, title: String, paddingBottom: Int = dp(10), paddingTop: Int = 0) {
            // Any earlier title is removed from its parent, so a repeated call replaces the title
            // instead of stacking a second one.
            spinner.titleTv?.let { (it.parent as? ViewGroup)?.removeView(it) }
            val titleTv = TextView(spinner.context)
            titleTv.text = title
            // Only the left padding is zeroed here; the bottom and top paddings are then set from
            // the arguments.
            titleTv.setPadding(0, titleTv.paddingTop, titleTv.paddingRight, titleTv.paddingBottom)
            setPaddingBottom(paddingBottom, titleTv)
            setPaddingTop(paddingTop, titleTv)
            titleTv.setTextColor(ColorResolver.resolve(titleTv.context, R.color.hintTextColor))
            spinner.spinnerContainer.addView(titleTv, 0)
            spinner.titleTv = titleTv
        }
    }

    override fun getView(): View {
        return this
    }

}
