package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentInfoCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        PendingIntent intent = null;
        int uid = 0;
        int targetSdkCode = 0;
        String packageName = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // the field id is the low 16 bits of the header
            char type = (char) header;
            if (type == '\u0001') {
                uid = ParcelReader.readInt(header, in);
            } else if (type == '\u0002') {
                targetSdkCode = ParcelReader.readInt(header, in);
            } else if (type == '\u0003') {
                intent = ParcelReader.readParcelable(in, header, PendingIntent.CREATOR);
            } else if (type != '\u0004') {
                ParcelReader.skipField(header, in);
            } else {
                packageName = ParcelReader.readString(header, in);
            }
        }
        ParcelReader.ensureAtEnd(end, in);
        return new ResolutionResult(uid, targetSdkCode, intent, packageName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResolutionResult[size];
    }
}
