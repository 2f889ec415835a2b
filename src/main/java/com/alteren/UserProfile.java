/*
 * Gson model of a user profile, with each field mapped to the JSON key in its @SerializedName.
 * Gson reads and writes the private fields by reflection, so fields without accessors still
 * round-trip. A key missing from the JSON leaves its field null, and by default Gson omits null
 * fields when serializing. The getters and setters expose only part of the fields to app code.
 */
package com.alteren;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class UserProfile {
    @SerializedName("address")
    private String address;
    @SerializedName("bio")
    private String bio;
    @SerializedName("city")
    private String city;
    @SerializedName("covidDate")
    private String covidDate;
    @SerializedName("covidStatus")
    private String covidStatus;
    @SerializedName("dateOfBirth")
    private String dateOfBirth;
    @SerializedName("email")
    private String email;
    @SerializedName("emergencyContact")
    private String emergencyContact;
    @SerializedName("emergencyEmail")
    private String emergencyEmail;
    @SerializedName("emergencyMobilePhone")
    private String emergencyMobilePhone;
    @SerializedName("facebook")
    private String facebook;
    @SerializedName("firstname")
    private String firstname;
    @SerializedName("gender")
    private String gender;
    @SerializedName("google")
    private String google;
    @SerializedName("homePhone")
    private String homePhone;
    @SerializedName("instagram")
    private String instagram;
    @SerializedName("lastname")
    private String lastname;
    /**
     * The JSON key is spelled linkdin while the field is linkedin; the key, not the field name,
     * must match the payload.
     */
    @SerializedName("linkdin")
    private String linkedin;
    @SerializedName("occupation")
    private String occupation;
    @SerializedName("password")
    private String password;
    @SerializedName("phone")
    private String phone;
    @SerializedName("phoneCountryCode")
    private String phoneCountryCode;
    @SerializedName("postcode")
    private String postcode;
    @SerializedName("profileImage")
    private String profileImage;
    @SerializedName("relationship")
    private String relationship;
    /**
     * Deserialized as a list of strings; null when the key is absent.
     */
    @SerializedName("roles")
    private List<String> roles;
    @SerializedName("twitter")
    private String twitter;
    @SerializedName("workPhone")
    private String workPhone;

    /**
     * Getters return the stored value as is, so any of them may return null.
     */
    public final String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstname() {
        return this.firstname;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getLastname() {
        return this.lastname;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getPhoneCountryCode() {
        return this.phoneCountryCode;
    }

    /**
     * address, city and postcode have setters but no getters in this class; Gson still writes
     * their values when serializing.
     */
    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public final void setPostcode(String postcode) {
        this.postcode = postcode;
    }
}
