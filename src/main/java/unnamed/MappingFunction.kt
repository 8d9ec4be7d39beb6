/*
 * Function object whose behaviour is chosen by kind: kinds 0 and 1 only cast the value to an event
 * type and return Unit, while any other kind turns a list into a list of StyledText.Span.
 */
package unnamed

import st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesScreen

class MappingFunction(val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // A value of the wrong type throws ClassCastException here, and likewise for kind
                // 1.
                value as ScreenEvent
                Unit
            }
            1 -> {
                value as EditSizesScreen.Event
                Unit
            }
            else -> {
                val list = value as List<*>
                val result = ArrayList<StyledText.Span>(list.size)
                val size = list.size
                // Restores every saved entry of the list.
                for (i in 0 until size) {
                    val item = list[i]
                    val restorer = ValueRestorers.spanRestorer
                    // Entries stored as false or null give no span; every other entry goes through
                    // ValueRestorers.spanRestorer.
                    val span = if (item == false || item == null) {
                        null
                    } else {
                        restorer.restore(item) as StyledText.Span?
                    }
                    result.add(span!!)
                }
                result
            }
        }
    }
}
