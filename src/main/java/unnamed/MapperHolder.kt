/*
 * Exposes MapperFunction as one shared mapper value.
 */
package unnamed

object MapperHolder {
    val mapper = MapperFunction
}
