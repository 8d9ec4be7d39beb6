package unnamed

import android.os.Parcel

/** Writes a present nullable int: the presence flag, then the value. */
fun writeNullableInt(parcel: Parcel, flag: Int, value: Int) {
    parcel.writeInt(flag)
    parcel.writeInt(value)
}
