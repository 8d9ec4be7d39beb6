/*
 * Carries nine values: four ints for id, status, result and service, two long times, two strings,
 * and a duration. These are written to a Parcel as numbered fields, and the static CREATOR is a
 * ParcelableCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TrackingInfo extends SafeParcelableBase {
    public static final Parcelable.Creator<TrackingInfo> CREATOR;
    public final int id;
    public final int statusCode;
    public final int resultCode;
    public final long startTime;
    public final long endTime;
    public final String moduleId;
    public final String entryPoint;
    public final int serviceId;
    public final int duration;
    
    static {
        CREATOR = new ParcelableCreator();
    }
    
    public TrackingInfo(final int id, final int statusCode, final int resultCode, final long startTime, final long endTime, final String moduleId, final String entryPoint, final int serviceId, final int duration) {
        this.id = id;
        this.statusCode = statusCode;
        this.resultCode = resultCode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.moduleId = moduleId;
        this.entryPoint = entryPoint;
        this.serviceId = serviceId;
        this.duration = duration;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // beginObject returns a position that finishObject needs to close the object, so the two
        // calls must bracket every field write.
        final int j = ParcelWriter.beginObject(20293, parcel);
        // Field numbers run 1 to 9 in declaration order, and each int is preceded by a header
        // carrying 4 and each long by one carrying 8; renumbering or reordering changes the parcel
        // layout.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.id);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.resultCode);
        ParcelWriter.writeFieldHeader(parcel, 4, 8);
        parcel.writeLong(this.startTime);
        ParcelWriter.writeFieldHeader(parcel, 5, 8);
        parcel.writeLong(this.endTime);
        // Strings go through writeString with their field number and need no separate header call
        // here.
        ParcelWriter.writeString(parcel, 6, this.moduleId);
        ParcelWriter.writeString(parcel, 7, this.entryPoint);
        ParcelWriter.writeFieldHeader(parcel, 8, 4);
        parcel.writeInt(this.serviceId);
        ParcelWriter.writeFieldHeader(parcel, 9, 4);
        parcel.writeInt(this.duration);
        ParcelWriter.finishObject(j, parcel);
    }
}
