/*
 * Open subclass of ConfigBase that adds nothing, so other classes can extend it.
 */
package unnamed

open class DefaultConfigBase() : ConfigBase()
