/*
 * Holds one active package record that Gson fills from the JSON keys named in the SerializedName
 * annotations, and passes it between Android components as a Parcelable. writeToParcel writes the
 * sixteen fields in constructor order, and Creator.createFromParcel reads them back in that same
 * order, so the two lists must change together. The freeze status is stored as an Int and exposed
 * as a Boolean through its getter and setter.
 */
package com.alteren.network.responsedaos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActivePackage(
    @SerializedName("title") var title: String?,
    @SerializedName("sessions") var sessions: String?,
    @SerializedName("option") var option: String?,
    @SerializedName("start") var start: String?,
    @SerializedName("end") var end: String?,
    @SerializedName("left_days") var leftDays: Int  = 0,
    @SerializedName("freezes_time") var freezesTime: Int = 0,
    @SerializedName("status") var statusX: String?,
    @SerializedName("package_active_id") var packageActiveId: String,
    @SerializedName("freeze_status") private var freezeStatus: Int = 0,
    @SerializedName("packageID") var packageID: String?,
    @SerializedName("optionID") var optionID: String?,
    @SerializedName("price") var price: String?,
    @SerializedName("po_duration") var poDuration: String?,
    @SerializedName("default_currency") var defaultCurrency: String?,
    @SerializedName("allowUnFreeze") var isAllowUnFreeze: Boolean = false
) : Parcelable {
    fun getFreezeStatus(): Boolean {
        // Any nonzero value counts as frozen, so 2 reads as true, while the setter only ever
        // stores 1 or 0.
        return freezeStatus != 0
    }

    fun setFreezeStatus(freezeStatus: Boolean) {
        this.freezeStatus = if (freezeStatus) 1 else 0
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, because a Parcel holds no
     * field names and a mismatch shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(title)
        parcel.writeString(sessions)
        parcel.writeString(option)
        parcel.writeString(start)
        parcel.writeString(end)
        parcel.writeInt(leftDays)
        parcel.writeInt(freezesTime)
        parcel.writeString(statusX)
        parcel.writeString(packageActiveId)
        parcel.writeInt(freezeStatus)
        parcel.writeString(packageID)
        parcel.writeString(optionID)
        parcel.writeString(price)
        parcel.writeString(poDuration)
        parcel.writeString(defaultCurrency)
        // The Boolean travels as an Int, 1 for true and 0 for false, and is decoded with a nonzero
        // check on read.
        parcel.writeInt(if (isAllowUnFreeze) 1 else 0)
    }

    /**
     * Creates instances and arrays of [ActivePackage] from a [Parcel].
     */
    class Creator : Parcelable.Creator<ActivePackage> {
        override fun createFromParcel(source: Parcel): ActivePackage {
            // The ninth value fills the non-null packageActiveId, so a null string read there
            // throws NullPointerException.
            return ActivePackage(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readString()!!,
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ActivePackage?> {
            return arrayOfNulls<ActivePackage>(size)
        }
    }

    companion object {

        /**
         * JvmField makes CREATOR a plain static field, which is the form Android needs to find it
         * when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ActivePackage> = Creator()
    }
}
