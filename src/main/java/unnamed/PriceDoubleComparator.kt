/*
 * Sorts `PriceDisplay` elements by ascending `priceDouble`; any other element type fails the cast.
 */
package unnamed

import st.babyli.babylist.model.PriceDisplay

class PriceDoubleComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T) =
        compareValues(
            (o1 as PriceDisplay).priceDouble,
            (o2 as PriceDisplay).priceDouble
        )
}
