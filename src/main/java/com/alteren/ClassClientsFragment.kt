/*
 * Shows the attendees of a class event inside a parent class screen, with a header that opens the
 * add-members screen and a dialog to register a client or a group. Class details come from a view
 * model in the activity's store, and selection and attendance are kept in a view model in the
 * parent fragment's store. onViewCreated builds the header and empty text, observes results, and
 * then links the two view models. Each result on resultLiveData either replaces the list, records
 * the selected event or opens a drop-in screen.
 */
package com.alteren

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.createViewModelLazy
import com.alteren.admin.R
import com.alteren.network.responsedaos.ClassEventDetailsDao
import com.alteren.network.responsedaos.ClientsDao
import com.alteren.ui.base.BaseActivity
import com.alteren.ui.classmanagement.ClassClientRowView

class ClassClientsFragment : BaseListFragment<ClassDetailsViewModel, ClassClientRow, Void>(), ClientRowListener {

    /**
     * The details view model lives in the activity's store, where the parent class screen keeps
     * it (FragmentActivityViewModelProvider), so both share one instance; the selection view
     * model lives in the parent fragment's store. requireParentFragment throws if there is no
     * parent fragment.
     */
    val clientsViewModel: ClassDetailsViewModel by createViewModelLazy(
        ClassDetailsViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * This instance sits in the parent fragment's store, so it is not the ClientSelectionViewModel
     * fetched from the activity further down, which only carries picked clients.
     */
    val eventViewModel: ClientSelectionViewModel by createViewModelLazy(
        ClientSelectionViewModel::class,
        { requireParentFragment().viewModelStore },
        { requireParentFragment().defaultViewModelCreationExtras },
        { requireParentFragment().defaultViewModelProviderFactory }
    )

    /**
     * The base list fragment works through this property, so list loading and the results below
     * both use the activity-scoped instance.
     */
    override val viewModel: ClassDetailsViewModel
        get() = clientsViewModel

    override fun createItemView(viewType: Int) = ClassClientRowView(requireContext()).also {
        // Each row view reports its actions back to this fragment through ClientRowListener.
        it.setClientRowInterface(this)
    }

    fun showAddMemberConfirmation(client: ClientsDao.Client?, group: ClassEventDetailsDao.Group?) {
        // A non-null client picks the user label and otherwise the group label, so a call with
        // both arguments null still asks about a group.
        val name = (if (client != null) getString(R.string.user) else null) ?: getString(R.string.group)
        val confirmationMessage = getString(R.string.add_member_confirmation, name)
        (activity as BaseActivity?)?.let {
            val builder = AlertDialog.Builder(it, R.style.AlertDialogCustomTheme).apply {
                setMessage(confirmationMessage)
                setPositiveButton(
                    R.string.Yes,
                    { _: DialogInterface?, _: Int ->
                        client?.let {
                            // Only "Yes" registers anyone, and a client and a group passed
                            // together are both registered.
                            eventViewModel.attendClient(it)
                        }
                        group?.let {
                            // The current user and the full client list are passed as they stand
                            // now, and either may still be null if not yet loaded.
                            eventViewModel.attendGroup(it, clientsViewModel.userLiveData.value, clientsViewModel.allClientsLiveData.value)
                        }
                    }
                )
                // "No" and "Cancel" both only close the dialog.
                setNegativeButton(R.string.No, { dialog: DialogInterface?, _: Int -> dialog?.dismiss() })
                setNeutralButton(R.string.Cancel, { dialog: DialogInterface?, _: Int -> dialog?.dismiss() })
            }
            builder.show()
        }
    }

    /** Pulling the list down loads the class details (and so the attendees) again. */
    override fun refreshList() {
        viewModel.loadClassDetails(true)
    }

    /** Members added on the add-members screen show once this tab is back. */
    override fun onResume() {
        super.onResume()
        // The reload is skipped while a load is already running, which avoids starting a second
        // request.
        if (!viewModel.loading) viewModel.loadClassDetails(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val headerView: View = layoutInflater.inflate(R.layout.header_class_clients_fragment, null, false)
        val headerTextView: ConstraintLayout? =
            findChildViewById<ConstraintLayout>(R.id.classClientsFragmentHeaderAddMembersTv, headerView)
        val inviteMembersTv: AppCompatTextView? = if (headerTextView != null) {
            findChildViewById<AppCompatTextView>(R.id.inviteMembersTv, headerView)
        } else null
        // Both header views must exist; otherwise the else branch throws with the resource name of
        // the first one missing.
        if (headerTextView != null && inviteMembersTv != null) {
            headerContainer?.removeAllViews()
            // The header's root is cast to LinearLayout, so a different root type in the layout
            // throws here.
            headerContainer?.addView(headerView as LinearLayout)
            val currentUserPermissions = UserSession.permissions
            // Null permissions count as false, so the add-members header stays hidden.
            headerTextView.setVisible(currentUserPermissions?.addUserToClassEvent == true)
            headerTextView.setOnClickListener {
                startActivity(Intent(requireContext(), AddMembersToClassActivity::class.java).also { intent ->
                    intent.putExtras(
                        Bundle().apply {
                            // Before any DetailsFetched result has set the event, the screen is
                            // opened with Int.MIN_VALUE as the event id.
                            putInt(
                                AddMembersToClassActivity.ARGUMENT_EVENT_ID,
                                eventViewModel.eventLiveData.value?.rawData?.id ?: Int.MIN_VALUE
                            )
                        }
                    )
                })
            }
        } else {
            // Report the first header view that could not be found
            val missingId = if (headerTextView == null) {
                R.id.classClientsFragmentHeaderAddMembersTv
            } else {
                R.id.inviteMembersTv
            }
            throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(missingId)}")
        }

        // Only ClientRow and GroupRow items are marked; items of other types are left unchanged.
        observeLiveData(eventViewModel.attendeesLiveData) {
            it.forEach { item ->
                (item as? ClientRow?)?.apply { this.attended = true }
                (item as? GroupRow?)?.apply { this.attended = true }
            }
        }

        // emptyTv must already exist at this point, and its layout params must be FrameLayout
        // params; gravity is changed on that object itself.
        emptyTv!!.also {
            val emptyParams = it.layoutParams as FrameLayout.LayoutParams
            emptyParams.gravity = Gravity.TOP or Gravity.START
            it.also {
                it.typeface = ResourcesCompat.getFont(it.context, R.font.roboto_regular)
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                it.setText(R.string.No_users_found)
                // 16 dp of padding goes on every side.
                val padding = DimenUtils.dpToPx(16)
                it.setPadding(padding, padding, padding, padding)
                it.setTextColor(it.getColorOf(R.color.red))
                it.setText(R.string.No_users_found)
                it.setTextColorRes(R.color.primaryText)
            }
        }

        viewModel.resultLiveData.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer {
                // The attendee rows replace the list each time they are loaded; the class's
                // event is kept for the add-members screen.
                if (it is AttendeesLoaded) {
                    @Suppress("UNCHECKED_CAST")
                    showItems((it.attendees ?: ArrayList<ClassClientRow>()) as List<ClassClientRow>)
                }
                // A drop-in's details (DispatchTask kind 2, button 2) open its drop-in screen.
                if (it is EventDetailsLoaded) {
                    (activity as BaseActivity?)?.loadFragmentByType(DropInFragment.newInstance(it.details, it.action))
                }
                // The stored event is what the header click reads for the event id.
                if (it is DetailsFetched) {
                    eventViewModel.eventLiveData.value = SelectedClassEvent(it.classEventDetailsDao.classEventDetails.event)
                }
                // A success result whose first item is a GroupRow replaces the list with that
                // group's clients. Only data[0] is read, so the data is expected to be non-empty.
                if (it is ResultWrapper.Success) {
                    (it.data[0] as? GroupRow)?.let { group ->
                        listAdapter?.submitItems(group.clients.map { row ->
                            row.attended = eventViewModel.attendeesLiveData.value?.any { attendee ->
                                (attendee as? ClientRow)?.user?.objectId == row.user?.objectId
                            } == true
                            // A row counts as attended only when an attendee ClientRow has the
                            // same user objectId. With no attendee list loaded, any() yields null,
                            // which is not equal to true, so every row ends up unmarked.
                            row
                        })
                    }
                }
            }
        )

        // The selection view model registers the attendees through the details view model.
        eventViewModel.classDetails = clientsViewModel
        // A client picked in the clients list opened in select mode (which leaves it in the
        // activity's selection view model) is offered for registration once, then cleared.
        ViewModelProvider(requireActivity())[ClientSelectionViewModel::class.java].selectedClient.let { picked ->
            picked.observe(viewLifecycleOwner) { client ->
                client?.let {
                    // LiveData gives its latest value to each new observer, so the pick is cleared
                    // before the dialog opens. Otherwise a recreated view would offer the same
                    // client again.
                    picked.value = null
                    showAddMemberConfirmation(it, null)
                }
            }
        }

        // When creation finds the details still loading and the fragment is not being removed, a
        // forced load is started.
        if (!isRemoving && viewModel.loading) viewModel.loadClassDetails(true)
    }
}
