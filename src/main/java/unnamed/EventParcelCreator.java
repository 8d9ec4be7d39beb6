/*
 * Writes and reads UserAttribute objects in a tagged field layout. write emits an object header,
 * then each field as a numbered header followed by its payload. createFromParcel reads headers
 * until the recorded end and dispatches on the field number. Optional numeric fields are written
 * only when non-null, so absent ones stay null on read. newArray supports Parcelable array
 * creation.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EventParcelCreator implements Parcelable.Creator {
    /**
     * Field ids here must stay in step with the cases in createFromParcel. Field 5 is never
     * written, so a parcel produced by this method reads back with a null float value.
     */
    public static void write(UserAttribute attribute, Parcel parcel) {
        int valueType = attribute.valueType;
        // The returned start position is handed to finishObjectHeader to close the object.
        int begin = ParcelWriter.beginObjectHeader(20293, parcel);
        // Header 1 declares a 4-byte int payload, and headers 3, 4 and 8 declare 8 bytes for the
        // long and double payloads.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(valueType);
        ParcelWriter.writeString(parcel, 2, attribute.name);
        long timestamp = attribute.timestamp;
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(timestamp);
        Long longValue = attribute.longValue;
        if (longValue != null) {
            ParcelWriter.writeHeader(parcel, 4, 8);
            parcel.writeLong(longValue);
        }
        ParcelWriter.writeString(parcel, 6, attribute.stringValue);
        ParcelWriter.writeString(parcel, 7, attribute.source);
        Double doubleValue = attribute.doubleValue;
        if (doubleValue != null) {
            ParcelWriter.writeHeader(parcel, 8, 8);
            parcel.writeDouble(doubleValue);
        }
        ParcelWriter.finishObjectHeader(begin, parcel);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position after the last field, and the loop below stops once reading
        // reaches it.
        int end = ParcelReader.readHeaderSize(parcel);
        String name = null;
        Long longValue = null;
        Float floatValue = null;
        String stringValue = null;
        String source = null;
        Double doubleValue = null;
        long timestamp = 0L;
        // Fields missing from the parcel keep these defaults: null objects, timestamp 0 and type
        // 0.
        int valueType = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, e.g. a header of
            // 0x00080001 selects field 1.
            switch ((char) header) {
                case 1:
                    valueType = ParcelReader.readIntField(header, parcel);
                    break;
                case 2:
                    name = ParcelReader.readStringField(header, parcel);
                    break;
                case 3:
                    timestamp = ParcelReader.readLongField(header, parcel);
                    break;
                case 4: {
                    // A zero size marks a field present but null; otherwise the size is validated
                    // against 8 bytes before the long is read.
                    int size = ParcelReader.readSize(header, parcel);
                    if (size == 0) {
                        longValue = null;
                        break;
                    }
                    ParcelReader.validateSize(parcel, size, 8);
                    longValue = parcel.readLong();
                    break;
                }
                case 5: {
                    int size = ParcelReader.readSize(header, parcel);
                    if (size == 0) {
                        floatValue = null;
                        break;
                    }
                    ParcelReader.validateSize(parcel, size, 4);
                    floatValue = parcel.readFloat();
                    break;
                }
                case 6:
                    stringValue = ParcelReader.readStringField(header, parcel);
                    break;
                case 7:
                    source = ParcelReader.readStringField(header, parcel);
                    break;
                case 8: {
                    int size = ParcelReader.readSize(header, parcel);
                    if (size == 0) {
                        doubleValue = null;
                        break;
                    }
                    ParcelReader.validateSize(parcel, size, 8);
                    doubleValue = parcel.readDouble();
                    break;
                }
                default:
                    // Unknown field ids are skipped, so parcels that carry extra fields still
                    // decode.
                    ParcelReader.skipField(header, parcel);
                    break;
            }
        }
        // The end position is passed back to ParcelReader once all fields are consumed.
        ParcelReader.finishHeader(end, parcel);
        return new UserAttribute(valueType, name, timestamp, longValue, floatValue, stringValue, source, doubleValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserAttribute[size];
    }
}
