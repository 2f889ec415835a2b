/*
 * Routes a view click to one of seventeen handlers picked by kind. Each branch casts target and
 * payload to the types it expects, so a mismatched pairing fails with a ClassCastException only
 * when the view is clicked. Most branches hand off to fragment or view-model methods: they open
 * pickers, dialogs or popup menus, update filters or send a request. The last branches restyle a
 * radio group or tab row. Kind, target and payload are fixed at construction, and the listener
 * keeps no other state.
 */
package com.alteren

import android.app.TimePickerDialog
import android.view.MenuInflater
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.SearchView
import com.alteren.admin.R
import com.alteren.network.responsedaos.AppointmentDetailsDao
import com.alteren.network.responsedaos.ClassEventsDao
import com.alteren.network.responsedaos.DropinReservation
import com.alteren.ui.base.BaseActivity
import com.alteren.view.TypRadioGroup
import com.alteren.view.TypTabSelector
import com.kizitonwose.calendar.core.DayPosition
import org.joda.time.DateTime

// Click listener shared by several screens; kind selects the handler, target and payload are its captured values.
class ClickDispatcher(val kind:Int, val target:Any?, val payload:Any?) : View.OnClickListener {
    /**
     * Target and payload are read once, so the branch works on the values captured at
     * construction.
     */
    override fun onClick(v:View?) { val self=target; val pm=payload; when(kind){
// countryOptions.value!! throws if the options have not loaded yet.
0 -> { val f = self as ClientFragment; val d = pm as AddClientBinding; val params = TimePickerParams(f.getString(R.string.Select_country_code),null,f.countryOptions.value!!); params.searchable = true; f.showSelectionDialog(params, AddClientListener(f,d)) }
1 -> { val f = self as ClientFragment; val b = pm as TextView; f.showDatePicker(f.viewModel.birthDate) { CaseDispatcher(0,f,b)(it) } }
2 -> { val f = self as AdvancedDateFragment; val b = pm as FragmentAdvancedDateBinding; f.showDatePicker(b.advancedDateExpireDateTv.tag as DateTime?) { CaseDispatcher(1,f,b)(it) } }
3 -> { val f = self as AppointmentFragment; val d = pm as PresenceBinding; val a = f.viewModel.appointmentDetails.value as AppointmentDetailsDao.AppointmentDetails?
    if (a != null) {
        // Removing the current presenceStatus leaves only the statuses the user can switch to. If
        // the current value is not one of the three, all three remain.
        val statuses = arrayListOf("enrolled", "absence", "present"); statuses.remove(a.presenceStatus)
        val anchor = d.statusView
        val action = PresenceFragmentAction(f, 2)
        val menu = MenuBuilder(f.requireActivity())
        MenuInflater(f.requireActivity())
        // One entry per remaining status; the status key travels on the item's action view tag.
        statuses.forEachIndexed { _, status ->
            val item = menu.add(0, 0, 0, f.getString(ResourceMapper.getLabelRes(status)))
            item.setActionView(TextView(f.context))
            // The tag carries the raw status key, while the title shows its localized label.
            item.actionView?.tag = status
        }
        val popup = MenuPopupHelper(f.requireActivity(), menu, anchor)
        popup.setForceShowIcon(true)
        // The callback is set before show so that a picked item reaches PresenceFragmentAction.
        menu.setCallback(MenuCallback(7, action))
        popup.show()
    } }
4 -> { val f = self as NewAppointmentFragment; val c = pm as NewAppointmentFragmentBinding; val vm = f.viewModel; val couponCode = c.appointmentCouponEt.text.toString()
    // An empty coupon field sends no request. Otherwise the validation call is subscribed with
    // NewAppointmentCallback kinds 4 and 5 as its two handlers.
    if (couponCode.length != 0) { val repository = vm.repository as FcmTokenUploader; vm.subscribe(repository.retrofit.getApiCalls(ApiEndpoint.defaultBaseUrl).validateAppointmentCoupon(couponCode), NewAppointmentCallback(vm, 4), NewAppointmentCallback(vm, 5)) } }
// Copies the current filter, keeping venues, classes and instructors, and replaces only the last
// field with the pair's second value as an Int. For example, a pair whose second value is 3 sets
// it to 3.
5 -> { val f = self as CalendarFragment; val s = pm as Pair<*, *>; val m = f.viewModel.state.value as CalendarFilterModel; f.viewModel.updateFilter(CalendarFilterModel(m.venuesIds, m.classesIds, m.instructors, (s.second as Number).toInt())) }
6 -> { val fn = self as UiUpdateLambda; fn((pm as MemberTypeOption).type) }
7 -> { val f = self as ClassManagementFragment; val m = pm as ClassEventsDao.ClassEvent; (f.activity as BaseActivity?)?.loadFragmentByType((ClassEditorFragment()).apply { setFragmentModel(m) }) }
// Without a config, the 24-hour picker opens at 00:00.
8 -> { val f = self as DatePickerFragment<*>; val cal = pm as CalendarHolder; val fm = f.fragmentModel as DatePickerModel?; val t = fm?.config?.let { TimeSelection(it.hour, it.minute) }; TimePickerDialog(f.context, TimePickerListener(f,cal,t), t?.hour?:0, t?.minute?:0, true).apply {setTitle(f.getString(R.string.Select_Time)); show()} }
// Only days of the shown month trigger the handler, so out-of-month filler days are ignored.
9 -> { val cell = self as DayViewContainer; val handler = pm as CallbackHandler; if (cell.day.position == DayPosition.MonthDate) handler(cell.day.date) }
// The refund note is appended only when a reservation is loaded. YES hands the visitor string to
// ClickHandler2 kind 5.
10 -> { val f = self as DropInFragment; val v = pm as String; f.confirmDialog()?.also { val str = it.context.getString(R.string.confirm_dropin_visitor_removal); it.setMessageText(str); if ((f.viewModel.reservation.value as DropinReservation?) != null) { it.setMessageText(str+" "+it.context.getString(R.string.Payment_will_be_refunded)) }; it.setPositive(R.string.YES, ClickHandler2(5,f,v)); it.setNegative(R.string.NO,DismissClickListener(21)); it.show()} }
// Casts the listener to CallbackHandler, whereas the next branch calls it uncast.
11 -> { val hl = self as ListenerView; val st = pm as AnyViewHolder; val h = hl.listener as CallbackHandler?; if (h != null) h(st.data) }
12 -> { val hl = self as ListenerView; val st = pm as AnyViewHolder; val h = hl.listener; if (h != null) h(st.data) }
// Toggles the search view. Hiding it also clears its text and resets searchQuery to an empty
// string.
13 -> { val f = pm as InvoicesFragment; val s = (self as HeaderInvoicesBinding).searchView as SearchView; s.setVisible(!s.isVisible()); if (!s.isVisible()) { s.setQuery("", true); f.viewModel.searchQuery.value = "" }}
// If the clicked view is not in the list, indexOf returns -1.
14 -> { val p = self as FragmentClassManagementBinding; val l = pm as ArrayList<View?>; p.classManagementViewPager.setCurrentItem(l.indexOf(v)) }
// Restyles every button as selected only if it is the payload, then marks the clicked one
// selected. The listener is notified before selected is updated.
15 -> { val rg = self as TypRadioGroup; val e = pm as RadioButton; for (button in rg.buttons) { TypRadioGroup.styleButton(button, button==e) }; val clicked = v as RadioButton; TypRadioGroup.styleButton(clicked, true); rg.listener?.onSelected(clicked.tag as FormOption); rg.selected = clicked.tag as FormOption }
else -> { val sel = self as TypTabSelector; val e = pm as TextView; for (tab in sel.tabs) { TypTabSelector.styleTab(tab, tab==e) }; val clicked = v as TextView; TypTabSelector.styleTab(clicked, true); sel.listener?.onSelected(clicked.tag as FormOption) }
    }}
}
