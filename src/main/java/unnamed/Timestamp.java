package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class Timestamp implements Parcelable {
    public static final Creator<Timestamp> CREATOR = new Creator<Timestamp>() {
        @Override // android.os.Parcelable.Creator
        public final Timestamp createFromParcel(Parcel parcel) {
            return new Timestamp(parcel.readLong(), parcel.readLong());
        }

        @Override // android.os.Parcelable.Creator
        public final Timestamp[] newArray(int i) {
            return new Timestamp[i];
        }
    };
    public long elapsedMicros;
    public long wallClockMicros;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.wallClockMicros);
        parcel.writeLong(this.elapsedMicros);
    }

    public Timestamp() {
        this(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()), SystemClock.elapsedRealtimeNanos() / 1000);
    }

    public final long elapsedSince(Timestamp timestamp) {
        return timestamp.elapsedMicros - this.elapsedMicros;
    }

    public final long elapsedMicros() {
        return new Timestamp().elapsedMicros - this.elapsedMicros;
    }

    public final void reset() {
        this.wallClockMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.elapsedMicros = SystemClock.elapsedRealtimeNanos() / 1000;
    }

    public Timestamp(long j, long j2) {
        this.wallClockMicros = j;
        this.elapsedMicros = j2;
    }
}
