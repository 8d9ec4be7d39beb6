/*
 * Immutable link value that extends xv8 with a label and a url and can be written to and rebuilt
 * from an Android Parcel. The parcel holds three strings: the inherited a, then label, then url.
 * The Parcel constructor must read them in that same order. equals and hashCode cover all three
 * fields, while toString shows only a and url.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableLink extends xv8 {
    public static final Parcelable.Creator<ParcelableLink> CREATOR = new Parcelable.Creator<ParcelableLink>() {
        @Override // android.os.Parcelable.Creator
        public final ParcelableLink createFromParcel(Parcel parcel) {
            return new ParcelableLink(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final ParcelableLink[] newArray(int i) {
            return new ParcelableLink[i];
        }
    };
    public final String label;
    public final String url;

    public ParcelableLink(String str, String str2, String str3) {
        super(str);
        this.label = str2;
        this.url = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ParcelableLink parcelableLink = (ParcelableLink) obj;
        // a is compared with a direct equals call, so it must not be null here. label and url may
        // be null and are compared through shh.a.
        return this.a.equals(parcelableLink.a) && shh.a(this.label, parcelableLink.label) && shh.a(this.url, parcelableLink.url);
    }

    @Override
    public final int hashCode() {
        // The hash starts from 527, which is 17 * 31, combined with a. The label and then the url
        // are each added, and a null field adds 0. With a combined value h and both strings null,
        // for example, the result is h * 31.
        int hash = HashCombiner.combine(527, 31, this.a);
        String label = this.label;
        int i = (hash + (label != null ? label.hashCode() : 0)) * 31;
        String str = this.url;
        return i + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return this.a + ": url=" + this.url;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.a);
        parcel.writeString(this.label);
        parcel.writeString(this.url);
    }

    /**
     * Reads the strings in the order writeToParcel writes them. a goes to the superclass, then
     * label, then url.
     */
    public ParcelableLink(Parcel parcel) {
        super(parcel.readString());
        int i = shh.a;
        this.label = parcel.readString();
        this.url = parcel.readString();
    }
}
