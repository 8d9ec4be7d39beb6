/*
 * Holds an immutable record of two ints, three strings, a version, a feature list and an optional
 * parent of the same type, and writes it to a Parcel as eight numbered fields. The constructor
 * turns whatever List it gets into a CompactList, so features always holds that type. equals
 * compares every field, while hashCode mixes only uid, name, detail and key; those are a subset of
 * what equals checks, so equal objects still hash alike. toString gives a short label that can
 * drop a repeated name prefix from detail and shows key only as a hash.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public final class AppIdentity extends ZeroContentsParcelable {
    /**
     * Creator the Parcelable framework uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AppIdentity> CREATOR = new AppIdentityCreator();
    public final int uid;
    public final int pid;
    public final String name;
    public final String detail;
    public final String key;
    public final int version;
    public final CompactList features;
    public final AppIdentity parent;

    static {
        android.os.Process.myUid();
        android.os.Process.myPid();
    }

    public AppIdentity(final int uid, final int pid, final String name, final String detail, final String key, final int version, final List list, final AppIdentity parent) {
        this.uid = uid;
        this.pid = pid;
        this.name = name;
        this.detail = detail;
        this.key = key;
        this.version = version;
        final CompactListIterator emptyIterator = CompactList.EMPTY_ITERATOR;
        CompactList result;
        // A CompactCollection supplies its own list view; if that view is partial it is copied
        // into a new array-backed list, and an empty copy becomes the shared EMPTY instance.
        if (list instanceof CompactCollection) {
            result = ((CompactCollection) list).asList();
            if (result.isPartialView()) {
                final Object[] array = result.toArray(CompactCollection.EMPTY_ARRAY);
                final int length = array.length;
                if (length == 0) {
                    result = RegularCompactList.EMPTY;
                }
                else {
                    result = new RegularCompactList(array, length);
                }
            }
        }
        else {
            // Any other List is copied to an array and checked for null entries; the first null at
            // index i is reported through Checks.nullElement, and the constructor then throws a
            // NullPointerException via throw null. For [a, null] this fails at i = 1.
            final Object[] array = list.toArray();
            final int length = array.length;
            for (int i = 0; i < length; i++) {
                if (array[i] == null) {
                    Checks.nullElement(StringConcat.concat(i, "at index "));
                    throw null;
                }
            }
            // An empty list maps to the shared EMPTY instance instead of a new zero-length list.
            if (length == 0) {
                result = RegularCompactList.EMPTY;
            }
            else {
                result = new RegularCompactList(array, length);
            }
        }
        this.features = result;
        this.parent = parent;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof AppIdentity) {
            final AppIdentity other = (AppIdentity)o;
            // name is dereferenced directly, so a null name throws here; detail, key and parent
            // are compared through ObjectChecks.equal.
            if (this.uid == other.uid && this.pid == other.pid && this.version == other.version && this.name.equals(other.name)
                    && ObjectChecks.equal(this.detail, other.detail) && ObjectChecks.equal(this.key, other.key)
                    && ObjectChecks.equal(this.parent, other.parent) && this.features.equals(other.features)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // pid, version, features and parent are left out of the hash.
        final Object[] values = new Object[4];
        values[0] = this.uid;
        final String detail = this.detail;
        final String key = this.key;
        values[1] = this.name;
        values[2] = detail;
        values[3] = key;
        return Arrays.hashCode(values);
    }

    @Override
    public final String toString() {
        final String name = this.name;
        // This is only a starting capacity: the name length plus 18, plus the detail length when
        // detail is present; StringBuilder grows if the estimate is short.
        final int n = name.length() + 18;
        final String detail = this.detail;
        int n2 = n;
        if (detail != null) {
            n2 = n + detail.length();
        }
        final StringBuilder sb = new StringBuilder(n2);
        sb.append(this.uid);
        sb.append("/");
        sb.append(name);
        if (detail != null) {
            sb.append("[");
            // When detail starts with name, only the rest of detail is shown: uid 10123, name
            // "com.x", detail "com.x:svc" and key null give "10123/com.x[:svc]".
            if (detail.startsWith(name)) {
                sb.append(detail, name.length(), detail.length());
            }
            else {
                sb.append(detail);
            }
            sb.append("]");
        }
        final String key = this.key;
        if (key != null) {
            sb.append("/");
            // The key itself is never printed, only its String hash in hex.
            sb.append(Integer.toHexString(key.hashCode()));
        }
        return sb.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The position returned here must reach finishObjectHeader, so the object's total length
        // can be filled in after all fields are written.
        final int start = ParcelWriter.beginObjectHeader(20293, parcel);
        // Each int field gets an explicit header with its id and size 4 before the raw value; the
        // string, parcelable and list writers take the id themselves.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.uid);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.pid);
        ParcelWriter.writeString(parcel, 3, this.name);
        ParcelWriter.writeString(parcel, 4, this.detail);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeString(parcel, 6, this.key);
        ParcelWriter.writeParcelable(parcel, 7, this.parent, n);
        // The argument order differs here: the list comes before the field id 8.
        ParcelWriter.writeList(parcel, this.features, 8);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
