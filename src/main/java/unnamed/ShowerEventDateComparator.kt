/*
 * Orders showers by event date, latest first, by swapping the compared arguments.
 */
package unnamed

import java.util.Comparator
import st.babyli.babylist.model.registry.Shower

class ShowerEventDateComparator<T> : Comparator<Shower> {
  override fun compare(o1: Shower, o2: Shower): Int = compareValues(o2.eventDate, o1.eventDate)
}
