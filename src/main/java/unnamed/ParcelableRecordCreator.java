/*
 * Rebuilds a ParcelableRecords.Record from a Parcel written as tagged fields. It reads a header
 * giving the end position, then reads field headers until the end, setting each field by its
 * number. Fields not in the parcel keep null or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableRecordCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this record's fields stop.
        int end = ParcelReader.readHeader(parcel);
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        ArrayList list = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header hold the field number; the full header is passed on
            // so each reader can get the field length from it.
            switch (header & 65535) {
                case 1:
                    firstFlag = ParcelReader.readBoolean(header, parcel);
                    break;
                case 2:
                    firstString = ParcelReader.readString(header, parcel);
                    break;
                case 3:
                    secondString = ParcelReader.readString(header, parcel);
                    break;
                case 4:
                    secondFlag = ParcelReader.readBoolean(header, parcel);
                    break;
                case 5:
                    thirdString = ParcelReader.readString(header, parcel);
                    break;
                case 6:
                    list = ParcelReader.readList(header, parcel);
                    break;
                case 7:
                    thirdFlag = ParcelReader.readBoolean(header, parcel);
                    break;
                // Field numbers other than 1 to 7 are skipped, so newer writers can add fields
                // without breaking this reader.
                default:
                    ParcelReader.skipField(header, parcel);
                    break;
            }
        }
        // Checks that reading stopped exactly at end before the record is built.
        ParcelReader.ensureAtEnd(end, parcel);
        // The constructor order differs from the field numbers: flag 1, strings 2 and 3, flag 4,
        // string 5, list 6, flag 7.
        return new ParcelRecords.Record(firstFlag, firstString, secondString, secondFlag, thirdString, list, thirdFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelRecords.Record[i];
    }
}
