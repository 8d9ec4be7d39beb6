/*
 * On transaction code 1 it reads a Status and a vle from the incoming parcel, calls l9i.b, passes
 * both to yyi.b with the x8i field a, and returns true; other codes return false.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class StatusResultStub extends h9i {
    public StatusResultStub(String str) {
        super(str);
    }

    @Override
    public final boolean a(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            Status status = (Status) l9i.a(parcel, Status.CREATOR);
            vle resultInfo = (vle) l9i.a(parcel, vle.CREATOR);
            l9i.b(parcel);
            yyi.b(status, resultInfo, ((x8i) this).a);
            return true;
        }
        return false;
    }
}
