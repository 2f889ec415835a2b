/*
 * Routes a view click to one of twenty numbered UI actions, or to a spinner fallback for any other
 * number. The action number and its target object are fixed at construction, and onClick casts the
 * target to the type that branch expects. Most branches navigate back, open or dismiss a drawer,
 * sheet or dialog, refresh a list, or toggle a field. The click handler makes no check of its own
 * on the target's type, so an action number paired with the wrong target fails on the cast.
 */
package com.alteren

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

import com.alteren.admin.R
import com.alteren.ui.clients.ClientRowView
import com.alteren.ui.drawer.BaseDrawerActivity
import com.alteren.ui.invoices.InvoiceView
import com.alteren.view.TypSpinner

/**
 * actionId selects the branch in onClick, and target is cast to a type chosen by that branch; a
 * mismatched pair throws ClassCastException at click time, not at construction.
 */
class ViewActionListener(val actionId : Int, val target : Any) : View.OnClickListener {

    /**
     * The clicked view v is never read; every branch works only from target.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                FragmentNavigator.goBack(target as ClientFragment)
            }
            1 -> {
                val activity = target as BaseDrawerActivity
                val binding = activity.binding
                if (binding != null) {
                    // GravityCompat.START opens the drawer on the left in left-to-right layouts
                    // and on the right in right-to-left ones; nothing happens while the activity
                    // has no binding.
                    binding.drawerLayout.openDrawer(GravityCompat.START)
                }
            }
            2 -> {
                val fragment = target as ClassClientsFragment
                // When newDialog returns null, no dialog is built and the click does nothing.
                val dialog = fragment.newDialog()
                if (dialog != null) {
                    val view = dialog.layoutInflater.inflate(R.layout.dialog_select_add_member_type, null, false)
                    val rChildView = view as ConstraintLayout

                    // Each required child is looked up inside the inflated layout, and a missing
                    // one throws NullPointerException naming the resource, before the dialog is
                    // ever shown.
                    val cAppointmentContainer = ViewFinder.findChildViewById<LinearLayout>(R.id.appointmentContainer, rChildView)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.appointmentContainer)}")

                    val cAppointmentImg = ViewFinder.findChildViewById<AppCompatImageView>(R.id.appointmentImg, rChildView)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.appointmentImg)}")

                    val cAppointmentTv = ViewFinder.findChildViewById<TextView>(R.id.appointmentTv, rChildView)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.appointmentTv)}")

                    val cGroupClassContainer = ViewFinder.findChildViewById<LinearLayout>(R.id.groupClassContainer, rChildView)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.groupClassContainer)}")

                    val cGroupClassImg = ViewFinder.findChildViewById<AppCompatImageView>(R.id.groupClassImg, rChildView)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.groupClassImg)}")

                    val cGroupClassTv = ViewFinder.findChildViewById<TextView>(R.id.groupClassTv, rChildView)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.groupClassTv)}")

                    val cLeadsContainer = ViewFinder.findChildViewById<LinearLayout>(R.id.leadsContainer, rChildView)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.leadsContainer)}")

                    val cLeadsImg = ViewFinder.findChildViewById<AppCompatImageView>(R.id.leadsImg, rChildView)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.leadsImg)}")

                    val cLeadsTv = ViewFinder.findChildViewById<TextView>(R.id.leadsTv, rChildView)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.leadsTv)}")

                    val cTitleTv = ViewFinder.findChildViewById<TextView>(R.id.titleTv, rChildView)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.titleTv)}")

                    // Clearing the container first means the dialog holds only this layout, even
                    // if it was given other content earlier.
                    dialog.binding.contentContainer.removeAllViews()
                    dialog.binding.contentContainer.addView(rChildView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

                    // selectionState is a mutable box shared by selectMember and the Continue
                    // callback, so the callback reads whatever type was chosen last, not the value
                    // at setup.
                    val selectionState = Ref.IntRef()
                    val options = listOf(
                        MemberTypeOption(cAppointmentImg, cAppointmentTv, 0),
                        MemberTypeOption(cGroupClassImg, cGroupClassTv, 1),
                        MemberTypeOption(cLeadsImg, cLeadsTv, 2),
                    )
                    // For example, selectMember(1) stores 1 and passes true to setVisible only for
                    // the group class image, and false to the other two.
                    val selectMember = { type: Int ->
                        selectionState.element = type
                        options.forEach { current ->
                            val isSelected = current.type == type

                            current.img.setVisible(isSelected)
                        }
                    }

                    // The tap target is the label's parent view, so the whole row is clickable;
                    // the cast assumes that parent is a View.
                    options.forEach { data ->
                        data.label.parent.run {
                            this as View
                        }.setOnClickListener {
                            selectMember(data.type)
                        }
                    }

                    // Preselects type 0 so that Continue always has a valid choice even if the
                    // user taps nothing.
                    selectMember(0)

                    dialog.setNegativeButton(R.string.Cancel) { _, _ ->
                    }
                    // Continue hands the shared selection and the fragment to ClickHandler2 with
                    // action 0; Cancel does nothing beyond the dialog's own handling.
                    dialog.setPositiveButton(R.string.Continue) { _, _ ->
                        ClickHandler2(0, selectionState, fragment).onClick(dialog, 0)
                    }

                    dialog.show()
                }
            }
            3 -> {
                FragmentNavigator.goBack(target as ClassEditorFragment)
            }
            4 -> {
                val delegate = target as ClearTextHolder
                val editText = delegate.editText
                // If the field is absent, neither the text nor the icon state changes; otherwise
                // the icon is refreshed after clearing so it reflects the now empty text.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.refreshIconState()
                }
            }
            5 -> {
                val container = target as LoginFragment2

                (container.adapter as ModelRecyclerAdapter).notifyDataSetChanged()
                (container.viewModel.value as ClientReservationsViewModel).loadClientReservations()
            }
            6 -> {
                val rowView = target as ClientRowView
                val client = rowView.client
                // The confirmation appears only when both a client and a row listener are set, and
                // that listener must be a ClientsFragment.
                if (client != null) {
                    val listener = rowView.clientRowViewInterface
                    if (listener != null) {
                        val fragment = listener as ClientsFragment
                        val dialog = fragment.newDialog()
                        if (dialog != null) {
                            dialog.setMessage(fragment.getString(R.string.confirm_delete_client))
                            // The client captured at click time is deleted only when Yes is
                            // pressed.
                            dialog.setPositiveButton(R.string.Yes) { _, _ ->
                                fragment.deleteClient(client)
                            }
                            dialog.setNegativeButton(R.string.Cancel) { _, _ ->
                            }
                            dialog.show()
                        }
                    }
                }
            }
            7 -> {
                val fragment = target as ClientSubscriptionsFragment
                (fragment.listAdapter as ModelRecyclerAdapter).notifyDataSetChanged()
                (fragment.viewModel.value as ViewModelHolder).reload()
            }
            8 -> {
                FragmentNavigator.goBack(target as ProfileFragment)
            }
            9 -> {
                FragmentNavigator.goBack(target as DropInFragment)
            }
            10 -> {
                (target as Refreshable).refresh()
            }
            11 -> {
                FragmentNavigator.goBack(target as EditClientDetailsFragment)
            }
            12 -> {
                val invoiceView = target as InvoiceView
                // With no callback set, nothing happens; otherwise it receives the invoice
                // currently held by the view.
                invoiceView.onCancelClicked?.invoke(invoiceView.invoice)
            }
            13 -> {
                // Forget the selected gym and reset the form
                val view = target as ForgotPasswordBinding
                view.selectAdminEndpoint.setVisible(false)
                // Writing null for a key in SharedPreferences removes it, and commit writes
                // synchronously, so the stored endpoint is gone before the form is reset below.
                getAppPreferences().edit().putString("ADMIN_ENDPOINT_URL", null).commit()
                view.passwordEt.setVisible(false)
                view.forgotPasswordBtn.setVisible(false)
                view.forgotPasswordBtn.setText(R.string.Forgot_your_passowrd_questionmark)
                view.loginButton.setText(R.string.Select_Gym)
                view.forgotPassMessageTv.setVisible(false)
            }
            14 -> {
                (target as LoginFragment).viewModel
                    .requestPasswordReset("sms")
            }
            15 -> {
                (target as ThrowingFragment).fail()
            }
            16 -> {
                val holder = target as PasswordToggleHolder
                val field = holder.passwordField
                if (field != null) {
                    // The cursor position is read before the swap because setting a transformation
                    // method moves the cursor, and it is restored afterwards; a value of -1 means
                    // there was no selection, so nothing is restored.
                    val selectionEnd = field.selectionEnd
                    // Toggles between masked and plain text: a password transformation is removed,
                    // and any other state gets one.
                    if (field.transformationMethod is PasswordTransformationMethod) {
                        field.transformationMethod = null
                    } else {
                        field.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        field.setSelection(selectionEnd)
                    }
                    // Refreshes the holder's icon so it matches the new masking state.
                    holder.refreshIconState()
                }
            }
            17 -> {
                (target as BottomSheetFragment).dismiss()
            }
            18 -> {
                (target as ThumbnailAndTextSelectorFragment).dismiss()
            }
            19 -> {
                (target as BottomSheetDialog).dismiss()
            }
            else -> {
                // Any actionId outside 0 to 19 lands here, so the target must then be a
                // TypSpinner.
                val spinner = target as TypSpinner
                // A disabled spinner ignores the click instead of forwarding it to its inner
                // spinner.
                if (spinner.isEnabled) {
                    spinner.binding.spinner.performClick()
                }
            }
        }
    }
}
