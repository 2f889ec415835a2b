/*
 * A segmented row of text tabs, one per option of a TabSelectorModel, laid out by layoutChain
 * after each rebuild. Each tab keeps its FormOption in its tag. Selecting a tab sets that option's
 * selected flag and gives the tab a white-tinted rounded background over the gray rounded
 * container. setSelectionForId changes these marks without notifying the listener. Options can
 * also come from a comma-separated XML attribute.
 */
package com.alteren.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alteren.ClickDispatcher
import com.alteren.DimenUtils.dp
import com.alteren.FormOption
import com.alteren.ModelView
import com.alteren.SelectionListener
import com.alteren.StyleableAttrs
import com.alteren.TabSelectorModel
import com.alteren.admin.R
import com.alteren.setBackgroundTintColor
import com.alteren.toItemList

class TypTabSelector @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0

) : ChainConstraintLayout(context, attrs, defStyle), ModelView<TabSelectorModel> {

        val textViews = ArrayList<TextView>()
        internal var listener: SelectionListener? = null

        init {
            matchChildren = true
            chainStyle = 1
            setBackgroundResource(R.drawable.rect_background_gray_round_corners_5dp)
            setPadding(dp(3), dp(3), dp(3), dp(3))
            attrs?.let {
                val array = context.obtainStyledAttributes(it, StyleableAttrs.TypTabSelector)
                val options = array.getString(0)
                options?.let {
                    // The tabs are built during init, before setListener can run, so onOptionBound
                    // is not called for these options. For example, "Day, Week" gives two
                    // unselected tabs.
                    setModel(TabSelectorModel(options.split(",").map { FormOption(it.trim(), false) }.toItemList()))
                }
                array.recycle()
            }
        }

        fun setListener(listener: SelectionListener) {
            this.listener = listener
        }

        override fun setModel(model: TabSelectorModel) {
            removeAllViews()
            textViews.clear()

            for (s in model.options) {
                val btn = TextView(context, null, 0, R.style.FieldTitleTv_12dp)
                // In ConstraintLayout a width of 0 means match-constraints, so each tab's width
                // comes from the constraints applied when the chain is laid out.
                addView(btn, ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT))
                textViews.add(btn)

                btn.setPadding(dp(10), dp(10), dp(10), dp(10))
                btn.tag = s
                btn.text = s.label(btn.context)
                btn.gravity = Gravity.CENTER
                setTabSelected(btn, s.selected)
                listener?.onOptionBound(s)
                // A click selects this tab, clears the others and reports the tab's option to the listener.
                btn.setOnClickListener(ClickDispatcher(16, this, btn))
            }

            // This runs once, after all tabs are added, so the chain covers the full set of tabs.
            layoutChain()

        }
        /**
         * Marks only this tab and its option. Other tabs are left as they are, and no listener is
         * called.
         */
        private fun setTabSelected(tab: TextView, isSelected: Boolean = true) {
        (tab.tag as FormOption).selected = isSelected
        if (isSelected) {
            tab.setBackgroundResource(R.drawable.rect_background_gray_round_corners_5dp)
            setBackgroundTintColor(Color.WHITE, tab)

        } else {
            tab.background = null
        }
    }

    /**
     * A null id changes nothing. Otherwise every tab is re-marked, so only the tabs whose option
     * id matches end up selected.
     */
    fun setSelectionForId(id: Int?) {
        id?.let {
            textViews.forEach { tv ->
                val option = tv.tag as FormOption
                setTabSelected(tv, option.id == id)
            }
        }
    }

    override fun getView(): View {
        return this
    }

    /** The tabs, under the name ClickDispatcher reads them by. */
    val tabs: ArrayList<TextView>
        get() = textViews

    companion object {
        /** Marks a tab of a TypTabSelector and its option selected or not, as setTabSelected does. */
        @JvmStatic
        fun styleTab(tab: TextView, isSelected: Boolean) {
            (tab.tag as FormOption).selected = isSelected
            if (isSelected) {
                tab.setBackgroundResource(R.drawable.rect_background_gray_round_corners_5dp)
                setBackgroundTintColor(Color.WHITE, tab)
            } else {
                tab.background = null
            }
        }
    }
}
