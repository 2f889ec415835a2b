/*
 * A horizontally scrolling row of radio buttons, one per option of a RadioGroupModel. Each button
 * carries its FormOption in its tag and mirrors its checked state into that option's selected
 * flag. setModel rebuilds the buttons. Checking a button, by click or by setSelectionForId, runs
 * its checked-change listener, which records the option as selectedOption, unchecks the other
 * buttons and passes the option's id to the SelectionListener. Options and text size can also come
 * from XML attributes; in that case the buttons are built in init, before any listener can be set.
 */
package com.alteren.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.HorizontalScrollView
import com.alteren.ColorResolver
import com.alteren.DimenUtils.dp
import com.alteren.FontLoader
import com.alteren.FormOption
import com.alteren.ModelView
import com.alteren.RadioGroupModel
import com.alteren.SelectionListener
import com.alteren.StyleableAttrs
import com.alteren.admin.R
import com.alteren.toItemList

class TypRadioGroup @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0

) : HorizontalScrollView(context, attrs, defStyle), ModelView<RadioGroupModel> {

    /**
     * This list stays in the same order as model.options and is cleared together with the
     * container on each setModel.
     */
    val radioButtons = ArrayList<RadioButton>()
    var selectedOption: FormOption? = null
    var radioTextSize = 0f
    val container = LinearLayout(context)
    internal var listener: SelectionListener? = null

    init {
        container.orientation = LinearLayout.HORIZONTAL
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        addView(container)

        attrs?.let {
            val array = context.obtainStyledAttributes(it, StyleableAttrs.TypRadioGroup)
            val options = array.getString(1)
            // The size is read before setModel below because each button takes it when created. It
            // defaults to 16dp in pixels and stays 0f when no attrs are given.
            radioTextSize = array.getDimensionPixelSize(0, dp(16)).toFloat()

            options?.let {
                // Options are split on commas and trimmed, so "A, B" gives the labels "A" and "B",
                // both unselected. The listener is still null here, so onOptionBound is not called
                // for them.
                setModel(RadioGroupModel(options.split(",").map { FormOption(it.trim(), false) }.toItemList()))
            }
            array.recycle()
        }
    }

    fun setListener(listener: SelectionListener) {
        this.listener = listener
    }

    override fun setModel(model: RadioGroupModel) {
        container.removeAllViews()
        radioButtons.clear()
        selectedOption = null

        for (s in model.options) {
            val btn = RadioButton(context)
            btn.typeface = FontLoader.load(btn.context, R.font.roboto_regular)
            btn.setTextSize(COMPLEX_UNIT_PX, radioTextSize)
            btn.buttonTintList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(ColorResolver.resolve(btn.context, R.color.red), ColorResolver.resolve(btn.context, R.color.gray3))
            )
            container.addView(btn, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            radioButtons.add(btn)

            btn.setPadding(dp(10),dp(10),dp(10),dp(10))
            btn.tag = s
            btn.text = s.label(btn.context)
            btn.gravity = Gravity.CENTER
            // The initial state is set before this button's checked-change listener is attached. A
            // preselected option therefore neither reports onSelected nor unchecks the other
            // buttons.
            setRadioChecked(btn, s.selected)
            listener?.onOptionBound(s)
            if (s.selected) selectedOption = s
            btn.setOnClickListener { setRadioChecked(btn, true) }
            // A button that becomes checked unchecks the others and reports its option's id to the
            // listener (the retail form keeps it as its state).
            btn.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedOption = s
                    // Unchecking the others fires their own listeners with isChecked false, and
                    // those do nothing, so the calls don't cascade.
                    radioButtons.filter { it !== btn }.forEach { setRadioChecked(it, false) }
                    // Options without an id become selected without notifying the listener.
                    s.id?.let { listener?.onSelected(it) }
                }
            }
        }
    }

    private fun setRadioChecked(radioButton: RadioButton, isChecked: Boolean = true) {
        (radioButton.tag as FormOption).selected = isChecked
        radioButton.isChecked = isChecked
    }

    /**
     * A null id leaves every button unchanged. Otherwise the matching button is checked, which
     * fires its listener and reports onSelected, and every other button is unchecked.
     */
    fun setSelectionForId(id: Int?) {
        id?.let {
            radioButtons.forEach { radioButton ->
                val option = radioButton.tag as FormOption
                setRadioChecked(radioButton, option.id == id)
            }
        }
    }

    override fun getView(): View {
        return this
    }

    /** The radio buttons, under the name ClickDispatcher reads them by. */
    val buttons: ArrayList<RadioButton>
        get() = radioButtons

    /** The selected option, under the name ClickDispatcher reads and writes it by. */
    var selected: FormOption?
        get() = selectedOption
        set(value) {
            // Only the field changes here; the buttons' checked states and the options' selected
            // flags are left untouched.
            selectedOption = value
        }

    companion object {
        /** Checks or unchecks a button of a TypRadioGroup and its option, as setRadioChecked does. */
        @JvmStatic
        fun styleButton(radioButton: RadioButton, isChecked: Boolean) {
            (radioButton.tag as FormOption).selected = isChecked
            radioButton.isChecked = isChecked
        }
    }
}
