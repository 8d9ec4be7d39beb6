/*
 * Groups cx0 values into a compact set and an expanded pair.
 */
package unnamed

object SpacingHolder {

    val compact = object {

        val value = cx0.b

    }

    val expanded = object {

        val first = cx0.g
        val second = cx0.b

    }

}
