/*
 * Abstract Parcelable base that adds no members, so subclasses implement both Parcelable methods.
 */
package unnamed;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
}
