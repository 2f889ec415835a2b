package com.alteren;

import android.os.Parcel;
import android.os.Parcelable;

import com.alteren.network.responsedaos.ClientMedicalDetailsDao;
import com.alteren.network.responsedaos.ClientProfileDetailsDao;
import com.alteren.network.responsedaos.ClientsDao;

import java.util.ArrayList;

/**
 * What the edit screen of a client's details is opened with: the client, the rows to edit, and
 * the profile details (when the profile is edited) or the medical details (when the medical
 * record is edited).
 */
public final class ClientDetailsState implements Parcelable {
    public static final Parcelable.Creator<ClientDetailsState> CREATOR = new Parcelable.Creator<ClientDetailsState>() {
        @Override
        public ClientDetailsState createFromParcel(Parcel parcel) {
            ClientsDao.Client client = parcel.readParcelable(ClientsDao.Client.class.getClassLoader());
            ArrayList<ClientDetail> fields = parcel.createTypedArrayList(ClientDetail.CREATOR);
            boolean profile = parcel.readInt() != 0;
            ClientMedicalDetailsDao.ClientMedicalDetails medical = parcel.readParcelable(
                    ClientMedicalDetailsDao.ClientMedicalDetails.class.getClassLoader());
            // The profile details are not parcelable: a restored profile edit starts from empty
            // details, which the rows fill when saving.
            return new ClientDetailsState(client, fields,
                    profile ? new ClientProfileDetailsDao.ClientProfileDetails() : null, medical, 0);
        }

        @Override
        public ClientDetailsState[] newArray(int size) {
            return new ClientDetailsState[size];
        }
    };

    public final ClientsDao.Client client;
    public final ArrayList fields;
    public final ClientProfileDetailsDao.ClientProfileDetails profileDetails;
    public final ClientMedicalDetailsDao.ClientMedicalDetails medicalDetails;

    /** Bit 4 of mask leaves profileDetails null, bit 8 leaves medicalDetails null. */
    public ClientDetailsState(ClientsDao.Client client, ArrayList fields,
            ClientProfileDetailsDao.ClientProfileDetails profileDetails,
            ClientMedicalDetailsDao.ClientMedicalDetails medicalDetails, int mask) {
        this.client = client;
        this.fields = fields;
        this.profileDetails = (mask & 4) != 0 ? null : profileDetails;
        this.medicalDetails = (mask & 8) != 0 ? null : medicalDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(client, flags);
        dest.writeTypedList(fields);
        dest.writeInt(profileDetails != null ? 1 : 0);
        dest.writeParcelable(medicalDetails, flags);
    }
}
