/*
 * Rebuilds a CredentialDescriptor from a Parcel written as a sequence of headed fields, reading
 * until the object's end offset. It takes a type string, an id byte array and a typed list of
 * Transport values, and skips any other field. A field missing from the parcel stays null in the
 * result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

public final class ParcelCreatorWithTransports implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String type = null;
        byte[] id = null;
        ArrayList transports = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header are the field id: 2 is the type, 3 the id and 4 the
            // transports, and a repeated id overwrites the earlier value.
            int fieldId = header & '\uffff';
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        transports = ParcelReader.createTypedList(parcel, header, Transport.CREATOR);
                    }
                } else {
                    id = ParcelReader.createByteArray(header, parcel);
                }
            } else {
                type = ParcelReader.createString(header, parcel);
            }
        }

        ParcelReader.ensureAtEnd(end, parcel);
        return new CredentialDescriptor(type, id, transports);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CredentialDescriptor[size];
    }
}
