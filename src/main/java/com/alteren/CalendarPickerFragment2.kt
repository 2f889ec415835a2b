/*
 * Adds a back header and an advanced-date button to a date picker screen, and keeps the advanced
 * result next to the picked day. The result is first read from the shared model in onCreate. It is
 * replaced when a reply with request code 10 arrives. On save it is written back with the date
 * into the session's pickerState, and then the screen pops itself.
 */
package com.alteren

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.alteren.admin.R

class CalendarPickerFragment2 : DatePickerFragment<PickerState>() {
    /**
     * Incoming results are matched against this value, and replies with any other code leave
     * result unchanged.
     */
    val requestCode = 10
    var result: DateResult? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            // A null intent or a missing extra sets result to null, which drops any earlier value.
            result = data?.getParcelableExtra("RETURN_DATA")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the result from the model means a choice saved earlier survives when the
        // advanced screen is not used again.
        result = fragmentModel?.result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val headerView = layoutInflater.inflate(R.layout.header_calendar_picker_fragment, null, false)

        // Throws at once, naming the missing resource, if the header layout has no backImg child.
        val backImg: ImageView =
            ViewBindings.findChildViewById(headerView, R.id.backImg)
                ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(R.id.backImg)}")
        // The header root must be a FrameLayout; any other root type throws ClassCastException
        // here.
        val headerBackIconView: FrameLayout = headerView as FrameLayout
        (viewBinding as FragmentCalendarPickerBinding).headerContainer.addView(
            headerBackIconView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        backImg.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        val addAdvancedDateView = layoutInflater.inflate(R.layout.red_tag_button, null, false) as TextView
        addAdvancedDateView.text=getString(R.string.Select_advanced_date)
        addAdvancedDateView.setOnClickListener {
            // Opens the advanced (recurring) date rule; its result comes back in onActivityResult.
            DialogClickListener(this, 1).onClick(it)
        }
        (viewBinding as FragmentCalendarPickerBinding?)?.let {
            it.actionsContainer.addView(addAdvancedDateView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        (addAdvancedDateView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = DimenUtils.dpToPx(30)
    }

    override fun saveDate() {
        hideKeyboard()
        fragmentModel?.let {
            it.result = result;
            // The picked day goes back in the model, which the opening screen reads.
            it.config.date = getDate()
            // Assigning the model to pickerState lets observers of that state receive the new date
            // and result.
            getSessionViewModel().pickerState.value = it
        }
        parentFragmentManager.popBackStack()
    }
}
