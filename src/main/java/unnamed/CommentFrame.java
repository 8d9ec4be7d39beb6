/*
 * Holds an ID3 comment frame with language, description and text, always under the frame id COMM.
 * The Parcel constructor reads the three strings in the order writeToParcel writes them, and
 * CREATOR routes parcel decoding to that constructor. equals and hashCode use the same three
 * fields, so equal frames hash alike.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommentFrame extends Id3Frame {
    public static final Parcelable.Creator<CommentFrame> CREATOR = new Parcelable.Creator<CommentFrame>() {
        @Override
        public CommentFrame createFromParcel(Parcel in) {
            return new CommentFrame(in);
        }

        @Override
        public CommentFrame[] newArray(int size) {
            return new CommentFrame[size];
        }
    };
    public final String language;
    public final String description;
    public final String text;

    public CommentFrame(String language, String description, String text) {
        super("COMM");

        this.language = language;
        this.description = description;
        this.text = text;
    }

    /**
     * The id is not stored in the parcel; it is supplied again here as COMM.
     */
    public CommentFrame(Parcel in) {
        super("COMM");
        String language = in.readString();
        int sdkInt = crcValueArray.SDK_INT;
        this.language = language;
        this.description = in.readString();
        this.text = in.readString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CommentFrame other = (CommentFrame) obj;
        return crcValueArray.equal(description, other.description)
                && crcValueArray.equal(language, other.language)
                && crcValueArray.equal(text, other.text);
    }

    @Override
    public int hashCode() {
        // With all three fields null the steps give 17, 527, 16337 and 506447; each null field
        // adds 0.
        int result = 17;
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text field is left out of this string.
        return this.id + ": language=" + this.language
                + ", description=" + this.description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order needs the same change in the Parcel constructor.
        dest.writeString(this.language);
        dest.writeString(this.description);
        dest.writeString(this.text);
    }
}
