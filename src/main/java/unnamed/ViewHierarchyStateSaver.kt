/*
 * On each call, saves the hierarchy state of the View in a.a0 into a new SparseArray and returns
 * that array.
 */
package unnamed

import android.os.Parcelable
import android.util.SparseArray
import android.view.View

public class ViewHierarchyStateSaver(
    @JvmField public val a: tnh<View>,
) : () -> SparseArray<Parcelable> {
    override fun invoke(): SparseArray<Parcelable> =
        SparseArray<Parcelable>().apply { a.a0.saveHierarchyState(this) }
}
