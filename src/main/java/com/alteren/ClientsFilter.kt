package com.alteren

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the clients list is opened: selectMode picks a client for another screen (no profile, no
 * add or delete), subtitleType picks the row subtitle (1 e-mail, 2 phone).
 */
@Parcelize
class ClientsFilter(
    @JvmField val selectMode: Boolean,
    @JvmField val subtitleType: Int
) : Parcelable
