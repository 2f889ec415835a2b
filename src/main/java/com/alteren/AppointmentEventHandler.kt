/*
 * Routes callbacks for the new-appointment screen, choosing its action by the mode fixed at
 * construction rather than by the argument's type. Mode 1 reacts to view model states by opening
 * dialogs and selectors on the fragment. Modes 2 to 4 and the default store the picked class,
 * instructor, client or date in the view model's observable values. The instructor selector is
 * opened with a new handler in mode 3, so a pick there flows back into the view model.
 */
package com.alteren

import com.alteren.admin.R
import com.alteren.network.responsedaos.AppointmentEnabledClass
import com.alteren.network.responsedaos.AppointmentInstructorResponseDao
import com.alteren.network.responsedaos.ClientsDao
import org.joda.time.DateTime

class AppointmentEventHandler(val owner:NewAppointmentFragment,val mode:Int):Function1<Any?,Unit>
{
  override operator fun invoke(list: Any?)
  {
    // Each branch casts the argument unchecked, so a value of the wrong type for the mode throws
    // ClassCastException.
    when (mode)
    {
      0 ->
      {
        (list as List<AppointmentEnabledClass>)
         .let { if (it.isEmpty()){ owner.showClasses(it)} }

      }

      1 ->
      {
        val mode=list as AppointmentState?
        when
        {
          // The first matching branch wins. A null state or one matching no branch is ignored.
          mode is AppointmentVmState ->
          {
            owner.showClasses(mode.data)
          }
          mode is InstructorsSuccess ->
          {
            mode.instructors.map {
              // A missing first or last name shows as "-", so a profile with only a first name
              // reads as that name followed by " -". An item is marked selected when it equals the
              // view model's current instructor.
              AppointmentListItem(it.instructor.profile?.profileImage,"${it.instructor.profile?.firstname ?: "-"} ${it.instructor.profile?.lastname ?: "-"}",it.instructor.smallDescription,it==owner.viewModel.selectedInstructor.value,it,true,false)
            }.let {
              owner.openThumbnailSelector(ArrayList(it),AppointmentEventHandler(owner,3))
            }
          }
          mode is TimeSlotsLoaded->
          {
            owner.showSelectionDialog(TimePickerParams(owner.getString(R.string.Select_time),null,mode.slots), TimePickerCallback(owner, 2))
          }
          mode is EmptyState->
          {
            owner.showBookedDialog(null)
          }
          mode==SimpleState.paymentPending->
          {
            owner.showPaymentChooser()
          }
          mode is CouponResult-> owner.showMessage(owner.getString(if (mode.isValid) R.string.Coupon_is_valid else R.string.Coupon_is_invalid))
          mode==SimpleState.cancelled->
          {
            owner.showBookedDialog(owner.getString(R.string.Appointment_cancelled))
          }
          mode==SimpleState.rescheduled-> owner.showBookedDialog(owner.getString(R.string.Appointment_rescheduled))
        }
      }
      2 -> (list as AppointmentListItem).let {
        owner.viewModel.selectedClass.value=it.model as AppointmentEnabledClass
      }
      3 -> (list as AppointmentListItem).let {
        owner.viewModel.selectedInstructor.value=it.model as AppointmentInstructorResponseDao.AppointmentInstructor
      }
      // A null client is skipped, leaving the previous selection in place.
      4 -> (list as ClientsDao.Client?)?.let {
        owner.viewModel.selectedClient.value=it
      }
      else->{
        (list as DateChangeEvent).selection.date?.let {
          owner.viewModel.selectedDate.value= DateTime(it)
        }
      }
    }
  }
}
