package com.alteren

/**
 * A group added to a class through the attendees tab, with its clients; attended once registered.
 */
class GroupRow(@JvmField val clients: List<ClientRow>) : ListItem {
    @JvmField
    var attended: Boolean = false

    override fun getViewType(): Int = 1
}
