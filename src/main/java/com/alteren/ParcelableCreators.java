package com.alteren;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ParcelableCreators implements Parcelable.Creator
{
    public final int type;

    public ParcelableCreators(int type) {
        this.type = type;
    }

    public static void writeToParcel(ConnectionRequest connectionRequest, Parcel parcel, int flags) {
        final int start = FormFields.Z(parcel, 20293);
        final int version = connectionRequest.version;
        FormFields.b0(parcel, 1, 4);
        parcel.writeInt(version);
        FormFields.b0(parcel, 2, 4);
        parcel.writeInt(connectionRequest.sessionId);
        FormFields.b0(parcel, 3, 4);
        parcel.writeInt(connectionRequest.serviceType);
        FormFields.X(parcel, 4, connectionRequest.packageName);
        final IBinder token = connectionRequest.token;
        if (token != null) {
            final int binderStart = FormFields.Z(parcel, 5);
            parcel.writeStrongBinder(token);
            FormFields.a0(parcel, binderStart);
        }
        FormFields.Y(parcel, 6, connectionRequest.scopes, flags);
        FormFields.U(parcel, 7, connectionRequest.extras);
        FormFields.V(parcel, 8, connectionRequest.account, flags);
        FormFields.Y(parcel, 10, connectionRequest.features, flags);
        FormFields.Y(parcel, 11, connectionRequest.optionalFeatures, flags);
        FormFields.b0(parcel, 12, 4);
        parcel.writeInt(connectionRequest.flagA ? 1 : 0);
        FormFields.b0(parcel, 13, 4);
        parcel.writeInt(connectionRequest.flagInt);
        final int flagB = connectionRequest.flagB ? 1 : 0;
        FormFields.b0(parcel, 14, 4);
        parcel.writeInt(flagB);
        FormFields.X(parcel, 15, connectionRequest.attributionTag);
        FormFields.a0(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                int endPos = ArrayIterators.d0(parcel);
                Bundle bundle = null;
                Di info = null;
                yt[] features = null;
                int value = 0;
                while (parcel.dataPosition() < endPos) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            bundle = ArrayIterators.u(parcel, header);
                            break;
                        case '\u0002':
                            features = (yt[]) ArrayIterators.z(parcel, header, yt.CREATOR);
                            break;
                        case '\u0003':
                            value = ArrayIterators.V(parcel, header);
                            break;
                        case '\u0004':
                            info = (Di)ArrayIterators.x(parcel, header, Di.CREATOR);
                            break;
                        default:
                            ArrayIterators.Z(parcel, header);
                            break;
                    }
                }
                ArrayIterators.C(parcel, endPos);
                ParcelableBundle result = new ParcelableBundle();
                result.extras = bundle;
                result.values = features;
                result.flags = value;
                result.info = info;
                return result;
            }
            case 1: {
                final int end = ArrayIterators.d0(parcel);
                pV root = null;
                int[] lastIds = null;
                int[] firstIds = null;
                boolean flagA = false;
                boolean flagB = false;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case '\u0001': {
                            root = (pV)ArrayIterators.x(parcel, header, pV.CREATOR);
                            continue;
                        }
                        case '\u0002': {
                            flagA = ArrayIterators.U(parcel, header);
                            continue;
                        }
                        case '\u0003': {
                            flagB = ArrayIterators.U(parcel, header);
                            continue;
                        }
                        case '\u0004': {
                            final int size = ArrayIterators.W(parcel, header);
                            final int dataPosition = parcel.dataPosition();
                            if (size != 0) {
                                firstIds = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition + size);
                                continue;
                            }
                            firstIds = null;
                            continue;
                        }
                        case '\u0005': {
                            value = ArrayIterators.V(parcel, header);
                            continue;
                        }
                        case '\u0006': {
                            final int size = ArrayIterators.W(parcel, header);
                            final int dataPosition = parcel.dataPosition();
                            if (size != 0) {
                                lastIds = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition + size);
                                continue;
                            }
                            lastIds = null;
                            continue;
                        }
                        default: {
                            ArrayIterators.Z(parcel, header);
                            continue;
                        }
                    }
                }
                ArrayIterators.C(parcel, end);
                return new Di(root, flagA, flagB, firstIds, value, lastIds);
            }
            default: {
                int end = ArrayIterators.d0(parcel);
                Scope[] scopes = ConnectionRequest.DEFAULT_SCOPES;
                Bundle extras = new Bundle();
                yt[] features = ConnectionRequest.DEFAULT_FEATURES;
                yt[] optFeatures = features;
                String packageName = null;
                Account account = null;
                IBinder binder = null;
                String attributionTag = null;
                int value = 0;
                int version = 0;
                int kind = 0;
                boolean flagA = false;
                boolean flagB = false;
                int flagInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            value = ArrayIterators.V(parcel, header);
                            break;
                        case '\u0002':
                            version = ArrayIterators.V(parcel, header);
                            break;
                        case '\u0003':
                            kind = ArrayIterators.V(parcel, header);
                            break;
                        case '\u0004':
                            packageName = ArrayIterators.y(parcel, header);
                            break;
                        case '\u0005':
                            int size = ArrayIterators.W(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size != 0) {
                                binder = parcel.readStrongBinder();
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            }
                            binder = null;
                            break;
                        case '\u0006':
                            scopes = (Scope[]) ArrayIterators.z(parcel, header, Scope.CREATOR);
                            break;
                        case '\u0007':
                            extras = ArrayIterators.u(parcel, header);
                            break;
                        case '\b':
                            account = (Account)ArrayIterators.x(parcel, header, Account.CREATOR);
                            break;
                        case '\n':
                            features = (yt[])ArrayIterators.z(parcel, header, yt.CREATOR);
                            break;
                        case '\u000b':
                            optFeatures = (yt[])ArrayIterators.z(parcel, header, yt.CREATOR);
                            break;
                        case '\f':
                            flagA = ArrayIterators.U(parcel, header);
                            break;
                        case '\r':
                            flagInt = ArrayIterators.V(parcel, header);
                            break;
                        case '\u000e':
                            flagB = ArrayIterators.U(parcel, header);
                            break;
                        case '\u000f':
                            attributionTag = ArrayIterators.y(parcel, header);
                            break;
                        default:
                            ArrayIterators.Z(parcel, header);
                            break;
                    }
                }
                ArrayIterators.C(parcel, end);
                return new ConnectionRequest(value, version, kind, packageName, binder, scopes, extras, account, features, optFeatures, flagA, flagInt, flagB, attributionTag);
            }
        }
    }

    @Override
    public final Object[] newArray(int n) {
        switch (type) {
            case 0:
                return new ParcelableBundle[n];
            case 1:
                return new Di[n];
            default:
                return new ConnectionRequest[n];
        }
    }
}
