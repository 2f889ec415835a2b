package com.alteren

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * Base of the screens that have a view model: VM is the screen's view model, M the model it is
 * opened with (read back from the arguments by ModelFragment).
 */
abstract class BaseFragment<VM, A, M : Parcelable> : ModelFragment<M>() {

    abstract val viewModel: VM

    /** The binding createBinding made, while the view exists. */
    @JvmField
    var binding: ViewBinding? = null

    /** Listener of the option list sheet this screen opened last. */
    @JvmField
    var sheetListener: DropInActionListener? = null

    /** The model the screen was opened with. */
    val args: M?
        get() = fragmentModel

    val argument: M?
        get() = fragmentModel

    val mainViewModel: MainViewModel
        get() = getSessionViewModel()

    val hostFragmentManager: FragmentManager
        get() = parentFragmentManager

    val viewOwner: LifecycleOwner
        get() = viewLifecycleOwner

    val dialogBuilder: AlertDialogBuilder?
        get() = newDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding = viewBinding
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base view model posts its loading state and the messages of its requests; the
        // screen shows them.
        (viewModel as? ReactiveViewModel)?.let { vm ->
            vm.loadingState.observe(viewLifecycleOwner) { setLoading(it == true) }
            vm.errorState.observe(viewLifecycleOwner) { event ->
                if (event != null) {
                    // Cleared so the event is shown once, not again when the view is recreated.
                    vm.errorState.value = null
                    showEvent(event)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows an event of the view model: an error, a message or a message resource. */
    open fun showEvent(event: UiEvent) {
        when (event) {
            is TextEvent -> event.text.resolve(context)?.let { showError(it) }
            is MessageEvent -> event.text.resolve(context)?.let { showMessage(it) }
            is ResourceMessageEvent -> showAlert(event.messageRes)
        }
    }

    fun createDialog(): AlertDialogBuilder? = newDialog()

    fun createAlertBuilder(): AlertDialogBuilder? = newDialog()

    open fun setLoading(loading: Boolean) = setBusy(loading)

    /** Shows the error text in a dialog with an OK button. */
    open fun showError(text: CharSequence) {
        showMessage(text)
    }

    /** The plain message dialog; a screen's own showError may end here (not in showError again). */
    fun showErrorMessage(text: CharSequence) = showMessage(text)

    fun showMessageDialog(stringId: Int): Dialog? = showAlert(stringId)

    /** Opens the option list sheet with params; listener gets the selection. */
    fun showSelectionDialog(params: TimePickerParams, listener: DropInActionListener) = submitAndShow(params, listener)

    fun <T : View> findChildViewById(id: Int, view: View): T? = ViewBindings.findChildViewById(view, id)
}
