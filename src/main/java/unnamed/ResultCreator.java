package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new CredentialData[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String id = null;
        String type = null;
        byte[] rawId = null;
        RegistrationData registration = null;
        SignatureData signature = null;
        ErrorData error = null;
        ExtensionData extensions = null;
        String attachment = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    id = ParcelReader.createString(header, parcel);
                    continue;
                case '\u0002':
                    type = ParcelReader.createString(header, parcel);
                    continue;
                case '\u0003':
                    rawId = ParcelReader.createByteArray(header, parcel);
                    continue;
                case '\u0004':
                    registration = ParcelReader.createParcelable(parcel, header, RegistrationData.CREATOR);
                    continue;
                case '\u0005':
                    signature = ParcelReader.createParcelable(parcel, header, SignatureData.CREATOR);
                    continue;
                case '\u0006':
                    error = ParcelReader.createParcelable(parcel, header, ErrorData.CREATOR);
                    continue;
                case '\u0007':
                    extensions = ParcelReader.createParcelable(parcel, header, ExtensionData.CREATOR);
                    continue;
                case '\b':
                    attachment = ParcelReader.createString(header, parcel);
                    continue;
                case '\t':
                    // field 9 is read to advance the parcel but not kept
                    ParcelReader.createString(header, parcel);
                    continue;
                default:
                    ParcelReader.skipUnknownField(header, parcel);
                    continue;
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new CredentialData(id, type, rawId, registration, signature, error, extensions, attachment);
    }
}
