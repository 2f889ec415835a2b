/*
 * Models a Gson-parsed response that carries a list of events, each of which can be passed through
 * an Android Parcel. TypEvent keeps the server's integer flags and exposes them as booleans
 * through small getters and setters. Its Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must always be changed together. ClassEventType holds the
 * string values that the type field is compared against.
 */
package com.alteren.network.responsedaos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringDef
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import java.util.ArrayList

class EventsByDateDao : BaseDao() {
    /**
     * Gson leaves this null when the response has no "data" key.
     */
    @SerializedName("data")
    var data: List<TypEvent>? = null

    /**
     * Every parameter has a default, so Kotlin generates a no-argument constructor and keys
     * missing from the JSON keep these defaults.
     */
    data class TypEvent(
        @SerializedName("appointmentId") var appointmentId : Int = 0,
        @SerializedName("dropInPrice") val dropInPrice: Int= 0,
        @SerializedName("dropinReservations") val dropinReservations: List<DropinReservation>? = null,
        @SerializedName("duration") val duration: Int = 0,
        @SerializedName("trainingCourseId") val trainingCourseId: Int = 0,
        @SerializedName("appointmentStatus") val appointmentStatus: Int = 0,
        @SerializedName("eventid") var eventid: Int = 0,
        @SerializedName("waitinglist_enabled") private var waitinglistEnabled: Int = 0,
        @SerializedName("waiting_list_capacity") var waitingListCapacity: Int = 0,
        @SerializedName("e_visibility") var eVisibility: String? = null,
        @SerializedName("capacity") var capacity: String= "",
        @SerializedName("levelname") var levelname: String? = null,
        @SerializedName("level") var level: Int = 0,
        @SerializedName("cover") var cover: String? = null,
        @SerializedName("eventname") var eventname: String? = null,
        @SerializedName("stardate") var stardate: String? = null,
        @SerializedName("enddate") var enddate: String? = null,
        @SerializedName("coach_name") var coachName: String? = null,
        @SerializedName("waiting_list_booked") var waitingListBooked: Int= 0,
        @SerializedName("available") var available: Int = 0,
        @SerializedName("enrolled") private var enrolled: Int = 0,
        @SerializedName("in_wating_list") var isInWaitingList : Boolean = false,
        @SerializedName("status") var status: Int = 0,
        @SerializedName("type") var type: String? = null
    ) : Parcelable
    {
        // The reads mirror writeToParcel one for one; adding, removing or reordering a field on
        // only one side shifts every later value.
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            // presence flag, then the size and the items
            if (parcel.readInt() == 0) null else {
                // The count read here is the one writeToParcel wrote just after its presence flag
                // of 1, and it also sets the list's initial capacity.
                val size = parcel.readInt()
                val list = ArrayList<DropinReservation>(size)
                repeat(size) {
                    // Each item is rebuilt by the generated creator of DropinReservation, matching
                    // the writeToParcel call made for it on the writing side.
                    list.add(parcelableCreator<DropinReservation>().createFromParcel(parcel))
                }
                list
            },
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()
        ) {
        }

        // This is not written to the Parcel, so it is false on any copy rebuilt from one.
        var isDummyEvent : Boolean = false

        fun getWaitinglistEnabled(): Boolean {
            // Only the exact value 1 counts as enabled, so 2 gives false, unlike isEnrolled, where
            // any non-zero value gives true.
            return waitinglistEnabled == 1
        }

        fun isAppointment() : Boolean {
            // The comparison is case-sensitive, so "Reservation" gives false.
            return type == ClassEventType.RESERVATION
        }

        fun isEnrolled():Boolean{
            return enrolled != 0
        }

        fun isVisible() : Boolean {
            // Only the exact lowercase string "visible" passes, and a null value gives false.
            return eVisibility != null && eVisibility.equals("visible")
        }

        fun setEnrolled(enrolled:Boolean) {
            // Storing 1 or 0 keeps the field in the integer form that isEnrolled and writeToParcel
            // use.
            this.enrolled=if(enrolled) 1 else 0
        }

        fun setWaitingListBooked(waitingListBooked:Boolean) {
            // The same 1 or 0 form is used here, so the value written to the Parcel stays an
            // integer.
            this.waitingListBooked=if(waitingListBooked) 1 else 0
        }


        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(appointmentId)
            parcel.writeInt(dropInPrice)
            // A list of two reservations writes 1, 2 and then both items, while a null list writes
            // only 0, which the constructor reads back as null.
            if(dropinReservations == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                dropinReservations.let {
                    parcel.writeInt(it.size)
                    it.forEach { reservation ->
                        reservation.writeToParcel(parcel,flags)
                    }
                }
            }
            parcel.writeInt(duration)
            parcel.writeInt(trainingCourseId)
            parcel.writeInt(appointmentStatus)
            parcel.writeInt(eventid)
            parcel.writeInt(waitinglistEnabled)
            parcel.writeInt(waitingListCapacity)
            parcel.writeString(eVisibility)
            parcel.writeString(capacity)
            parcel.writeString(levelname)
            parcel.writeInt(level)
            parcel.writeString(cover)
            parcel.writeString(eventname)
            parcel.writeString(stardate)
            parcel.writeString(enddate)
            parcel.writeString(coachName)
            parcel.writeInt(waitingListBooked)
            parcel.writeInt(available)
            parcel.writeInt(enrolled)
            // The boolean travels as 1 or 0 and is read back with a non-zero test.
            parcel.writeInt(if(isInWaitingList) 1 else 0)
            parcel.writeInt(status)
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        // The companion object is named CREATOR so the platform can find it when rebuilding
        // events.
        companion object CREATOR : Parcelable.Creator<TypEvent> {
            override fun createFromParcel(parcel: Parcel): TypEvent {
                return TypEvent(parcel)
            }

            override fun newArray(size: Int): Array<TypEvent?> {
                // The slots start out null and the caller fills them.
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * With source retention and StringDef, lint can check string arguments against these values,
     * and they leave nothing behind at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(ClassEventType.RESERVATION, ClassEventType.CLASS_EVENT)
    annotation class ClassEventType {
        companion object {
            const val RESERVATION = "reservation"
            const val CLASS_EVENT = "class-event"
        }
    }

}
