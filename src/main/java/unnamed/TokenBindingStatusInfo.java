/*
 * Parcelable value holding a token binding status, limited to the nested enum's three values, plus
 * an optional details string. The constructor turns a raw status string into the enum through
 * fromValue, so an unknown string fails at construction. equals and hashCode use both fields.
 * writeToParcel writes the status string and the details as fields 2 and 3 inside an object
 * header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TokenBindingStatusInfo extends ZeroContentsParcelable {
    public static final Parcelable.Creator<TokenBindingStatusInfo> CREATOR = new TokenBindingStatusInfoCreator();
    public final TokenBindingStatus status;
    public final String details;

    static {
        new TokenBindingStatusInfo("supported", null);
        new TokenBindingStatusInfo("not-supported", null);
    }

    public TokenBindingStatusInfo(String str, String str2) {
        // A null status is rejected before the lookup, while details may be null.
        NullChecks.checkNotNull(str);
        try {
            this.status = TokenBindingStatus.fromValue(str);
            this.details = str2;
        } catch (UnsupportedStatusException e) {
            // throw null ends this path for the compiler, so both final fields count as definitely
            // assigned; if rethrow ever returned, it would raise a NullPointerException.
            ExceptionHelper.rethrow(e);
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TokenBindingStatusInfo)) {
            return false;
        }
        TokenBindingStatusInfo tokenBindingStatusInfo = (TokenBindingStatusInfo)obj;
        return ComposeUtils2.equal(this.status, tokenBindingStatusInfo.status) && ComposeUtils2.equal(this.details, tokenBindingStatusInfo.details);
    }

    @Override
    public final int hashCode() {
        // This hashes the same two fields that equals compares, so equal objects hash alike; a
        // null details value is accepted.
        return Arrays.hashCode(new Object[]{this.status, this.details});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The value returned by beginObjectHeader is handed back to finishObjectHeader once both
        // fields are written, which closes the header.
        int j = ParcelWriter.beginObjectHeader(20293, parcel);
        // The status is written as its string value, for example "not-supported", not as the
        // constant name.
        ParcelWriter.writeString(parcel, 2, this.status.value);
        ParcelWriter.writeString(parcel, 3, this.details);
        ParcelWriter.finishObjectHeader(j, parcel);
    }

    public static final class UnsupportedStatusException extends Exception {
        public UnsupportedStatusException(String string) {
            super(string);
        }
    }

    public enum TokenBindingStatus implements Parcelable {
        PRESENT("present"),
        SUPPORTED("supported"),
        NOT_SUPPORTED("not-supported");

        public static final Parcelable.Creator<TokenBindingStatus> CREATOR = new TokenBindingStatusCreator();
        public final String value;

        private TokenBindingStatus(String string2) {
            this.value = string2;
        }

        /**
         * Match is exact and case-sensitive, for example "supported" gives SUPPORTED while
         * "Supported" throws; a null string throws NullPointerException at equals.
         */
        public static TokenBindingStatus fromValue(String string) throws UnsupportedStatusException {
            TokenBindingStatus[] tokenBindingStatusArray = TokenBindingStatus.values();
            int n = tokenBindingStatusArray.length;
            int n2 = 0;
            while (n2 < n) {
                TokenBindingStatus tokenBindingStatus = tokenBindingStatusArray[n2];
                if (string.equals(tokenBindingStatus.value)) return tokenBindingStatus;
                ++n2;
            }
            throw new UnsupportedStatusException(StringFormatter.concat("TokenBindingStatus ", string, " not supported"));
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final String toString() {
            // toString returns the string value, not the constant name.
            return this.value;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int n) {
            // Only the value string is written to the parcel.
            parcel.writeString(this.value);
        }
    }
}
