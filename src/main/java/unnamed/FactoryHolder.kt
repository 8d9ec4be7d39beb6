/*
 * Holds one shared LocalValue whose default is a FactoryDefault instance.
 */
package unnamed

object FactoryHolder {

    @JvmField
    val factory = LocalValue(FactoryDefault())
}
