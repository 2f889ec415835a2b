package com.alteren

/**
 * A client added to a class through the attendees tab; attended once registered.
 */
class ClientRow(@JvmField val user: User?) : ListItem {
    @JvmField
    var attended: Boolean = false

    override fun getViewType(): Int = 0

    /** The client, by id. */
    class User(@JvmField val objectId: Int?)
}
