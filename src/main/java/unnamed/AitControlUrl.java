/*
 * Holds a control code and a URL as a Parcelable. The CREATOR reads both fields back in the same
 * order that writeToParcel writes them: the URL string first, then the int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AitControlUrl implements Describable {
    public static final Parcelable.Creator<AitControlUrl> CREATOR = new Parcelable.Creator() {

        @Override
        public final Object createFromParcel(Parcel in) {
            String url = in.readString();
            // Fails with a NullPointerException when the parcel holds a null string, so a null url
            // never reaches the constructor.
            url.getClass();
            int controlCode = in.readInt();
            return new AitControlUrl(controlCode, url);
        }

        @Override
        public final Object[] newArray(int i) {
            return new AitControlUrl[i];
        }
    };

    public final int controlCode;
    public final String url;

    public AitControlUrl(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        // The text begins "Ait(controlCode=" followed by the code and ",url=", and finish is given
        // the url and the closing parenthesis.
        return StringFormatHelper.finish(new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url="), this.url, ")");
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.controlCode);
    }
}
