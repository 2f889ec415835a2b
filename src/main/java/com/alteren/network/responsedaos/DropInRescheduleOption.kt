/*
 * Holds one class occurrence offered as a drop-in reschedule choice; Gson fills it from JSON
 * through the serialized names, and it can be flattened into an Android Parcel to pass between
 * components. writeToParcel and Creator.createFromParcel must walk the fields in exactly the same
 * order, because a Parcel stores only values, not names. The nested reservations go out as a count
 * followed by each item and come back the same way. Any field change must be mirrored in the
 * constructor, the writer and the reader.
 */
package com.alteren.network.responsedaos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class DropInRescheduleOption(
    @SerializedName("allowDropIn")
    val allowDropIn: Boolean,
    @SerializedName("capacity")
    val capacity: Int,
    @SerializedName("classLevel")
    val classLevel: Int,
    @SerializedName("color")
    val color: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("dropInPrice")
    val dropInPrice: String,
    @SerializedName("dropinReservations")
    val dropinReservations: List<DropinReservation>,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("instructorFirstName")
    val instructorFirstName: String,
    @SerializedName("instructorId")
    val instructorId: Int,
    @SerializedName("instructorLastName")
    val instructorLastName: String,
    @SerializedName("occuranceDate")
    val occuranceDate: String,
    @SerializedName("roomId")
    val roomId: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("trainningCourseId")
    val trainningCourseId: Int,
    @SerializedName("trainningCourseName")
    val trainningCourseName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int, 1 or 0; the reader takes any nonzero value as true.
        parcel.writeInt(if (allowDropIn) 1 else 0)
        parcel.writeInt(capacity)
        parcel.writeInt(classLevel)
        parcel.writeString(color)
        parcel.writeString(description)
        parcel.writeString(dropInPrice)
        // Size followed by each reservation, without per-item null markers
        parcel.writeInt(dropinReservations.size)
        for (reservation in dropinReservations) {
            // Each reservation writes its fields inline, so the reader must rebuild it directly
            // with DropinReservation's creator.
            reservation.writeToParcel(parcel, flags)
        }
        parcel.writeInt(duration)
        parcel.writeInt(id)
        parcel.writeString(instructorFirstName)
        parcel.writeInt(instructorId)
        parcel.writeString(instructorLastName)
        parcel.writeString(occuranceDate)
        parcel.writeInt(roomId)
        parcel.writeInt(status)
        parcel.writeInt(trainningCourseId)
        parcel.writeString(trainningCourseName)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DropInRescheduleOption> {
        override fun createFromParcel(parcel: Parcel): DropInRescheduleOption {
            // Arguments are positional, so their order must match both the constructor and
            // writeToParcel. Each !! throws if a null string was written. With a count of 2, List
            // calls createFromParcel twice, in order.
            return DropInRescheduleOption(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                List(parcel.readInt()) { parcelableCreator<DropinReservation>().createFromParcel(parcel) },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Slots start null; the framework fills them when unparcelling arrays.
         */
        override fun newArray(size: Int): Array<DropInRescheduleOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DropInRescheduleOption> = Creator()
    }
}
