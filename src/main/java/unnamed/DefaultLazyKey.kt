package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable key wrapping an element index.
 *
 * @param index The index of the element.
 */
@Parcelize
internal data class DefaultLazyKey(val index: Int) : Parcelable
