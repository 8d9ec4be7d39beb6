/*
 * Parcelable holding a count, two flags, a width and a height. writeToParcel opens an object
 * header, then for each field writes a header with its id (1 to 5) and size 4 followed by its int
 * value, and closes the header using the start position returned when it was opened.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CounterParcelable extends ZeroContentsParcelable {
    public static final Parcelable.Creator<CounterParcelable> CREATOR = new CounterParcelableCreator();

    public final int count;
    public final boolean enabled;
    public final boolean visible;
    public final int width;
    public final int height;

    public CounterParcelable(int count, boolean enabled, boolean visible, int width, int height) {
        this.count = count;
        this.enabled = enabled;
        this.visible = visible;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.count);
        ParcelWriter.writeHeader(dest, 2, 4);
        // Booleans go out as ints 1 or 0, so a reader must turn non-zero back into true.
        dest.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.visible ? 1 : 0);
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(this.width);
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(this.height);
        ParcelWriter.finishObjectHeader(start, dest);
    }
}
