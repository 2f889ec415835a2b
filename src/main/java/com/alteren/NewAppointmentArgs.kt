package com.alteren

import android.os.Parcelable
import com.alteren.network.responsedaos.AppointmentDetailsDao
import kotlinx.parcelize.Parcelize

/**
 * What the appointment booking screen (NewAppointmentFragment) is opened with: the details of an
 * existing appointment to manage, or none for a new booking.
 */
@Parcelize
class NewAppointmentArgs(
    @JvmField val appointmentDetails: AppointmentDetailsDao.AppointmentDetails? = null,
) : Parcelable
