/*
 * An exception with a fixed message about rememberCoroutineScope leaving the composition; it takes
 * no arguments.
 */
package unnamed

class ComposeScopeLeftException :
    olc("rememberCoroutineScope left the composition")
