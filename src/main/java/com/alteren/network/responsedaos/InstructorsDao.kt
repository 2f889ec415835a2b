/*
 * Holds the parsed instructor-list response: Gson maps each JSON key named in SerializedName onto
 * a property, and each instructor is Parcelable so it can travel through Android Bundles and
 * Intents.
 */
package com.alteren.network.responsedaos

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The list comes from the top-level "data" key. Gson fills properties by reflection, so a missing
 * key can leave a non-null-typed property null at runtime.
 */
data class InstructorsDao(
        @SerializedName("data") val instructors : ArrayList<Instructor>
): BaseDao(){
    /**
     * Parcelize generates the Parcelable code from the constructor properties. Only dateOfBirth
     * and gender are declared nullable. The date fields stay as raw strings and are not parsed
     * here.
     */
    @Parcelize
    data class Instructor(
            @SerializedName("address") val address: String,
            @SerializedName("bio") val bio: String,
            @SerializedName("city") val city: String,
            @SerializedName("created") val created: String,
            @SerializedName("dateOfBirth") val dateOfBirth: String?,
            @SerializedName("email") val email: String,
            @SerializedName("emergencyContact") val emergencyContact: String,
            @SerializedName("emergencyEmail") val emergencyEmail: String,
            @SerializedName("emergencyMobilePhone") val emergencyMobilePhone: String,
            @SerializedName("facebook") val facebook: String,
            @SerializedName("firstname") val firstname: String,
            @SerializedName("gender") val gender: String?,
            @SerializedName("google") val google: String,
            @SerializedName("homePhone") val homePhone: String,
            @SerializedName("id") val id: Int,
            @SerializedName("instagram") val instagram: String,
            @SerializedName("lastname") val lastname: String,
            @SerializedName("linkdin") val linkdin: String,
            @SerializedName("occupation") val occupation: String,
            @SerializedName("phone") val phone: String,
            @SerializedName("postcode") val postcode: String,
            @SerializedName("profileImage") val profileImage: String,
            @SerializedName("relationship") val relationship: String,
            @SerializedName("roles") val roles: List<String>,
            @SerializedName("twitter") val twitter: String,
            @SerializedName("updated") val updated: String,
            @SerializedName("workPhone") val workPhone: String
    ) : Parcelable
}
