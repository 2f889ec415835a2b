/*
 * A drop-in friend record that Gson reads from JSON and Android can pass along as a Parcelable.
 * writeToParcel and createFromParcel must keep the same field order, because the parcel stores
 * values without their names.
 */
package com.alteren.network.responsedaos

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DropInFriend(
    @SerializedName("attended") val attended: Boolean,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("dropinId") val dropinId: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("status") val status: Int,
    @SerializedName("updatedAt") val updatedAt: String
) : Parcelable {

    /**
     * The attended flag is written as the int 1 or 0 and read back as true for any nonzero value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (attended) 1 else 0)
        parcel.writeString(createdAt)
        parcel.writeInt(dropinId)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(status)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DropInFriend> {
        override fun createFromParcel(parcel: Parcel): DropInFriend {
            // Values are read in the same order they were written; a null string in the parcel
            // throws on the !! here.
            return DropInFriend(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DropInFriend?> {
            return arrayOfNulls(size)
        }
    }

}
