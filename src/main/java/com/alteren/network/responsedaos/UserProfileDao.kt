/*
 * Holds a user profile parsed from a JSON response, where the profile sits under the "data" key,
 * and lets that profile be passed through an Android Parcel. UserProfile keeps each JSON key in a
 * mutable field. A Parcel stores values without names, so writeToParcel and
 * CREATOR.createFromParcel must walk the fields in the same order, which is also the constructor's
 * parameter order. The gym and package lists carry their own nested parcel data, and each list is
 * written and read in a different style.
 */
package com.alteren.network.responsedaos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * userProfile is null when the response has no "data" value or that value is JSON null.
 */
class UserProfileDao(
    @SerializedName("data")
    val userProfile: UserProfile?
) : BaseDao() {

    /**
     * Every field is a var, so it can be changed after parsing. The data class's equals, hashCode
     * and copy cover all the constructor fields, including both lists.
     */
    data class UserProfile(

        @SerializedName("stipePublicKey")
        var stripePublicKey: String? = null,

        @SerializedName("hasWorkoutAccess")
        var isHasWorkoutAccess: Boolean = false,

        @SerializedName("cal_allowed_weeks")
        var calAllowedWeeks: String? = null,

        @SerializedName("cal_allowed_days")
        var calAllowedDays: Int = 0,

        @SerializedName("cal_visibility_days")
        var calendarVisibleDays: Int = 0,

        @SerializedName("email")
        var email: String? = null,

        @SerializedName("must_update")
        var isMustUpdate: Boolean = false,

        @SerializedName("is_update_mandatory")
        var isIsUpdateMandatory: Boolean = false,

        @SerializedName("last_version")
        var lastVersion: String? = null,

        @SerializedName("version_description")
        var versionDescription: String? = null,

        @SerializedName("calendar_days_ahead")
        var calendarDaysAhead: Int = 0,

        @SerializedName("user_id")
        var userId: Int = 0,

        @SerializedName("first_name")
        var firstName: String? = null,

        @SerializedName("gym_id")
        var gymId: Int = 0,

        @SerializedName("gymname")
        var gymname: String? = null,

        @SerializedName("last_name")
        var lastName: String? = null,

        @SerializedName("contact")
        var contact: String? = null,

        @SerializedName("gender")
        var gender: String? = null,

        @SerializedName("dob")
        var dob: String? = null,

        @SerializedName("bio")
        var bio: String? = null,

        @SerializedName("address")
        var address: String? = null,

        @SerializedName("city")
        var city: String? = null,

        @SerializedName("zip")
        var zip: String? = null,

        @SerializedName("facebook")
        var facebook: String? = null,

        @SerializedName("instagram")
        var instagram: String? = null,

        @SerializedName("linkedin")
        var linkedin: String? = null,

        @SerializedName("googlePlus")
        var googlePlus: String? = null,

        @SerializedName("twitter")
        var twitter: String? = null,

        @SerializedName("occupation")
        var occupation: String? = null,

        @SerializedName("type")
        var type: String? = null,

        @SerializedName("member_since")
        var memberSince: String? = null,

        @SerializedName("image")
        var image: String? = null,

        @SerializedName("gyms")
        var gyms: List<Gym>? = null,

        @SerializedName("active_packages")
        var activePackages: List<ActivePackage>? = null
    ) : Parcelable {

        // Returns 0 because no field holds a file descriptor, so no special content flag is
        // reported.
        override fun describeContents(): Int {
            return 0
        }

        // Writes each field in constructor order. Strings may be null, because writeString accepts
        // null and readString gives it back.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(stripePublicKey)
            // Booleans go into the parcel as 1 or 0, and the reader treats any nonzero int as
            // true.
            parcel.writeInt(if (isHasWorkoutAccess) 1 else 0)
            parcel.writeString(calAllowedWeeks)
            parcel.writeInt(calAllowedDays)
            parcel.writeInt(calendarVisibleDays)
            parcel.writeString(email)
            parcel.writeInt(if (isMustUpdate) 1 else 0)
            parcel.writeInt(if (isIsUpdateMandatory) 1 else 0)
            parcel.writeString(lastVersion)
            parcel.writeString(versionDescription)
            parcel.writeInt(calendarDaysAhead)
            parcel.writeInt(userId)
            parcel.writeString(firstName)
            parcel.writeInt(gymId)
            parcel.writeString(gymname)
            parcel.writeString(lastName)
            parcel.writeString(contact)
            parcel.writeString(gender)
            parcel.writeString(dob)
            parcel.writeString(bio)
            parcel.writeString(address)
            parcel.writeString(city)
            parcel.writeString(zip)
            parcel.writeString(facebook)
            parcel.writeString(instagram)
            parcel.writeString(linkedin)
            parcel.writeString(googlePlus)
            parcel.writeString(twitter)
            parcel.writeString(occupation)
            parcel.writeString(type)
            parcel.writeString(memberSince)
            parcel.writeString(image)
            // Lists are written as a presence flag, then the size and the items
            val gyms = this.gyms
            // A null list writes only 0, while an empty list writes 1 and then 0. A list of two
            // gyms writes 1, 2 and then the two gyms, so the reader can tell a null list from an
            // empty one.
            if (gyms == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(gyms.size)
                for (gym in gyms) {
                    // writeParcelable also records each gym's class name, which is why the reader
                    // uses readParcelable with a class loader to rebuild it.
                    parcel.writeParcelable(gym, flags)
                }
            }
            val activePackages = this.activePackages
            if (activePackages == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(activePackages.size)
                for (activePackage in activePackages) {
                    // Packages are written inline without a class name, so the reader must call
                    // ActivePackage.CREATOR directly. Changing only one side to writeParcelable
                    // would shift every value read after this point.
                    activePackage.writeToParcel(parcel, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<UserProfile> {
            /**
             * The suppression covers the unchecked cast of the gym list from ArrayList<Gym?> to
             * List<Gym>.
             */
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): UserProfile {
                // Arguments are read by position and must match the write order one for one.
                // Adding a field means inserting it at the same place in the constructor, in
                // writeToParcel and here.
                return UserProfile(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = ArrayList<Gym?>(size)
                        for (i in 0 until size) {
                            // readParcelable is given this class's loader so it can find the Gym
                            // class named in the parcel. Its result is nullable, so the list is
                            // built as Gym? and cast afterwards.
                            list.add(parcel.readParcelable<Gym>(UserProfile::class.java.classLoader))
                        }
                        list as List<Gym>
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // The size read just before serves as both the initial capacity and the
                        // loop count.
                        val list = ArrayList<ActivePackage>(size)
                        for (i in 0 until size) {
                            list.add(ActivePackage.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                )
            }

            /**
             * Returns an array of the requested length with every slot null.
             */
            override fun newArray(size: Int): Array<UserProfile?> {
                return arrayOfNulls(size)
            }
        }

    }

}
