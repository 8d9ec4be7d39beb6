/*
 * Immutable, parcelable account record: a required name plus email, token, display name, given and
 * family names, photo URI, locale and an i8d extra. equals and hashCode cover all nine fields.
 * writeToParcel emits them as numbered fields 1 to 9 between a header opened by iq5.j and closed
 * by iq5.k.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

@Deprecated
public final class ParcelableAccountInfo extends h3 {

    /**
     * Instances are read back from parcels through this tai creator.
     */
    public static final Parcelable.Creator<ParcelableAccountInfo> CREATOR = new tai();

    public final String name;

    public final String email;

    public final String token;

    public final String displayName;

    public final Uri photoUri;

    public final i8d extra;

    public final String givenName;

    public final String familyName;

    public final String locale;

    public ParcelableAccountInfo(String name, String email, String token, String displayName, Uri photoUri, String givenName, String familyName, String locale, i8d extra) {
        // Only name goes through lqc.h; the other eight values are stored without checks.
        lqc.h(name);
        this.name = name;
        this.email = email;
        this.token = token;
        this.displayName = displayName;
        this.photoUri = photoUri;
        this.givenName = givenName;
        this.familyName = familyName;
        this.locale = locale;
        this.extra = extra;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelableAccountInfo)) {
            return false;
        }
        ParcelableAccountInfo other = (ParcelableAccountInfo) obj;
        // The class is final, so instanceof is an exact type test. Fields are compared in
        // declaration order with rqb.a, and the first mismatch ends the check.
        return rqb.a(this.name, other.name) && rqb.a(this.email, other.email) && rqb.a(this.token, other.token) && rqb.a(this.displayName, other.displayName) && rqb.a(this.photoUri, other.photoUri) && rqb.a(this.givenName, other.givenName) && rqb.a(this.familyName, other.familyName) && rqb.a(this.locale, other.locale) && rqb.a(this.extra, other.extra);
    }

    @Override
    public final int hashCode() {
        // Hashes the same nine fields that equals compares, so equal objects get equal hashes;
        // Arrays.hashCode gives 0 for null elements.
        return Arrays.hashCode(
            new Object[]{this.name,
                this.email,
                this.token,
                this.displayName,
                this.photoUri,
                this.givenName,
                this.familyName,
                this.locale,
                this.extra
            }
        );
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The field ids 1 to 9 identify each value and must stay matched with the reading side in
        // CREATOR.
        int header = iq5.j(20293, parcel);
        iq5.f(parcel, 1, this.name);
        iq5.f(parcel, 2, this.email);
        iq5.f(parcel, 3, this.token);
        iq5.f(parcel, 4, this.displayName);
        // The Uri and the extra pass the write flags i on to their own writing.
        iq5.e(parcel, 5, this.photoUri, i);
        iq5.f(parcel, 6, this.givenName);
        iq5.f(parcel, 7, this.familyName);
        iq5.f(parcel, 8, this.locale);
        iq5.e(parcel, 9, this.extra, i);
        // Closes the block using the header position returned by iq5.j; this must come after every
        // field write.
        iq5.k(header, parcel);
    }
}
