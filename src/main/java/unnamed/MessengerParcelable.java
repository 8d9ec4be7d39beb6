/*
 * Parcelable holding a Messenger built from a binder. Equality and hash both come from that
 * binder, and writeToParcel writes only that binder, as a strong binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerParcelable implements Parcelable {
    public static final Parcelable.Creator<MessengerParcelable> CREATOR = new MessengerParcelableCreator();
    public final Messenger a;

    public MessengerParcelable(IBinder binder) {
        this.a = new Messenger(binder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        try {
            // Any argument that is not a MessengerParcelable throws ClassCastException in the
            // cast, which is caught and gives false.
            return this.a.getBinder().equals(((MessengerParcelable) obj).a.getBinder());
        } catch (ClassCastException unused) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same binder as equals, so equal instances share a hash.
        return this.a.getBinder().hashCode();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeStrongBinder(this.a.getBinder());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
