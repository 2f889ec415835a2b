package com.alteren

/**
 * The client profile screen under the name that CallbackHandler kind 8 (hands a picked client to
 * the profile's SelectionViewModel) and ViewActionListener kind 8 (back) use for it.
 */
typealias ProfileFragment = ClientProfileFragment
