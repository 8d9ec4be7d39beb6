/*
 * Parcelable creator that reads one string from the parcel and parses it into a ParsedValue; a
 * parse failure is reported and yields null rather than throwing. newArray returns a ParsedValue
 * array of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        try {
            // lets the checked ParseException be caught below
            if (false) {
                throw (ParsedValue.ParseException) null;
            }
            return ParsedValue.parse(readString);
        } catch (ParsedValue.ParseException e) {
            ErrorReporting.report(e);
            return null;
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParsedValue[i];
    }
}
