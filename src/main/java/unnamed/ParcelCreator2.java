package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelCreator2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        boolean field10 = false;
        int field15 = 0;
        boolean field18 = false;
        boolean field28 = false;
        int field32 = 0;
        int field38 = 0;
        long field6 = 0L;
        long field7 = 0L;
        long field14 = 0L;
        long field22 = 0L;
        long field29 = 0L;
        long field34 = 0L;
        long field37 = 0L;
        String field25 = "";
        String field26 = "";
        String field31 = "";
        String field36 = "";
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field8 = null;
        String field12 = null;
        String field19 = null;
        Boolean field21 = null;
        ArrayList field23 = null;
        String field24 = null;
        String field27 = null;
        String field35 = null;
        int field30 = 100;
        boolean field9 = true;
        boolean field16 = true;
        long field11 = -2147483648L;
        // Each entry starts with a header whose low 16 bits hold the field id; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    field2 = ParcelReader.readString(header, parcel);
                    continue;
                case '\u0003':
                    field3 = ParcelReader.readString(header, parcel);
                    continue;
                case '\u0004':
                    field4 = ParcelReader.readString(header, parcel);
                    continue;
                case '\u0005':
                    field5 = ParcelReader.readString(header, parcel);
                    continue;
                case '\u0006':
                    field6 = ParcelReader.readLong(header, parcel);
                    continue;
                case '\u0007':
                    field7 = ParcelReader.readLong(header, parcel);
                    continue;
                case '\b':
                    field8 = ParcelReader.readString(header, parcel);
                    continue;
                case '\t':
                    field9 = ParcelReader.readBoolean(header, parcel);
                    continue;
                case '\n':
                    field10 = ParcelReader.readBoolean(header, parcel);
                    continue;
                case '\u000b':
                    field11 = ParcelReader.readLong(header, parcel);
                    continue;
                case '\f':
                    field12 = ParcelReader.readString(header, parcel);
                    continue;
                case '\u000e':
                    field14 = ParcelReader.readLong(header, parcel);
                    continue;
                case '\u000f':
                    field15 = ParcelReader.readInt(header, parcel);
                    continue;
                case '\u0010':
                    field16 = ParcelReader.readBoolean(header, parcel);
                    continue;
                case '\u0012':
                    field18 = ParcelReader.readBoolean(header, parcel);
                    continue;
                case '\u0013':
                    field19 = ParcelReader.readString(header, parcel);
                    continue;
                case '\u0015':
                    {
                        // A zero size marks a null Boolean.
                        int size = ParcelReader.readSize(header, parcel);
                        if (size == 0) {
                            field21 = null;
                            continue;
                        }
                        ParcelReader.ensureSize(parcel, size, 4);
                        field21 = parcel.readInt() != 0;
                        continue;
                    }
                case '\u0016':
                    field22 = ParcelReader.readLong(header, parcel);
                    continue;
                case '\u0017':
                    field23 = ParcelReader.readStringList(header, parcel);
                    continue;
                case '\u0018':
                    field24 = ParcelReader.readString(header, parcel);
                    continue;
                case '\u0019':
                    field25 = ParcelReader.readString(header, parcel);
                    continue;
                case '\u001a':
                    field26 = ParcelReader.readString(header, parcel);
                    continue;
                case '\u001b':
                    field27 = ParcelReader.readString(header, parcel);
                    continue;
                case '\u001c':
                    field28 = ParcelReader.readBoolean(header, parcel);
                    continue;
                case '\u001d':
                    field29 = ParcelReader.readLong(header, parcel);
                    continue;
                case '\u001e':
                    field30 = ParcelReader.readInt(header, parcel);
                    continue;
                case '\u001f':
                    field31 = ParcelReader.readString(header, parcel);
                    continue;
                case ' ':
                    field32 = ParcelReader.readInt(header, parcel);
                    continue;
                case '"':
                    field34 = ParcelReader.readLong(header, parcel);
                    continue;
                case '#':
                    field35 = ParcelReader.readString(header, parcel);
                    continue;
                case '$':
                    field36 = ParcelReader.readString(header, parcel);
                    continue;
                case '%':
                    field37 = ParcelReader.readLong(header, parcel);
                    continue;
                case '&':
                    field38 = ParcelReader.readInt(header, parcel);
                    continue;
                default:
                    ParcelReader.skipField(header, parcel);
                    continue;
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new ParcelPayload(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11,
                field12, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25,
                field26, field27, field28, field29, field30, field31, field32, field34, field35, field36, field37,
                field38);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelPayload[i];
    }
}
