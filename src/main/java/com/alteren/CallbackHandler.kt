/*
 * Packs many small callbacks into one function object. The constructor fixes an integer case and a
 * captured receiver, and each invoke casts the incoming value and the receiver to the types that
 * case expects, then updates a fragment, binding, view model or view. Only case 4 returns a value,
 * a ClassEventViewModel wired with services from a shared scope holder; every other branch ends by
 * returning Unit. If a value or receiver has the wrong type, the first cast throws
 * ClassCastException. Any case number not listed, including negatives, reaches the final branch,
 * which shows a bottom-sheet preview.
 */
package com.alteren

import android.graphics.Color
import androidx.lifecycle.viewmodel.CreationExtras
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.alteren.admin.R
import com.alteren.network.responsedaos.ClassEventDetailsDao
import com.alteren.network.responsedaos.ClassEventsDao
import com.alteren.network.responsedaos.ClientProfileDetailsDao
import com.alteren.network.responsedaos.ClientReservationsDao
import com.alteren.network.responsedaos.ClientsDao
import com.alteren.network.responsedaos.InvoicesResponseDao
import com.alteren.network.responsedaos.NotificationsDao
import com.alteren.ui.selectionpicker.thumbnailpicker.ThumbnailAndTextView
import com.alteren.view.AdminTextInputLayout
import com.alteren.view.TypRadioGroup
import com.alteren.view.TypSpinner
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Collections
import java.util.Locale
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kizitonwose.calendar.core.CalendarMonth
import kotlinx.coroutines.flow.MutableStateFlow
import org.joda.time.DateTime

/**
 * CallbackHandler: Single callback type that runs one of several handlers, chosen by [caseId],
 * against the [captured] target.
 */
class CallbackHandler(
    val caseId: Int,
    val captured: Any,
    ) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            0 -> {
                // The nullable cast accepts null, which fails the START check, so nothing happens.
                val state = value as ClientsEvent?
                val f = captured as ClientFragment
                if (state == StateConstant.START) {
                    // If newDialog returns null, no confirmation is shown; the dismiss and cancel
                    // listeners both get the fragment with case 0.
                    f.newDialog()?.also {
                        it.setMessage(f.getString(R.string.Client_added))
                        it.setPositiveButton(R.string.Ok, DismissClickListener(2))
                        it.setOnDismissListener(ClientDialogDismissListener(f, 0))
                        it.setOnCancelListener(ClientDialogCancelListener(f, 0))
                        it.show()
                    }
                }
            }
            1 -> {
                val data = value as FormOption
                val b = captured as ListScreenBinding
                // This toggles rather than sets the flag, so two calls with the same option
                // restore it; the whole list is redrawn because no position is known here.
                data.isSelected = !data.isSelected
                b.recyclerView.adapter?.notifyDataSetChanged()
            }
            2 -> {
                val details = value as ClassEventDetailsDao.ClassEventDetails?
                val b = captured as DetailsBinding
                // A null details object or event sets the text to null.
                b.binds.text = details?.event?.description
            }
            3 -> {
                val txt = value as Float
                val b = captured as PriceBinding
                // Kotlin's default Float formatting is used, so 12.5f becomes "(12.5)".
                b.root.text = "($txt)"
            }
            4 -> {
                // The extras are never read; the cast only rejects anything that is not
                // CreationExtras.
                value as CreationExtras
                val c = captured as ClassEditorFragment
                // The fragment's default factory must be a RepoViewModelFactory whose component is
                // a SharedScopeHolder, or a cast exception is thrown.
                val repoViewModelFactory = c.defaultViewModelProviderFactory
                val event = c.fragmentModel as ClassEventsDao.ClassEvent
                val holder = (repoViewModelFactory as RepoViewModelFactory).scopeHolder.component as SharedScopeHolder
                // Each dependency is fetched with get() from the scope provider and cast before
                // the view model is returned.
                val viewModel = ClassEventViewModel(event)
                val scope = holder.scopeProvider
                viewModel.schedulerProvider = scope.schedulerProvider.get() as AdminAppService
                viewModel.adminAppService = scope.adminAppService.get() as AdminAppService
                viewModel.mainThreadSchedulerProvider = scope.mainThreadSchedulerProvider.get() as MainThreadSchedulerProvider
                viewModel.blurService = scope.blurService.get() as BlurService
                viewModel.appService = scope.appService.get() as AppService
                return viewModel
            }
            5 -> {
                val details = value as ClientProfileDetailsDao.ClientProfileDetails?
                val b = captured as ProfileBinding
                val url = details?.profileImage
                // Both image views receive the same profileImage value; a null details object
                // passes null to loadImage.
                DimenUtils.loadImage(b.binds, url)
                val urlLarge = details?.profileImage
                DimenUtils.loadImage(b.root, urlLarge)
            }
            6 -> {
                val state = value as ClientReservationsDao
                val c = captured as ClientReservationsViewModel
                val reservations = state.reservations
                // Lists of zero or one entries are left as they are. Longer lists are sorted in
                // place with ItemComparator case 2 before the loaded event is posted.
                if (reservations.size > 1) {
                    Collections.sort(reservations, ItemComparator(2))
                }
                c.mutableResult.value = ReservationsLoaded(state.reservations)
            }
            7 -> {
                val state = value as ClientsEvent?
                val f = captured as ClientsFragment
                // Only a received event, END and NONE are handled. Any other state, including
                // null, does nothing, and a received event with null clients leaves the list
                // untouched.
                when(state) {
                    is ClientsReceivedEvent -> {
                        state.clients?.also {
                            f.showClients(it)
                        }
                    }
                    StateConstant.END -> {
                        f.hideProgress()
                    }
                    StateConstant.NONE -> {
                        f.hideProgress()
                    }
                }
            }
            8 -> {
                val client = value as ClientsDao.Client?
                val f = captured as ProfileFragment
                client?.also {
                    // The view model is resolved through the fragment's delegate only for a
                    // non-null client, so null leaves the selection unchanged.
                    val selectionViewModel: SelectionViewModel by f.selectionViewModel
                    selectionViewModel.selection.value = it
                }
            }
            9 -> {
                val model = value as CalendarMonth
                val holder = captured as CalendarHolder
                val monthValue = model.yearMonth.month
                // The full month name follows the device default locale; for example MARCH in
                // English gives "March".
                val monthName = monthValue.getDisplayName(TextStyle.FULL, Locale.getDefault())
                holder.monthName.text = monthName
            }
            10 -> {
                val date = value as LocalDate
                val f = captured as DatePickerFragment<*>
                f.setSelectedDate(date)
            }
            11 -> {
                val result = value as RescheduleResult
                val f = captured as DropInFragment
                // REQUESTED, CONFIRMED and PENDING map to action codes 1, 4 and 3. A rejection
                // opens a closable dialog, while coupon results and option lists are matched by
                // type. A result matching none of these does nothing.
                when(result) {
                    RescheduleOutcome.REQUESTED -> f.handleAction(1)
                    RescheduleOutcome.CONFIRMED -> f.handleAction(4)
                    RescheduleOutcome.PENDING -> f.handleAction(3)
                    RescheduleOutcome.REJECTED -> {
                        f.newDialog()?.also {
                            it.setMessage(f.getString(R.string.Could_not_reschedule_to_your_selection))
                            it.setNegativeButton(R.string.Close, DismissClickListener(17))
                            it.show()
                        }
                    }
                    is CouponResult -> {
                        // The coupon's validity flag picks the valid or invalid message string.
                        val msg = f.getString(
                            if (result.isValid) R.string.Coupon_is_valid else R.string.Coupon_is_invalid
                        )
                        f.showMessage(msg)
                    }
                    is RescheduleOptions -> {
                        val params = TimePickerParams(
                            title = f.getString(R.string.Reschedule_for),
                            selectedItemPosition = null,
                            showItemsInBottomSheet = true,
                            items = result.options.map {
                                // Each title joins course name, weekday, reformatted date and
                                // instructor name. If the ISO UTC timestamp fails to parse, the
                                // safe-call chain puts the text "null" in place of the weekday.
                                // Each option keeps its source in rescheduleOption.
                                FormOption(title = "${it.trainningCourseName} - ${DateTimeUtils.parseWithPattern(it.occuranceDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.dayOfWeek()?.asText} ${DateTimeUtils.reformatIsoDate(it.occuranceDate, "dd MMM kk:mm")} - ${it.instructorFirstName} ${it.instructorLastName}",
                                    isSelected = false,
                                    ).also { option ->
                                        option.rescheduleOption = it
                                    }
                                }.toMutableList()
                            )
                        // The picker's choice is passed back to the fragment through
                        // DropInActionHandler.
                        val handler = DropInActionHandler(f)
                        f.submitAndShow(params, handler)
                    }
                }
            }
            12 -> {
                val state = value as ClientEditEvent?
                val f = captured as EditClientDetailsFragment
                // Only DefaultHolder triggers work. The ReloadTask is queued on the main looper,
                // so when this runs on the main thread, refresh below executes before the task.
                if (state == ClientEditEvent.DefaultHolder) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post(ReloadTask(1, f, true))

                    val viewModel: ClientEditViewModel by f.viewModel
                    viewModel.refresh()
                }
            }
            13 -> {
                val selected = value as FormOption
                val b = captured as ClientDetail
                // The option's value is stored as text, with null staying null. Every picker
                // option is then cleared and only the chosen one marked, leaving a single
                // selection.
                b.value = selected.value?.toString()
                b.pickerSelections?.forEach {
                    it.isSelected = false
                }
                selected.isSelected = true
            }
            14 -> {
                val time = value as DateTime
                @Suppress("UNCHECKED_CAST")
                val state = captured as MutableStateFlow<DateTime>
                // The cast is unchecked, so a flow of another element type is not detected here.
                state.value = time
            }
            15 -> {
                val response = value as InvoicesResponseDao
                val f = captured as InvoicesFragment
                // The invoices are assigned before updateUi so the refresh reads the new data.
                f.invoices = response.data
                f.updateUi()
            }
            16 -> {
                val state = value as ItemsState?
                val f = captured as BaseListFragment<*, Any?, *>
                // A null state fails the type check and is ignored.
                if (state is ItemsState) {
                    f.showItems(state.items)
                }
            }
            17 -> {
                val response = value as NotificationsDao
                val f = captured as NotificationsFragment
                val rows = response.notifications.map {
                    // Each notification is wrapped in a row whose first argument is null.
                    NotificationRowModel(null, it)
                }.toMutableList()
                f.notifications = rows
                val state = ItemsState(rows)
                // Observers receive the state holding the rows and then null, while the fragment's
                // notifications field keeps the same row list.
                f.liveData.value = state
                f.liveData.value = null
            }
            18 -> {
                val text = value as Int?
                val input = captured as AdminTextInputLayout
                // Thanks to the safe call, a null number sets null text rather than the string
                // "null".
                input.setText(text?.toString())
            }
            19 -> {
                val id = value as Int
                val group = captured as TypRadioGroup
                group.setSelectionForId(id)
            }
            20 -> {
                val text = value as String
                val field = captured as EditText
                field.setText(text)
            }
            21 -> {
                val id = value as Int
                val spinner = captured as TypSpinner
                spinner.setSelectionForId(id)
            }
            else -> {
                // Every caseId not matched above lands here and previews the appointment item in a
                // bottom sheet.
                val model = value as AppointmentListItem
                val f = captured as ThumbnailAndTextSelectorFragment
                val ctx = f.requireContext()
                val item = model.copy()

                // These display flags are set on the result of copy(), not on the incoming model.
                item.isClickable = false
                item.isEnabled = true
                item.isSelected = false

                val themeId = R.style.AlertDialogCustomThemeWithBackground
                val dialog = BottomSheetDialog(ctx, themeId)

                val container = FrameLayout(ctx)

                val view = ThumbnailAndTextView(
                    ctx,
                    null,
                    themeId
                )
                view.setModel(item)

                // The label may wrap to up to 20 lines inside the sheet.
                view.binding.label.maxLines = 20

                // MultiTask case 25 runs with the view once it has been laid out.
                view.runWhenLaidOut(MultiTask(25, view))

                val closeBadge = ImageView(ctx).apply {
                    setBackgroundResource(R.drawable.shape_circle_red)
                    setImageResource(R.drawable.ic_close)
                    setBackgroundTintColor(Color.WHITE)
                    val padding = DimenUtils.dpToPx(12)
                    setPadding(padding, padding, padding, padding)
                    // Tapping the badge runs ViewActionListener case 19 with the dialog.
                    setOnClickListener(ViewActionListener(19, dialog))
                }

                container.addView(view)
                // The badge is a 40dp square inset by 8dp and pinned top-right. Because it is
                // added after the preview, the FrameLayout draws it on top.
                val closeParams = FrameLayout.LayoutParams(DimenUtils.dpToPx(40), DimenUtils.dpToPx(40))
                val margin = DimenUtils.dpToPx(8)
                closeParams.setMargins(margin, margin, margin, margin)
                closeParams.gravity = Gravity.TOP or Gravity.RIGHT
                container.addView(closeBadge, closeParams)

                // The container becomes the whole sheet content, and the sheet is shown at once.
                dialog.setContentView(container)
                dialog.show()
            }
        }
        return Unit
    }
}
