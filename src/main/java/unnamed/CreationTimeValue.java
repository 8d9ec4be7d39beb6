/*
 * Parcelable metadata entry that wraps a single long creation time. Equality and hashing depend on
 * that long alone, and toString prints it or the word unset. writeToParcel and the Parcel
 * constructor each move exactly one long.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CreationTimeValue implements MetadataList.Entry {

    public final long creationTime;
    /**
     * Rebuilds instances through the Parcel constructor, so its single readLong must match the
     * single writeLong.
     */
    public static final Parcelable.Creator<CreationTimeValue> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new CreationTimeValue(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new CreationTimeValue[i];
        }
    };

    public CreationTimeValue(long j) {
        this.creationTime = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CreationTimeValue) {
            return this.creationTime == ((CreationTimeValue) obj).creationTime;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same field that equals compares, so equal values get equal hashes.
        return HashUtil.hashLong(this.creationTime);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Creation time: ");
        long j = this.creationTime;
        // -2082844800000L marks a creation time that was never set
        sb.append(j == -2082844800000L ? "unset" : (Object) Long.valueOf(j));
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.creationTime);
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    public CreationTimeValue(Parcel parcel) {
        this.creationTime = parcel.readLong();
    }
}
