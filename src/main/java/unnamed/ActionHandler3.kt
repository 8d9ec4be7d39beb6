/*
 * Extends NodeProvider with one method that maps an input value to an output, given a
 * ScreenDensity.
 */
package unnamed

interface ActionHandler3 : NodeProvider {

    fun transform(density: ScreenDensity, input: Any?): Any?
}
