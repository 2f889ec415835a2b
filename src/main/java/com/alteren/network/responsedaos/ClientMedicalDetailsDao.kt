/*
 * Gson maps a response's "data" object onto ClientMedicalDetails through the SerializedName keys.
 * The same class implements Parcelable so it can be written to and rebuilt from a Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in one fixed order. The CREATOR
 * companion is how Android reaches that constructor when rebuilding an instance.
 */
package com.alteren.network.responsedaos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * medicalDetails is filled from the "data" key of the response.
 */
class ClientMedicalDetailsDao (
    @SerializedName("data") var medicalDetails: ClientMedicalDetails
): BaseDao(){
    /**
     * Every field is nullable, so a key absent from the JSON leaves its field null. The Int fields
     * therefore need flag encoding when parceled.
     */
    data class ClientMedicalDetails(
        @SerializedName("id") var id: Int?,
        @SerializedName("customerId") var customerId: Int?,
        @SerializedName("asthma") var asthma: String?,
        @SerializedName("chronicDiseases") var chronicDiseases: String?,
        @SerializedName("exerciseLimitations") var exerciseLimitations: String?,
        @SerializedName("height") var height: Int?,
        @SerializedName("hypertantion") var hypertantion: String?,
        @SerializedName("hypotention") var hypotention: String?,
        @SerializedName("lastCheckUp") var lastCheckUp: String?,
        @SerializedName("medications") var medications: String?,
        @SerializedName("neckDescription") var neckDescription: String?,
        @SerializedName("neckProblems") var neckProblems: String?,
        @SerializedName("remarks") var remarks: String?,
        @SerializedName("smoker") var smoker: String?,
        @SerializedName("weight") var weight: Int?
    )
    : Parcelable {
        // Nullable ints are stored as a presence flag (0 = null) followed by the value.
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt())

        /**
         * Writes fields in exactly the order the Parcel constructor reads them: id, customerId,
         * three strings, height, eight strings, weight. Moving or adding a field on one side only
         * shifts every later read. For example, id = 5 writes 1 then 5, while id = null writes
         * just 0 and the reader skips its second readInt.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Copying the var into a local lets the null check smart-cast it to Int for writeInt.
            val id = this.id
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            val customerId = this.customerId
            if (customerId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(customerId)
            }
            // Strings need no flag because writeString records null itself.
            parcel.writeString(asthma)
            parcel.writeString(chronicDiseases)
            parcel.writeString(exerciseLimitations)
            val height = this.height
            if (height == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(height)
            }
            parcel.writeString(hypertantion)
            parcel.writeString(hypotention)
            parcel.writeString(lastCheckUp)
            parcel.writeString(medications)
            parcel.writeString(neckDescription)
            parcel.writeString(neckProblems)
            parcel.writeString(remarks)
            parcel.writeString(smoker)
            val weight = this.weight
            if (weight == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(weight)
            }
        }

        /**
         * 0 declares that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so it compiles to the static field that Parcelable unmarshalling looks up.
         */
        companion object CREATOR : Parcelable.Creator<ClientMedicalDetails> {
            override fun createFromParcel(parcel: Parcel): ClientMedicalDetails {
                return ClientMedicalDetails(parcel)
            }

            /**
             * Returns size slots, all null, for callers that read typed arrays.
             */
            override fun newArray(size: Int): Array<ClientMedicalDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
