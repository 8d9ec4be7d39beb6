/*
 * Returns 0 from describeContents for every subclass, since the method is final.
 */
package unnamed;

public abstract class ZeroContentsParcelable implements ParcelableData {
    @Override
    public final int describeContents() {
        return 0;
    }
}
