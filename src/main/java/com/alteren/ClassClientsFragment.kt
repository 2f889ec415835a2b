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
import androidx.fragment.app.createViewModelLazy
import com.alteren.admin.R
import com.alteren.network.responsedaos.ClassEventDetailsDao
import com.alteren.network.responsedaos.ClientsDao
import com.alteren.ui.base.BaseActivity
import com.alteren.ui.classmanagement.ClassClientRowView

class ClassClientsFragment : BaseListFragment<ClassDetailsViewModel, ClassClientRow, Void>(), ClientRowListener {

    /**
     * The details view model lives in the parent fragment's store, so it is shared with it;
     * requireParentFragment throws if there is no parent fragment. The selection view model lives
     * in the activity's store, where the clients list opened in select mode leaves its pick.
     */
    val clientsViewModel: ClassDetailsViewModel by createViewModelLazy(
        ClassDetailsViewModel::class,
        { requireParentFragment().viewModelStore },
        { requireParentFragment().defaultViewModelCreationExtras },
        { requireParentFragment().defaultViewModelProviderFactory }
    )
    val eventViewModel: ClientSelectionViewModel by createViewModelLazy(
        ClientSelectionViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Same instance as clientsViewModel.
     */
    override val viewModel: ClassDetailsViewModel
        get() = clientsViewModel

    override fun createItemView(viewType: Int) = ClassClientRowView(requireContext()).also {
        it.setClientRowInterface(this)
    }

    fun showAddMemberConfirmation(client: ClientsDao.Client?, group: ClassEventDetailsDao.Group?) {
        // The label names a user whenever client is non-null, otherwise a group.
        val name = (if (client != null) getString(R.string.user) else null) ?: getString(R.string.group)
        val confirmationMessage = getString(R.string.add_member_confirmation, name)
        (activity as BaseActivity?)?.let {
            val builder = AlertDialog.Builder(it, R.style.AlertDialogCustomTheme).apply {
                setMessage(confirmationMessage)
                setPositiveButton(
                    R.string.Yes,
                    { _: DialogInterface?, _: Int ->
                        // The client or group is registered to this class.
                        client?.let {
                            clientsViewModel.registerAttendee(it, null, arrayListOf(clientsViewModel.classId), true)
                        }
                        group?.let {
                            clientsViewModel.registerAttendee(null, it, arrayListOf(clientsViewModel.classId), true)
                        }
                    }
                )
                // No and Cancel both only dismiss the dialog.
                setNegativeButton(R.string.No, { dialog: DialogInterface?, _: Int -> dialog?.dismiss() })
                setNeutralButton(R.string.Cancel, { dialog: DialogInterface?, _: Int -> dialog?.dismiss() })
            }
            builder.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inflated without a parent, so the root's layout params from XML are not applied.
        val headerView: View = layoutInflater.inflate(R.layout.header_class_clients_fragment, null, false)
        val headerTextView: ConstraintLayout? =
            findChildViewById<ConstraintLayout>(R.id.classClientsFragmentHeaderAddMembersTv, headerView)
        // The second view is looked up only when the first exists, so the error below names the
        // first missing one.
        val inviteMembersTv: AppCompatTextView? = if (headerTextView != null) {
            findChildViewById<AppCompatTextView>(R.id.inviteMembersTv, headerView)
        } else null
        if (headerTextView != null && inviteMembersTv != null) {
            headerContainer?.removeAllViews()
            // Throws ClassCastException unless the header root is a LinearLayout.
            headerContainer?.addView(headerView as LinearLayout)
            val currentUserPermissions = UserSession.permissions
            // Hidden while permissions are null.
            headerTextView.setVisible(currentUserPermissions?.addUserToClassEvent == true)
            headerTextView.setOnClickListener {
                startActivity(Intent(requireContext(), AddMembersToClassActivity::class.java).also { intent ->
                    intent.putExtras(
                        Bundle().apply {
                            putInt(
                                AddMembersToClassActivity.ARGUMENT_EVENT_ID,
                                clientsViewModel.classId.takeIf { id -> id != 0 } ?: Int.MIN_VALUE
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
            // A header layout without these views stops the fragment here.
            throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(missingId)}")
        }

        // A client picked in the clients list is offered for registration once, then cleared.
        eventViewModel.selectedClient.observe(viewLifecycleOwner) {
            it?.let { client ->
                eventViewModel.selectedClient.value = null
                showAddMemberConfirmation(client, null)
            }
        }

        emptyTv!!.also {
            val emptyParams = it.layoutParams as FrameLayout.LayoutParams
            emptyParams.gravity = Gravity.TOP or Gravity.START
            it.also {
                it.typeface = ResourcesCompat.getFont(it.context, R.font.roboto_regular)
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                it.setText(R.string.No_users_found)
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
                // The attendee rows replace the list each time they are loaded.
                if (it is AttendeesLoaded) {
                    @Suppress("UNCHECKED_CAST")
                    showItems((it.attendees ?: ArrayList<ClassClientRow>()) as List<ClassClientRow>)
                }
            }
        )

        // Loading starts only when the view model reports loading and the fragment is not being
        // removed.
        if (!isRemoving && viewModel.loading) viewModel.loadClassDetails(true)
    }
}
