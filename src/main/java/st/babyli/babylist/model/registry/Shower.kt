/*
 * Holds a shower's id, name, hosts and raw date string, and parses that string into a SimpleDate
 * once, when the object is built.
 */
package st.babyli.babylist.model.registry

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import unnamed.SimpleDate
import unnamed.parseDateOrNull

@Parcelize
data class Shower(
    val id: Int? = null,
    val dateString: String? = null,
    val name: String? = null,
    val hosts: List<ShowerHost> = emptyList(),
) : Parcelable {

  /**
   * Left out of the parcel and recomputed from dateString when the object is built; null whenever
   * dateString is null.
   */
  @IgnoredOnParcel
  val eventDate: SimpleDate? = dateString?.let { SimpleDate.parseDateOrNull(it) }
}
