/*
 * Derives two labels from one name: the minimum uses the name as is, and the maximum appends "
 * maximum". For example, "width" gives "width" and "width maximum". toString returns the bare
 * name.
 */
package unnamed

class NamedDimensionPair(val name: String) : DimensionPair {

    private val minLabel = NamedLabel(name)
    private val maxLabel = NamedLabel("${name} maximum")

    override val minimum: Label get() = minLabel

    override val maximum: Label get() =  maxLabel

    override fun toString(): String = name

}
