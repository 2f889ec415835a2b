package com.alteren

import com.alteren.network.responsedaos.NotificationsDao

/**
 * One row of the notifications list (NotificationRow): a day header when day is set, the
 * notification when it is set.
 */
class NotificationRowModel(val day: Any?, val notification: NotificationsDao.Notification?) : ListItem {
    override fun getViewType(): Int = 0
}
