/*
 * Parcelable user attribute holding a name, a timestamp, a source, a type number, and separate
 * long, double and string value slots. Writing to a parcel is delegated to bej.a, and CREATOR is a
 * bej. getValue returns the first non-null slot in the order long, double, string, or null if all
 * three are empty. The value constructor always sets type 2 and fills exactly one slot, chosen by
 * the runtime class of the value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserAttribute extends h3 {
    public static final Parcelable.Creator<UserAttribute> CREATOR = new bej();
    public final String stringValue;
    public final int valueType;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Double doubleValue;
    public final String source;

    public final Object getValue() {
        Long l = this.longValue;
        if (l != null) {
            return l;
        }
        Double d = this.doubleValue;
        if (d != null) {
            return d;
        }
        String str = this.stringValue;
        if (str != null) {
            return str;
        }
        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        bej.a(this, parcel);
    }

    /**
     * Passes the dej's d, e, c and b on as timestamp, value, name and source to the four-argument
     * constructor.
     */
    public UserAttribute(dej dejVar) {
        this(dejVar.d, dejVar.e, dejVar.c, dejVar.b);
    }

    /**
     * Takes all stored values directly. For type 1 the Float supplies doubleValue and d is
     * ignored; for any other type d is used and f is ignored. Type 1 with f = 1.5f and d = 9.0,
     * for example, stores 1.5.
     */
    public UserAttribute(int i, String str, long j, Long l, Float f, String str2, String str3, Double d) {
        this.valueType = i;
        this.name = str;
        this.timestamp = j;
        this.longValue = l;
        // Older parcels (type 1) stored the double value as a float
        this.doubleValue = i == 1 ? f != null ? f.doubleValue() : null : d;
        this.stringValue = str2;
        this.source = str3;
    }

    public UserAttribute(long j, Object obj, String str, String str2) {
        lqc.e(str);
        this.valueType = 2;
        this.name = str;
        this.timestamp = j;
        this.source = str2;
        // A null value leaves all three slots null, so getValue returns null.
        if (obj == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        if (obj instanceof Long) {
            this.longValue = (Long) obj;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (obj instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) obj;
        } else {
            // Any other class, such as Integer or Float, goes to rn.b. If rn.b returns, throw null
            // then raises NullPointerException.
            if (!(obj instanceof Double)) {
                rn.b("User attribute given of un-supported type");
                throw null;
            }
            this.longValue = null;
            this.doubleValue = (Double) obj;
            this.stringValue = null;
        }
    }
}
