/*
 * Extension helpers for Android views and fragments: color lookup, padding, margin and tint
 * setters, visibility toggles, lifecycle-bound observation of LiveData, commands and flows, a date
 * picker dialog, and number and date conversions. The observation helpers bind to
 * viewLifecycleOwner, so they must be called once the fragment's view exists and stop delivering
 * when that view is destroyed. The top-level functions at the end take the view as the last
 * argument and delegate to the extension forms.
 */
package com.alteren

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alteren.admin.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import java.time.LocalDate
import java.time.ZoneId
import java.util.ArrayList
import java.util.Date
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Formats a float value to a string followed by the current unit of measurement
 */
fun Float.formatFloat() = "${this.roundToTwoDecimals()}${ColorResolver.currentCurrency().symbol}"

/**
 * Throws if the id is not a color resource; getColorOrZero instead falls back to 0 when the
 * context is null.
 */
fun View.getColorOf(col: Int) = ContextCompat.getColor(context, col)
/**
 * Casts without checking, so it throws ClassCastException when the parent's layout params carry no
 * margins; setTopMargin relies on the same cast.
 */
fun View.getMarginParams() = layoutParams as ViewGroup.MarginLayoutParams

fun View.getColorOrZero(id: Int) = context?.let { ContextCompat.getColor(it, id) } ?: 0

fun TextView.setVisibleIfNotEmpty() {
  // Whitespace counts as content, so text made of a single space keeps the view visible.
  this.visibility = if (text.toString().length > 0) View.VISIBLE else View.GONE
}

fun View.isVisible() = visibility == View.VISIBLE

fun <T : Fragment, V> T.observeCommand(command: Command<V>, doWhenSucceed: (V) -> Unit) {
  // Bound to the view lifecycle, so events stop when the view is destroyed and a recreated view
  // needs this called again.
  command.event.observe(this.viewLifecycleOwner, Observer { doWhenSucceed(it) })
}

fun <T : Fragment, V> T.observeLiveData(
  liveDataHolder: LiveData<V>,
  doWhenDataChanges: (V) -> Any?
) {
  liveDataHolder.observe(viewLifecycleOwner) { doWhenDataChanges(it) }
}

fun <T : Fragment, D> T.collectState(
  stateCollector: Flow<D>,
  doWhenDataChanges: (D) -> Any?
) {
  // flowWithLifecycle defaults to STARTED, so collection pauses while the view is stopped and the
  // upstream flow restarts when it is started again.
  viewLifecycleOwner.lifecycleScope.launch {
    stateCollector
      .flowWithLifecycle(viewLifecycleOwner.lifecycle)
      .collect { doWhenDataChanges(it) }
  }
}

fun <T : Fragment, V> T.observeLiveDataOnce(
  liveDataHolder: LiveData<V>,
  doWhenDataChanges: (V) -> Unit
) {
  // Null values are skipped; the observer stays registered, so every later non-null change still
  // reaches the callback.
  liveDataHolder.observe(viewLifecycleOwner) { value -> value?.let { doWhenDataChanges(it) } }
}

fun View.setBackgroundTintRes(id: Int) {
  this.backgroundTintList = ContextCompat.getColorStateList(this.context, id)
}

fun View.setBackgroundTintColor(color: Int) {
  this.backgroundTintList = ColorStateList.valueOf(color)
}

fun View.setTopMargin(topMargin: Int) {
  (this.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
}

fun View.setPaddingBottom(paddingBottom: Int) {
  this.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, paddingBottom)
}

fun View.setPaddingRight(paddingRight: Int) {
  this.setPadding(this.paddingLeft, this.paddingTop, paddingRight, this.paddingBottom)
}

fun View.setPaddingTop(paddingTop: Int) {
  this.setPadding(this.paddingLeft, paddingTop, this.paddingRight, this.paddingBottom)
}

fun View.setPaddingHorizontal(padding: Int) {
  this.setPadding(padding, this.paddingTop, padding, this.paddingBottom)
}

fun View.setPaddingVertical(padding: Int) {
  this.setPadding(this.paddingLeft, padding, this.paddingRight, padding)
}

fun TextView.styleAsBadge(background: Int, text: String) {
  this.setBackgroundResource(R.drawable.rect_red_rounded_corners_5dp)
  this.setTextColor(background)
  // Tints the drawable set above with the same color as the text; alpha 70 out of 255 makes the
  // fill translucent while the text stays fully opaque.
  this.background.setTint(background)
  this.background.alpha = 70
  this.setPaddingHorizontal(DimenUtils.dpToPx(12))
  this.setPaddingVertical(DimenUtils.dpToPx(6))
  this.text = text
}

fun TextView.setTextColorRes(@ColorRes colorId: Int) {
  this.setTextColor(ContextCompat.getColor(this.context, colorId))
}

fun View.setVisible(visible: Boolean) {
  this.visibility = if (visible) View.VISIBLE else View.GONE
}

fun Fragment.showDatePicker(date: DateTime?, onDateSelected: (DateTime) -> Unit) {
  val view = DatePicker(this.requireContext())
  val builder = AlertDialog.Builder(this.requireContext()).setView(view).create()
  val selectedDate = date ?: DateTime()
  // DateTime months run 1 to 12 while DatePicker uses 0 to 11, hence the minus one here and the
  // plus one in the callback; March is 3 in DateTime and 2 in the picker.
  view.init(
    selectedDate.year,
    selectedDate.monthOfYear - 1,
    selectedDate.dayOfMonth
  ) { _, year, month, day ->
    onDateSelected(DateTime(year, month + 1, day, 0, 0))
    // The dialog closes on the first date change in the picker, so a single tap picks the date
    // with no confirm button.
    builder.dismiss()
  }
  builder.show()
}

/**
 * Returns a new list holding the same elements
 */
fun ArrayList<Any?>.copyList() = ArrayList(this)

/**
 * A new ArrayList holding the same elements, in the same order
 */
fun <T> Collection<T>.toArrayList() = ArrayList(this)

/**
 * Uses midnight in the device's default zone, so the resulting instant shifts with that zone.
 */
fun LocalDate.toDate() = Date.from(this.atStartOfDay(ZoneId.systemDefault()).toInstant())

/**
 * Rounds to two decimal places; throws on NaN and clamps to the Int range
 */
fun Float.roundToTwoDecimals(): Float {
  val scale = 10.0.pow(2)
  // Worked example: 3.14159 times 100 is 314.159, which rounds to 314, and dividing by 100 gives
  // 3.14.
  return ((this * scale).roundToInt() / scale).toFloat()
}

// The same helpers with the view passed last, as several row views call them.
fun getColorOf(col: Int, view: View) = view.getColorOf(col)

fun getColorOrZero(id: Int, view: View) = view.getColorOrZero(id)

fun setBackgroundTintRes(id: Int, view: View) = view.setBackgroundTintRes(id)

fun setBackgroundTintColor(color: Int, view: View) = view.setBackgroundTintColor(color)

// The same helpers with the value first and the view last, as several views call them
// (ViewExtensionsKt.setPaddingTop(px, view) from Java, setPaddingBottom(px, view) from Kotlin).

fun setPaddingBottom(paddingBottom: Int, view: View) = view.setPaddingBottom(paddingBottom)

fun setPaddingTop(paddingTop: Int, view: View) = view.setPaddingTop(paddingTop)

fun setPaddingHorizontal(padding: Int, view: View) = view.setPaddingHorizontal(padding)

fun setPaddingVertical(padding: Int, view: View) = view.setPaddingVertical(padding)
