package com.alteren

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.alteren.admin.R
import com.alteren.ui.notifications.NotificationRow

/**
 * The notifications tab of the home screen: the latest notifications of the studio, one
 * NotificationRow each. Pulling the list down loads them again.
 */
class NotificationsFragment : BaseListFragment<ReactiveViewModel, NotificationRowModel, Parcelable>() {

    override val viewModel: ReactiveViewModel by viewModels()

    /** The rows last loaded. */
    @JvmField
    var notifications: MutableList<NotificationRowModel> = ArrayList()

    /** Delivers each loaded state once (CallbackHandler 17 sets it, then null). */
    @JvmField
    val liveData = MutableLiveData<ItemsState?>()

    override fun createItemView(viewType: Int): ModelView<*> = NotificationRow(requireContext(), null, 0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyTv.setText(R.string.No_notifications)
        liveData.observe(viewLifecycleOwner) { state ->
            state?.let { showItems(notifications) }
        }
        refreshList()
    }

    override fun refreshList() {
        val service = (viewModel.getFlavorRepository() as ApiClient).getService(ApiEndpoint.defaultBaseUrl)
        viewModel.subscribe(service.getNotifications(NOTIFICATIONS_LIMIT), CallbackHandler(17, this), null)
    }

    companion object {
        /** How many of the latest notifications are loaded. */
        const val NOTIFICATIONS_LIMIT = 50
    }
}
