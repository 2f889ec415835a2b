/*
 * Represents a package entry read from the JSON keys "package_id", "Package" and
 * "IsStarterPackage". It is also Parcelable, so an instance can pass between Android components.
 * The Parcel constructor and writeToParcel must read and write the same three values in the same
 * order: int, then string, then byte.
 */
package com.alteren.network.responsedaos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Packages implements Parcelable {
    @SerializedName("package_id")
    private int packageId;
    @SerializedName("Package")
    private String Package;
    @SerializedName("IsStarterPackage")
    private boolean IsStarterPackage;

    // Parcelable boilerplate

    public Packages(Parcel in) {
        packageId = in.readInt();
        Package = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        IsStarterPackage = in.readByte() != 0;
    }

    /**
     * Android uses this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<Packages> CREATOR = new Creator<Packages>() {
        @Override
        public Packages createFromParcel(Parcel in) {
            return new Packages(in);
        }

        @Override
        public Packages[] newArray(int size) {
            return new Packages[size];
        }
    };

    // Regular getters/setters boilerplate

    public String getPackage() {
        return Package;
    }

    /**
     * Returns the int id as decimal text, so 42 gives "42"; appending the empty string adds
     * nothing.
     */
    public String getPackageId() {
        return new StringBuilder().append(packageId).append("").toString();
    }

    public boolean isIsStarterPackage() {
        return IsStarterPackage;
    }

    public void setIsStarterPackage(boolean isStarterPackage) {
        IsStarterPackage = isStarterPackage;
    }

    public void setPackage(String aPackage) {
        Package = aPackage;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reordering these writes without the same change in the Parcel constructor would make
        // each field read another field's bytes.
        dest.writeInt(packageId);
        dest.writeString(Package);
        dest.writeByte((byte) (IsStarterPackage ? 1 : 0));
    }
}
