/*
 * Models the event-details response. Gson fills eventDetails from the "data" key, validate adds a
 * check on the nested error, and EventDetails holds the event, room, coach, booking and package
 * fields. Several server flags arrive as Ints or "yes"/"no" strings and are read through Boolean
 * accessors. EventDetails is also Parcelable by hand, so writeToParcel and
 * Creator.createFromParcel must move every field in the same order and encoding. Nullable nested
 * values and lists are preceded by a 0/1 presence marker.
 */
package com.alteren.network.responsedaos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

class EventDetailsDao : BaseDao() {
    /**
     * Filled from the "data" key of the JSON body and stays null when that key is missing.
     */
    @SerializedName("data")
    var eventDetails: EventDetails? = null

    override fun validate(): Boolean {
        // The base check must pass, and no nested error may be present. A missing eventDetails
        // makes the safe call yield null, so that case passes this second half.
        return super.validate() && eventDetails?.typError == null
    }

    /**
     * Gson maps each JSON key to a constructor property. frozen, owned and waitingList are private
     * Ints exposed only through the Boolean accessors below, so callers see a flag rather than the
     * raw count. Since this is a data class, equals and copy cover every property listed here.
     */
    data class EventDetails(@SerializedName("zoomId") var zoomId: String? = null,
                            @SerializedName("error") var typError: TypApiError? = null,
                            @SerializedName("title") var title: String? = null,
                            @SerializedName("start") var start: String? = null,
                            @SerializedName("end") var end: String? = null,
                            @SerializedName("coachid") var coachId: Int = 0,
                            @SerializedName("credits") var credits: Int = 0,
                            @SerializedName("onlineType") var onlineType: Int = 0,
                            @SerializedName("color") var color: String? = null,
                            @SerializedName("cover") val cover: String? = null,
                            @SerializedName("isOnlineClass") var isOnlineClass: Boolean = false,
                            @SerializedName("video_url") var videoUrl: String? = null,
                            @SerializedName("videoId") var videoId: String? = null,
                            @SerializedName("streamurl") private val streamurl: String? = null,
                            @SerializedName("status") val statusX: Int = 0,
                            @SerializedName("description") var description: String? = null,
                            @SerializedName("roomCapacity") var roomCapacity: Int = 0,
                            @SerializedName("waiting_list") private var waitingList: Int = 0,
        // 0 = no ; >0 = yes
                            @SerializedName("waiting_list_booked") var waitingListBooked: Int = 0,
                            @SerializedName("waiting_list_available") var waitingListAvailable: Int = 0,
                            @SerializedName("expired") var expired: Int = 0,
                            @SerializedName("frozen") private var frozen: Int = 0,
                            @SerializedName("owned") private var owned: Int = 0,
                            @SerializedName("usercredits") var usercredits: Int = 0,
                            @SerializedName("coach") var coach: String? = null,
                            @SerializedName("coachimage") var coachimage: String? = null,
                            @SerializedName("experience") var experience: String? = null,
                            @SerializedName("roomname") var roomname: String? = null,
                            @SerializedName("roomImage") var roomImage: String? = null,
                            @SerializedName("roomDescription") var roomDescription: String? = null,
                            @SerializedName("booked") var booked: Int = 0,
                            @SerializedName("seatsleft") var seatsleft: Int = 0,
                            @SerializedName("eventimage") var eventimage: String? = null,
                            @SerializedName("ownerid") var ownerid: Int = 0,
                            @SerializedName("event_booked") var eventBooked: String? = null,
        //Yes, No
                            @SerializedName("packages") var packages: List<Packages>? = null,
                            @SerializedName("package_active_id") var packageActiveId: String? = null,
                            @SerializedName("in_wating_list") var isRegisteredInWaitingList: Boolean = false,
        // inscrito en la lista de espera del evento
                            @SerializedName("classId") val classId: Int = 0,
                            @SerializedName("allowDropIn") val allowDropIn: Boolean = false,
                            @SerializedName("dropInPrice") var dropInPrice: Float = 0.0f,
                            @SerializedName("prepay") val prepay: Boolean = false,
        // registration possibility
                            @SerializedName("canRegister") val canRegister: Boolean = false,
                            @SerializedName("hasNoSubscription") val hasNoSubscription: Boolean = false,
                            @SerializedName("dropinReservations") var dropinReservations: List<DropinReservation>? = null,
                            @SerializedName("eventId") val eventId: Int = 0) : Parcelable {

        // Only a strictly positive value counts as frozen, so 0 and any negative value give false.
        fun getFrozen(): Boolean {
            return frozen > 0
        }

        // Stores the raw Int, so passing 2 is later read back as true by getFrozen.
        fun setFrozen(frozen: Int) {
            this.frozen = frozen
        }

        // Same rule as getFrozen: true only when waitingList > 0.
        fun getWaitingList(): Boolean {
            return waitingList > 0
        }

        fun setWaitingList(waitingList: Int) {
            this.waitingList = waitingList
        }

        // True only when owned > 0; a server value of 0 or below gives false.
        fun isOwned(): Boolean {
            return owned > 0
        }

        fun setOwned(owned: Int) {
            this.owned = owned
        }

        // Compares after lowercasing, so "Yes", "YES" and "yes" all give true, while null or "No"
        // give false.
        fun isEnrolled(): Boolean {
            return eventBooked?.lowercase() == "yes"
        }

        // Always writes lowercase "yes" or "no", which isEnrolled reads back correctly.
        fun setEnrolled(enrolled: Boolean) {
            this.eventBooked = if (enrolled) "yes" else "no"
        }

        // Unlike the flags above, this tests != 0, so a negative booked value also gives true.
        fun getBooked(): Boolean {
            return booked != 0
        }

        // Formats the Int as text; the default coachId of 0 returns "0", not an empty string.
        fun getCoachId(): String {
            return "$coachId"
        }

        fun getOwnerid(): String {
            return "$ownerid"
        }

        // Encodes the Boolean as 1 or 0 in the public Int property waitingListBooked.
        fun setWaitingListBooked(waitingListBooked: Boolean) {
            this.waitingListBooked = if (waitingListBooked) 1 else 0
        }

        // The order of writes here is the contract that createFromParcel reads against. Inserting,
        // removing or reordering a field in one method but not the other shifts every later read.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(zoomId)
            // A presence marker goes before the nested error: 0 means null and nothing follows; 1
            // means the error's own parcel data follows.
            if (typError == null) {
                parcel.writeInt(0)
            }
            else {
                parcel.writeInt(1)
                typError!!.writeToParcel(parcel, flags)
            }
            parcel.writeString(title)
            parcel.writeString(start)
            parcel.writeString(end)
            parcel.writeInt(coachId)
            parcel.writeInt(credits)
            parcel.writeInt(onlineType)
            parcel.writeString(color)
            parcel.writeString(cover)
            // Booleans travel as Int 1 or 0, and the reader turns them back with != 0.
            parcel.writeInt(if (isOnlineClass) 1 else 0)
            parcel.writeString(videoUrl)
            parcel.writeString(videoId)
            parcel.writeString(streamurl)
            parcel.writeInt(statusX)
            parcel.writeString(description)
            parcel.writeInt(roomCapacity)
            parcel.writeInt(waitingList)
            parcel.writeInt(waitingListBooked)
            parcel.writeInt(waitingListAvailable)
            parcel.writeInt(expired)
            parcel.writeInt(frozen)
            parcel.writeInt(owned)
            parcel.writeInt(usercredits)
            parcel.writeString(coach)
            parcel.writeString(coachimage)
            parcel.writeString(experience)
            parcel.writeString(roomname)
            parcel.writeString(roomImage)
            parcel.writeString(roomDescription)
            parcel.writeInt(booked)
            parcel.writeInt(seatsleft)
            parcel.writeString(eventimage)
            parcel.writeInt(ownerid)
            parcel.writeString(eventBooked)
            // A null list writes only 0. A list of two writes 1, then 2, then two parcelables. An
            // empty list writes 1 then 0, so the reader can tell null from empty.
            if (packages == null) {
                parcel.writeInt(0)
            }
            else {
                parcel.writeInt(1)
                parcel.writeInt(packages!!.size)
                // writeParcelable records each element's class name with its data, which
                // readParcelable on the other side needs.
                packages!!.forEach { parcel.writeParcelable(it, flags) }
            }
            parcel.writeString(packageActiveId)
            parcel.writeInt(if (isRegisteredInWaitingList) 1 else 0)
            parcel.writeInt(classId);
            parcel.writeInt(if (allowDropIn) 1 else 0)
            parcel.writeFloat(dropInPrice)
            parcel.writeInt(if (prepay) 1 else 0)
            parcel.writeInt(if (canRegister) 1 else 0)
            parcel.writeInt(if (hasNoSubscription) 1 else 0)
            // Uses the same marker-then-size layout as packages.
            if (dropinReservations == null) {
                parcel.writeInt(0)
            }
            else {
                parcel.writeInt(1)
                parcel.writeInt(dropinReservations!!.size)
                // Elements are written with their own writeToParcel and no class name, which
                // matches the reader calling the DropinReservation creator directly.
                dropinReservations!!.forEach(fun(dropinReservation: DropinReservation?) {
                    dropinReservation?.writeToParcel(parcel, flags)
                })
            }
            // Written last, so it must also be the final argument read in createFromParcel.
            parcel.writeInt(eventId)
        }

        // 0 means the parcel holds no file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<EventDetails> {
            override fun createFromParcel(parcel: Parcel): EventDetails {
                // Arguments follow the constructor's parameter order, which matches the write
                // order above. Each readInt or readString therefore consumes exactly the value
                // that writeToParcel put in that slot.
                return EventDetails(parcel.readString(),
                                    if (parcel.readInt() == 0) null else
                                        TypApiError.CREATOR.createFromParcel(parcel),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readInt(),
                                    parcel.readInt(),
                                    parcel.readInt(),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readInt() != 0,
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readInt(),
                                    parcel.readString(),
                                    parcel.readInt(),
                                    parcel.readInt(),
                                    parcel.readInt(),
                                    parcel.readInt(),
                                    parcel.readInt(),
                                    parcel.readInt(),
                                    parcel.readInt(),
                                    parcel.readInt(),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readInt(),
                                    parcel.readInt(),
                                    parcel.readString(),
                                    parcel.readInt(),
                                    parcel.readString(),
                                    if (parcel.readInt() == 0) null else {
                                        // Reached only when the marker was 1. The next Int is the
                                        // element count, for example 2 for a two-package list.
                                        val packagesSize = parcel.readInt()
                                        val packagesList = ArrayList<Packages?>(packagesSize)
                                        for (i in 0 until packagesSize) {
                                            // Uses this class's class loader so readParcelable can
                                            // resolve the Packages class named in the parcel.
                                            packagesList.add(parcel.readParcelable(EventDetails::class.java.classLoader))
                                        }
                                        // The list is built as List<Packages?> because
                                        // readParcelable returns a nullable value, then it is cast
                                        // to the non-null element type that the constructor
                                        // expects.
                                        @Suppress("UNCHECKED_CAST")
                                        (packagesList as List<Packages>)
                                    },
                                    parcel.readString(),
                                    parcel.readInt() != 0,
                                    parcel.readInt(),
                                    parcel.readInt() != 0,
                                    parcel.readFloat(),
                                    parcel.readInt() != 0,
                                    parcel.readInt() != 0,
                                    parcel.readInt() != 0,
                                    if (parcel.readInt() == 0) null else {
                                        // Reads the count written after the marker; a count of 0
                                        // yields an empty list rather than null.
                                        val reservationsSize = parcel.readInt()
                                        val reservationsList = ArrayList<DropinReservation>(reservationsSize)
                                        for (i in 0 until reservationsSize) {
                                            // Gets DropinReservation's CREATOR through
                                            // kotlinx.parcelize and reads one element straight
                                            // from the stream, mirroring the plain writeToParcel
                                            // calls in the writer.
                                            reservationsList.add(parcelableCreator<DropinReservation>().createFromParcel(parcel))
                                        }
                                        reservationsList
                                    },
                                    parcel.readInt())
            }

            /**
             * Returns an array of the requested size with every slot null, as Parcelable.Creator
             * requires.
             */
            override fun newArray(size: Int): Array<EventDetails?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EventDetails> = Creator()
        }
    }
}
