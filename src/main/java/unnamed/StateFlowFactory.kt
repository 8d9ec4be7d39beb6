/*
 * Holds one shared SwissHashMap built with 0 and creates new ones with the default constructor.
 */
package unnamed

object StateFlowFactory {

    @JvmField
    val ZERO_STATE: SwissHashMap<Any?> = SwissHashMap(0)

    @JvmStatic
    fun <V> create(): SwissHashMap<V> = SwissHashMap()
}
