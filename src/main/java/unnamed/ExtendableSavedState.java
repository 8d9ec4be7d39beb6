/*
 * Saved view state that carries a map from string keys to Bundles besides the superclass's state.
 * writeToParcel writes the superclass data, the entry count, the keys as a string array and the
 * bundles as a typed array. The Parcel constructor reads them back in that same order, so both
 * must change together.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public final ExtendableSavedState createFromParcel(Parcel parcel) {
            // This one-argument path passes a null class loader to the superclass.
            return new ExtendableSavedState(parcel, (ClassLoader) null);
        }

        @Override
        public final ExtendableSavedState[] newArray(int i) {
            return new ExtendableSavedState[i];
        }

        @Override
        public final ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }
    };
    /**
     * Keys and bundles live in one map; when written, position i of the key array pairs with
     * position i of the bundle array.
     */
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new SimpleArrayMap<>();
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        SimpleArrayMap<String, Bundle> map = this.states;
        int i2 = map.size;
        // The count goes first so the reader can size both arrays; an empty map writes 0 and two
        // empty arrays.
        parcel.writeInt(i2);
        String[] strArr = new String[i2];
        Bundle[] bundleArr = new Bundle[i2];
        for (int i3 = 0; i3 < i2; i3++) {
            strArr[i3] = map.keyAt(i3);
            bundleArr[i3] = map.valueAt(i3);
        }
        parcel.writeStringArray(strArr);
        // Flag 0 writes each bundle with no extra parcelable flags.
        parcel.writeTypedArray(bundleArr, 0);
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The arrays passed to readStringArray and readTypedArray must have the length that was
        // written, which is why the count is read first.
        int readInt = parcel.readInt();
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(readInt);
        // Pairs are restored by position; put replaces the value on a repeated key.
        for (int i = 0; i < readInt; i++) {
            this.states.put(strArr[i], bundleArr[i]);
        }
    }
}
