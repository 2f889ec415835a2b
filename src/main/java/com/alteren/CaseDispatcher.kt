/*
 * Packs many small callbacks into one Function1: the caseId given at construction picks a branch
 * of invoke. That branch casts the argument and the two captured values to the types it expects,
 * then updates views, view models or lists. Each caller must pair a caseId with captured values of
 * the matching types, or a cast throws ClassCastException. Cases 0 to 19 return Unit. Any other
 * caseId runs the last branch, which returns a Boolean telling whether a FormOption matches a
 * search query, so that instance works as a filter predicate.
 */
package com.alteren

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.alteren.admin.R
import com.alteren.network.responsedaos.AppointmentDetailsDao
import com.alteren.network.responsedaos.ClientsDao
import com.alteren.network.responsedaos.EndpointsForEmailDao
import com.alteren.network.responsedaos.InstructorsDao
import com.alteren.network.responsedaos.InvoicesResponseDao
import com.alteren.network.responsedaos.LoginDao
import com.alteren.network.responsedaos.RequestValidDao
import com.alteren.network.responsedaos.TrainingCoursesDao
import com.alteren.network.responsedaos.VenuesDao
import androidx.core.content.ContextCompat
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import org.joda.time.DateTime

/**
 * Callback whose body is chosen by [caseId]; [capturedFirst] and [capturedSecond]
 * are the values that body works on.
 */
@Suppress("UNCHECKED_CAST")
class CaseDispatcher(
    val caseId: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?,
) : Function1<Any?, Any?> {
    /**
     * p1 is the value the callback receives, and its expected type depends on caseId; a mismatch
     * fails at the branch's first cast.
     */
    override fun invoke(p1: Any?): Any? {
        // Any caseId outside 0 to 19, negatives included, falls through to the query-filter branch
        // at the end.
        return when (caseId) {
            // Date pick for the client form: the chosen date becomes the view model's birth date
            // and is shown in the captured label.
            0 -> {
                val it = p1 as DateTime
                val fragment = capturedFirst as ClientFragment
                val tvDate = capturedSecond as TextView
                fragment.viewModel.birthDate = it
                tvDate.text = formatDayMonthYear(it)
                // The label stays visible only when the formatted date produced some text.
                tvDate.showIf(isViewShown = tvDate.text.toString().length > 0)
                Unit
            }
            // Only capturedSecond is cast in this branch, so capturedFirst may hold a value of any
            // type.
            1 -> {
                val it = p1 as DateTime
                val binding = capturedSecond as FragmentAdvancedDateBinding
                // The DateTime goes into the view's tag and the same moment is displayed as
                // dd-MM-yyyy text, so the tag holds the full value and not just the day.
                binding.advancedDateExpireDateTv.tag = it
                val date = DateTimeUtils.formatWithPattern("dd-MM-yyyy", it)
                binding.advancedDateExpireDateTv.setText(date)
                Unit
            }
            // A null appointment leaves both status badges exactly as they were.
            2 -> {
                val it = p1 as AppointmentDetailsDao.AppointmentDetails?
                val b = capturedFirst as AppointmentStatusBinding
                val ctx = capturedSecond as AppointmentFragment
                if (it != null) {
                    var status = it.presenceStatus
                    // The presence label and the badge tint both come from ResourceMapper, keyed
                    // by the same status, so they always change together.
                    var text = ResourceMapper.getLabelRes(status)
                    b.presenceStatusText.setText(text)
                    b.presenceStatusText.background.setTint(ctx.getColorAttr(ResourceMapper.getColorRes(status)))
                    // The appointment counts as paid if either the card check or the subscription
                    // flag is true; then the badge shows Paid on green, otherwise Not paid on red.
                    var paymentType = it.paidWithCard() || it.payedWithSubscription
                    if (paymentType) {
                        b.paymentStatusText.setText(R.string.Paid)
                        b.paymentStatusText.background.setTint(ctx.getColorAttr(R.color.green))
                    } else {
                        b.paymentStatusText.setText(R.string.Not_paid)
                        b.paymentStatusText.background.setTint(ctx.getColorAttr(R.color.red))
                    }
                }
                Unit
            }
            3 -> {
                val it = p1 as AmountModel
                val b = capturedFirst as AmountBinding
                val ctx = capturedSecond as AmountFragment
                // The placeholder depends on the view model's selected item, not on the incoming
                // amount, and shows only while nothing is selected.
                b.placeholderView.showIf(isViewShown = ctx.viewModel.selectedItem == null)
                var amount = it.amount.formatFloat()
                b.amountText.text = amount
                Unit
            }
            // Rebuilds the three chip rows (instructors, venues, classes) from the filter model
            // each time a new model arrives.
            4 -> {
                val it = p1 as CalendarFilterModel
                val b = capturedFirst as FragmentCalendarFiltersBinding
                val dialog = capturedSecond as CalendarFiltersFragment
                val tagBinder = ClassTagBinder(dialog)
                val instructorsContainer = b.instructorsContainer as FlexboxLayout
                val venuesContainer = b.venuesContainer as FlexboxLayout
                val classesContainer = b.classesContainer as FlexboxLayout
                var containers = listOf(instructorsContainer, venuesContainer, classesContainer)
                // Clearing every container first keeps chips from piling up when the branch runs
                // again.
                containers.forEach { container ->
                    container.removeAllViews()
                }
                // A chip is added only for catalogue entries whose id is among the selected ids. A
                // null catalogue or a null selection adds nothing, and a selected id missing from
                // the catalogue is skipped without notice.
                var courses = dialog.viewModel.classes.value as ArrayList<TrainingCoursesDao.TrainingCourse>?
                var selectedCourses = it.classesIds
                courses?.filter { course ->
                    selectedCourses?.contains(course.id) == true
                }?.forEach { course ->
                    tagBinder(course.name.orEmpty(), classesContainer)
                }
                // Instructor chips show first name and last name joined by a space; a null part
                // prints as the word null.
                var instructors = dialog.viewModel.instructors.value as ArrayList<InstructorsDao.Instructor>?
                var selectedInstructors = it.instructors
                instructors?.filter { instructor ->
                    selectedInstructors?.contains(instructor.id) == true
                }?.forEach { instructor ->
                    tagBinder("${instructor.firstname} ${instructor.lastname}", instructorsContainer)
                }
                var venues = dialog.viewModel.venues.value as ArrayList<VenuesDao.Venue>?
                var selectedVenues = it.venuesIds
                venues?.filter { venue ->
                    selectedVenues?.contains(venue.id) == true
                }?.forEach { venue ->
                    tagBinder(venue.name.orEmpty(), venuesContainer)
                }
                // The no-filters note is driven by the selected id lists, not by the chips
                // created, so selected ids that match no catalogue entry still hide the note while
                // no chip appears.
                b.noFiltersText.visibility =
                    if (selectedCourses.isNullOrEmpty() && selectedVenues.isNullOrEmpty() && selectedInstructors.isNullOrEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                Unit
            }
            // p1 is not cast up front here: the inner when picks the branch by its runtime type,
            // and any type other than the two handled throws.
            5 -> {
                val fragment = capturedFirst as CalendarFragment
                when (p1) {
                    is DayEventsState -> fragment.showItems(p1.data)
                    is RefreshEvent -> {
                        // The holder is cast only for a refresh event, so a DayEventsState works
                        // whatever capturedSecond holds.
                        val x = capturedSecond as DialogContentHolder
                        fragment.updateMonthTitle(x)
                        (x.daysRecyclerView as RecyclerView).adapter?.notifyDataSetChanged()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Stores the loaded instructors in the view model, then runs the optional completion
            // callback, which is skipped when null.
            6 -> {
                val it = p1 as InstructorsDao
                val viewModel = capturedFirst as CalendarFiltersViewModel
                viewModel.instructors.setValue(it.instructors)
                // The callback runs only after setValue has been called with the new list.
                val onSuccess = capturedSecond as Function0<*>?
                onSuccess?.invoke()
                Unit
            }
            // Routes drop-in events: a data event refreshes the layout, an event with an id asks
            // for confirmation, ADDED shows a message, and any other event is ignored.
            7 -> {
                val it = p1 as DropInEvent
                val dialog = capturedFirst as DropInFragment
                val binding = capturedSecond as DropInLayoutBinding
                when (it) {
                    is DialogEvent2 -> {
                        dialog.updateUI(binding, it.data)
                    }
                    is DialogEventWithId -> {
                        val id = it.id
                        val builder = dialog.newDialog()
                        // When newDialog returns null, no confirmation is shown and nothing
                        // happens for that id.
                        if (builder != null) {
                            builder.setMessage(builder.context.getString(R.string.dropasdasd))
                            // Only the positive button receives the id and the event's items; the
                            // negative button gets no data about this drop-in.
                            builder.setPositiveButton(
                                R.string.YES,
                                DropInConfirmListener(dialog, id, it.items)
                            )
                            builder.setNegativeButton(R.string.NO, DismissClickListener(13))
                            builder.show()
                        }
                    }
                    DropInEvents.ADDED -> {
                        dialog.showMessage(dialog.getString(R.string.Added_drop_in_reservation))
                    }
                    else -> {}
                }
                Unit
            }
            // Every payment result fills the same list with its items and highlights its own tab:
            // success the label, failed the secondary view, pending the divider.
            8 -> {
                val it = p1 as ClientPaymentEvent
                val fragment = capturedFirst as ClientPaymentsFragment
                val innerBinding = capturedSecond as ViewSupplier
                if (it is PaymentSuccess) {
                    (fragment.listAdapter as ModelRecyclerAdapter).submitItems(it.items)
                    ClientPaymentsFragment.selectTab(innerBinding, innerBinding.label)
                } else if (it is PaymentFailed) {
                    (fragment.listAdapter as ModelRecyclerAdapter).submitItems(it.items)
                    ClientPaymentsFragment.selectTab(innerBinding, innerBinding.secondaryView as TextView)
                } else if (it is PaymentPending) {
                    (fragment.listAdapter as ModelRecyclerAdapter).submitItems(it.items)
                    ClientPaymentsFragment.selectTab(innerBinding, innerBinding.divider as TextView)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                // The refresh comes after both the submit and the tab change, whichever result
                // type arrived.
                fragment.refreshList()
                Unit
            }
            // Every reservations state clears the loading indicator, even a state that is still
            // loading.
            9 -> {
                val it = p1 as ReservationsState
                val fragment = capturedFirst as LoginFragment2
                fragment.setLoading(false)
                val binding = capturedSecond as SimpleHeaderBinding
                // The retry button shows only when the state equals ReservationsError; any other
                // state hides it.
                binding.retryButton.showIf(isViewShown = it == ReservationsError)
                // Only a loaded state replaces the list; an error keeps the items already shown.
                if (it is ReservationsLoaded) {
                    (fragment.listAdapter as ModelRecyclerAdapter).submitItems(it.reservations)
                    fragment.refreshList()
                }
                Unit
            }
            10 -> {
                val it = p1 as SubscriptionsState
                val fragment = capturedFirst as ClientSubscriptionsFragment
                // Unlike case 9, the loading indicator follows the incoming state: it is on only
                // for SubscriptionsLoading.
                fragment.setLoading(it is SubscriptionsLoading)
                val binding = capturedSecond as SimpleHeaderBinding
                binding.retryButton.showIf(isViewShown = it is SubscriptionsError)
                // A null subscriptions list is submitted as an empty list, so the screen clears
                // instead of keeping the old rows.
                if (it is SubscriptionsLoaded) {
                    (fragment.listAdapter as ModelRecyclerAdapter).submitItems(it.subscriptions ?: ArrayList<Any?>())
                    fragment.refreshList()
                }
                Unit
            }
            // The captured client is removed from the view model's list, and UPDATED is reported
            // even when the list is null and nothing was removed.
            11 -> {
                val viewModel = capturedFirst as AddClientViewModel
                val client = capturedSecond as ClientsDao.Client
                viewModel.clientList?.remove(client)
                viewModel.updateState(ClientListState.UPDATED)
                Unit
            }
            12 -> {
                val viewModel = capturedFirst as DropInViewModel
                val x = capturedSecond as String
                // remove works on the current list object in place and drops only the first equal
                // visitor; that same list is then set again. A null list is replaced by an empty
                // one.
                viewModel.visitors.setValue((viewModel.visitors.value as ArrayList<String>?)?.apply { remove(x) } ?: arrayListOf<String>())
                Unit
            }
            // Shows the picked date in the captured text view and keeps the same DateTime on the
            // fragment.
            13 -> {
                val it = p1 as DateTime
                val tvDate = capturedFirst as AppCompatTextView
                val fragment = capturedSecond as ClientDetail
                tvDate.text = formatDayMonthYear(it)
                fragment.dateTime = it
                Unit
            }
            // Here capturedFirst is the invoice and capturedSecond the view model, the reverse of
            // most other branches.
            14 -> {
                val viewModel = capturedSecond as InvoicesViewModel
                val invoice = capturedFirst as InvoicesResponseDao.Invoice
                // The invoice is flagged as cancelled in place before the current invoice list is
                // sent out again as a list event.
                invoice.setCancelled(true)
                val currentList = viewModel.invoices.value as ArrayList<InvoicesResponseDao.Invoice>?
                viewModel.invoiceListEvent.setValue(InvoiceList(currentList))
                // Resetting the event to null straight after sending leaves null as its held value
                // between emissions.
                viewModel.invoiceListEvent.setValue(null)
                Unit
            }
            // Drives the login screen through its states; every LoginEvent that is not listed
            // below throws.
            15 -> {
                val it = p1 as LoginEvent
                val fragment = capturedFirst as LoginFragment
                val binding = capturedSecond as ForgotPasswordBinding
                if (it == LoginState.HIDE_ALL) {
                    // HIDE_ALL hides every direct child of the fragment's root view and then
                    // refreshes the session; the !! throws when the fragment has no view.
                    val childCount = (fragment.view as ViewGroup?)!!.childCount
                    for (index in 0 until childCount) {
                        (fragment.view as ViewGroup?)!!.getChildAt(index).visibility = View.GONE
                    }
                    fragment.viewModel.refreshSession()
                } else if (it == LoginState.SHOW_ALL) {
                    val root = fragment.view as ViewGroup
                    for (index in 0 until root.childCount) root.getChildAt(index).visibility = View.VISIBLE
                } else if (it == LoginState.OTP_REQUESTED) {
                    // Requesting an OTP hides the email sign-in controls and the admin-endpoint
                    // selector, then reveals the OTP entry.
                    val children = listOf(
                        binding.loginTitleTv,
                        binding.emailLayout,
                        binding.forgotPassMessageTv,
                        binding.loginButton,
                        binding.forgotPasswordBtn,
                        binding.selectAdminEndpoint
                    )
                    children.forEach { child -> child.showIf(isViewShown = false) }
                    // The OTP layout is made visible directly instead of through showIf.
                    binding.otpLayout.visibility = View.VISIBLE
                } else if (it == LoginState.OTP_VALIDATED) {
                    binding.otpLayout.visibility = View.GONE
                    binding.newPasswordEntryLayout.visibility = View.VISIBLE
                } else if (it == LoginState.PASSWORD_CHANGED) {
                    // newDialog may return null; then no message is shown.
                    val builder = fragment.newDialog()
                    if (builder != null) {
                        builder.setMessage(builder.context.getString(R.string.Password_changed_message))
                        builder.setPositiveButton(R.string.Ok, DismissClickListener(23))
                        builder.show()
                    }
                    // The login form is reset whether or not the message dialog could be built.
                    LoginFragment.setLoginFormState(binding)
                } else if (it == LoginState.COMPLETED) {
                    // Signed in: the activity shows the home screen.
                    fragment.mainViewModel.loginEvent.emit(Unit)
                } else if (it is AccountsFound) {
                    // Each account is offered as first name and last name; a missing profile shows
                    // as "null null", because Kotlin string templates print null.
                    val accounts: Iterable<LoginDao.AccountLoginData> = it.accounts
                    val options = accounts.mapTo(ArrayList()) { account ->
                        "${account.profile?.firstname} ${account.profile?.lastname}"
                    }
                    // The options list keeps the order of the accounts, so a position in the
                    // dialog matches the same position in the account list passed to the click
                    // handler.
                    fragment.showSelectionDialog(
                        options,
                        fragment.getString(R.string.Select_account),
                        ClickHandler2(8, fragment, accounts)
                    )
                } else if (it is GymsFound) {
                    val gyms: Iterable<EndpointsForEmailDao.EndPoint> = it.gyms
                    val options = gyms.mapTo(ArrayList()) { gym -> gym.name }
                    fragment.showSelectionDialog(
                        options,
                        fragment.getString(R.string.Select_Gym),
                        ClickHandler2(7, gyms, binding)
                    )
                } else {
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // A valid code is stored on the view model and moves the state to OTP_VALIDATED. An
            // invalid one only shows the server's error and leaves the stored otp unchanged.
            16 -> {
                val it = p1 as RequestValidDao
                val fragment = capturedFirst as LoginViewModel
                val otp = capturedSecond as String
                if (it.data.isValid) {
                    fragment.otp = otp
                    fragment.loginState.setValue(LoginState.OTP_VALIDATED)
                } else {
                    fragment.showError(TextSource(it.errorToShowOnFlow))
                }
                Unit
            }
            // Sets the checkbox to the incoming value and shows its sub-fields only when checked;
            // a null sub-fields view is skipped.
            17 -> {
                val checked = p1 as Boolean
                val checkbox = capturedFirst as CheckBox
                checkbox.isChecked = checked
                val subFields = capturedSecond as View?
                subFields?.visibility = if (checked) View.VISIBLE else View.GONE
                Unit
            }
            // The optional listener sees the chosen option before the state flow changes.
            18 -> {
                val it = p1 as FormOption
                val formOption = capturedSecond as MutableStateFlow<Int>
                val onSelected = capturedFirst as Function1<FormOption, *>?
                onSelected?.invoke(it)
                // An option with a null value leaves the flow at its previous number.
                it.value?.let { value -> formOption.value = value.toInt() }
                Unit
            }
            // Configures the option picker sheet from the params: titles, search box, buttons,
            // list adapter and spacing, then defers showing the list until layout.
            19 -> {
                val it = p1 as TimePickerParams
                val binding = capturedFirst as FilterDialogBinding
                val fragment = capturedSecond as BottomSheetFragment
                binding.titleText.setText(it.title)
                val subtitle = it.subtitle
                binding.subtitleText.setText(subtitle)
                binding.subtitleText.showIf(isViewShown = subtitle != null)
                binding.searchView.showIf(isViewShown = it.searchable)
                binding.buttonsView.visibility = if (it.buttonsVisible) View.VISIBLE else View.GONE
                val model = binding.buttonsView.model
                model.closable = false
                // A null button label keeps whatever right text the model already had.
                it.buttonLabel?.let { label -> model.rightText = label }
                if (it.showReset) {
                    model.leftText = fragment.getString(R.string.Reset)
                    model.leftStyle = 9
                }
                binding.buttonsView.model = model
                val context = fragment.context
                // With no attached context the search text and hint colour fall back to 0, which
                // as an Android colour int is fully transparent.
                val textColor = if (context != null) {
                    ContextCompat.getColor(context, R.color.gray_text)
                } else {
                    0
                }
                // The SearchView's inner EditText is looked up by id; the !! throws if the layout
                // has none.
                val searchText = binding.searchView.findViewById<EditText>(R.id.search_src_text)!!
                searchText.setTextColor(textColor)
                searchText.setHintTextColor(textColor)
                // The adapter and listeners get a shallow copy of the options: adding or removing
                // entries in the params list won't affect them, but the FormOption objects are
                // shared.
                val options = it.options.clone() as ArrayList<FormOption>
                binding.buttonsView.setOnClickListener(DispatchTask(fragment, options, binding, 10))
                val itemListener = TaggedDispatcher(14, fragment, options)
                val viewFactory = MultiActionCallback(29, fragment)
                val recyclerAdapter = ModelRecyclerAdapter(options, itemListener)
                recyclerAdapter.viewFactory = viewFactory
                val recyclerView = binding.recyclerView
                recyclerView.adapter = recyclerAdapter
                val itemSpacing = it.itemSpacing
                // A spacing of 0 adds no decoration, so the list keeps its default spacing.
                if (itemSpacing != 0) {
                    recyclerView.addItemDecoration(SpacingDecoration(0, itemSpacing, 5, 0))
                }
                binding.searchView.setOnQueryTextListener(QueryListener(28, fragment))
                // The list starts invisible, and its binding is handed to a callback that runs
                // once the list has been laid out.
                recyclerView.visibility = View.INVISIBLE
                LayoutCallbacks.onLaidOut(recyclerView, MultiTask(21, binding))
                Unit
            }
            else -> {
                // Case-insensitive substring match of the option label against the trimmed query,
                // using the default locale; a null or blank query matches every option. Example:
                // query " Yo " becomes "yo" and matches the label "Yoga".
                val it = p1 as FormOption
                val fragment = capturedSecond as BottomSheetFragment
                val query = (capturedFirst as String? ?: "").trim().lowercase(Locale.getDefault())
                val itemText =
                    it.label(fragment.context).toString().lowercase(Locale.getDefault())
                itemText.contains(query) || query.isEmpty()
            }
        }
    }
}
