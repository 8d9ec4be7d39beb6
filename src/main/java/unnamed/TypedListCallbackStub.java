/*
 * Handles parcel transactions but acts only on code 2. It reads a typed list of taj from the data
 * parcel, passes the parcel to dii.b, and gives the list to r.
 */
package unnamed;

import android.os.Parcel;

import java.util.ArrayList;

public abstract class TypedListCallbackStub extends bii implements bsi {
    @Override
    public final boolean a(int code, Parcel data, Parcel reply) {
        // Any other code returns false and leaves both parcels unread.
        if (code != 2) {
            return false;
        }
        ArrayList<taj> list = data.createTypedArrayList(taj.CREATOR);
        dii.b(data);
        ((k6j) this).r(list);
        return true;
    }

    public TypedListCallbackStub(String descriptor) {
        super(descriptor);
    }
}
