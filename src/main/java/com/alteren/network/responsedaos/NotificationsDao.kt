/*
 * Describes a notifications response that Gson fills from JSON, and lets each nested record be
 * passed through an Android Parcel. NotificationsDao holds the list read from the "data" key, and
 * each entry nests context, customer and profile records. Every nested type writes its fields in a
 * fixed order in writeToParcel, and its Creator reads them back in exactly that order. A nested
 * record is written inline through its own writeToParcel and read back through its own CREATOR,
 * with no length or marker between records. Because of this, any reordering of writes or reads on
 * one side must be matched on the other.
 */
package com.alteren.network.responsedaos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only the list is bound here; this outer class does not implement Parcelable, so only the nested
 * records can be parcelled.
 */
class NotificationsDao (
    @SerializedName(value = "data") val notifications: List<Notification>
): BaseDao() {

    /**
     * Parcel layout: createdAt, id, message, then all NotificationData fields inline, then
     * notificationStatus, notificationType, profileId and updatedAt.
     */
    data class Notification(
        @SerializedName(value = "createdAt") val createdAt: String,
        @SerializedName(value = "id") val id: Int,
        @SerializedName(value = "message") val message: String,
        @SerializedName(value = "notificationData") val notificationData: NotificationData,
        @SerializedName(value = "notificationStatus") val notificationStatus: Int,
        @SerializedName(value = "notificationType") val notificationType: Int,
        @SerializedName(value = "profileId") val profileId: String,
        @SerializedName(value = "updatedAt") val updatedAt: String
    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(createdAt)
            parcel.writeInt(id)
            parcel.writeString(message)
            // Nothing marks where the nested record begins or ends, so createFromParcel must call
            // NotificationData.CREATOR at exactly this point in the sequence.
            notificationData.writeToParcel(parcel, flags)
            parcel.writeInt(notificationStatus)
            parcel.writeInt(notificationType)
            parcel.writeString(profileId)
            parcel.writeString(updatedAt)
        }

        /**
         * Zero declares that no file descriptors are carried; the same holds for every type below.
         */
        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Notification> {
            override fun createFromParcel(parcel: Parcel): Notification {
                // Reads follow the write order in writeToParcel. Each !! throws
                // NullPointerException if a null string was written, so every string field must be
                // non-null when parcelled.
                return Notification(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    NotificationData.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            /**
             * Returns an empty typed array of the requested size for the framework to fill.
             */
            override fun newArray(size: Int): Array<Notification?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Notification> = Creator()
        }
    }

    /**
     * Has no values of its own in the parcel; its form is the Context, Customer and Profile
     * layouts placed back to back.
     */
    data class NotificationData(
        @SerializedName(value = "context") val context: Context,
        @SerializedName(value = "customer") val customer: Customer,
        @SerializedName(value = "profile") val profile: Profile
    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            context.writeToParcel(parcel, flags)
            customer.writeToParcel(parcel, flags)
            profile.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<NotificationData> {
            override fun createFromParcel(parcel: Parcel): NotificationData {
                // Must read in the order context, customer, profile to match writeToParcel. A
                // swapped pair would make Customer's reader start inside Context's bytes.
                return NotificationData(
                    Context.CREATOR.createFromParcel(parcel),
                    Customer.CREATOR.createFromParcel(parcel),
                    Profile.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<NotificationData?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NotificationData> = Creator()
        }
    }

    /**
     * Layout: int, string, int, string, int, in the order customerId, name, packageId,
     * packageName, profileId.
     */
    data class Context (
        @SerializedName(value = "customerId") val customerId: Int,
        @SerializedName(value = "name") val name: String,
        @SerializedName(value = "packageId") val packageId: Int,
        @SerializedName(value = "packageName") val packageName: String,
        @SerializedName(value = "profileId") val profileId: Int
    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(customerId)
            parcel.writeString(name)
            parcel.writeInt(packageId)
            parcel.writeString(packageName)
            parcel.writeInt(profileId)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Context> {
            override fun createFromParcel(parcel: Parcel): Context {
                return Context(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Context?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Context> = Creator()
        }
    }

    /**
     * Layout: createdAt, id, isDeleted as an int, profileId, status, updatedAt.
     */
    data class Customer (
        @SerializedName(value = "createdAt") val createdAt: String,
        @SerializedName(value = "id") val id: Int,
        @SerializedName(value = "isDeleted") val isDeleted: Boolean,
        @SerializedName(value = "profileId") val profileId: Int,
        @SerializedName(value = "status") val status: Int,
        @SerializedName(value = "updatedAt") val updatedAt: String
    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(createdAt)
            parcel.writeInt(id)
            // The Boolean travels as an int flag. For example, true writes 1, and the reader's
            // readInt() != 0 turns that back into true.
            parcel.writeInt(if (isDeleted) 1 else 0)
            parcel.writeInt(profileId)
            parcel.writeInt(status)
            parcel.writeString(updatedAt)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Customer> {
            override fun createFromParcel(parcel: Parcel): Customer {
                // The third read decodes the flag, so any nonzero int becomes true and only 0
                // becomes false.
                return Customer(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Customer?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Customer> = Creator()
        }
    }

    /**
     * Has the longest layout: twelve strings and two ints. id is the sixth value and userId is the
     * last, and the rest are strings in declaration order.
     */
    data class Profile (
        @SerializedName(value = "address") val address: String,
        @SerializedName(value = "city") val city: String,
        @SerializedName(value = "createdAt") val createdAt: String,
        @SerializedName(value = "email") val email: String,
        @SerializedName(value = "firstname") val firstname: String,
        @SerializedName(value = "id") val id: Int,
        @SerializedName(value = "language") val language: String,
        @SerializedName(value = "lastname") val lastname: String,
        @SerializedName(value = "phone") val phone: String,
        @SerializedName(value = "phoneCountryCode") val phoneCountryCode: String,
        @SerializedName(value = "postcode") val postcode: String,
        @SerializedName(value = "profileImage") val profileImage: String,
        @SerializedName(value = "updatedAt") val updatedAt: String,
        @SerializedName(value = "userId") val userId: Int
    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(address)
            parcel.writeString(city)
            parcel.writeString(createdAt)
            parcel.writeString(email)
            parcel.writeString(firstname)
            // This is the only int among the first thirteen values. Moving it shifts the type
            // expected at each later position.
            parcel.writeInt(id)
            parcel.writeString(language)
            parcel.writeString(lastname)
            parcel.writeString(phone)
            parcel.writeString(phoneCountryCode)
            parcel.writeString(postcode)
            parcel.writeString(profileImage)
            parcel.writeString(updatedAt)
            parcel.writeInt(userId)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Profile> {
            override fun createFromParcel(parcel: Parcel): Profile {
                // Fourteen reads mirror writeToParcel one for one. If two string reads were
                // swapped, for example city and address, no error would occur but the values would
                // land in the wrong fields. A swapped int and string would desynchronise every
                // later read.
                return Profile(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Profile?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Profile> = Creator()
        }
    }
}
