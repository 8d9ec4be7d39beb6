/*
 * Holds one shared default value made by StateFactory.g from eoc(0).
 */
package unnamed

class DefaultsHolder : cuh {

    companion object {
        val defaultValue = StateFactory.g(eoc(0))
    }

}
