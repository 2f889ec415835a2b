package com.alteren

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alteren.admin.R

/**
 * The rows of a TypSpinner: each option's label. The closed spinner shows the selected option on
 * spinnerZeroRowBackground, the drop-down rows sit on spinnerRowBackground. verticalPadding (px,
 * null for 12dp) pads the rows; contentPaddingRight keeps the text clear of the spinner's arrow.
 * Under a title (titleTv) the text lines up with it, else it starts 10dp in.
 */
class SpinnerAdapter(
    val context: Context,
    val items: ArrayList<FormOption>,
    val spinnerZeroRowBackground: Drawable? = null,
    val spinnerRowBackground: Drawable? = null,
    val verticalPadding: Int? = null,
    val titleTv: TextView? = null,
    val contentPaddingRight: Float = 0f,
) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): FormOption = items[position]

    override fun getItemId(position: Int): Long = (items[position].id ?: position).toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
        bindRow(convertView as? TextView ?: TextView(context), position, spinnerZeroRowBackground)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View =
        bindRow(convertView as? TextView ?: TextView(context), position, spinnerRowBackground)

    private fun bindRow(row: TextView, position: Int, background: Drawable?): TextView {
        val vertical = verticalPadding ?: DimenUtils.dp(12)
        val start = titleTv?.paddingLeft ?: DimenUtils.dp(10)
        row.setPadding(start, vertical, contentPaddingRight.toInt(), vertical)
        row.gravity = Gravity.CENTER_VERTICAL or Gravity.START
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        row.setTextColor(ContextCompat.getColor(context, R.color.primaryText))
        row.text = items[position].label(context)
        // A drawable can be the background of one view only, so each row gets its own copy.
        row.background = background?.constantState?.newDrawable()?.mutate() ?: background
        return row
    }
}
