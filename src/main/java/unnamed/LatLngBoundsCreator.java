/*
 * Parcelable creator that reads LatLngBounds from a parcel written as a run of tagged fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class LatLngBoundsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int validate = ParcelReader.o(in);
        LatLng northeast = null;
        LatLng southwest = null;
        // validate is the end position of this object's data; fields are read until the parcel
        // position reaches it.
        while (in.dataPosition() < validate) {
            int position = in.readInt();
            // The field id is the low 16 bits of the header: a header of 0x00080003 gives id 3,
            // read as northeast; id 2 is southwest and any other id is skipped.
            char c = (char) position;
            if (c != 2) {
                if (c == 3) {
                    northeast = ParcelReader.c(in, position, LatLng.CREATOR);
                } else {
                    ParcelReader.n(position, in);
                }
            } else {
                southwest = ParcelReader.c(in, position, LatLng.CREATOR);
            }
        }
        // ParcelReader.h receives the end position after the loop; a field never seen stays null
        // in the result.
        ParcelReader.h(validate, in);
        return new LatLngBounds(southwest, northeast);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LatLngBounds[size];
    }
}
