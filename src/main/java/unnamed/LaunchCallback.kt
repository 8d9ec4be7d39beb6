/*
 * Declares a callback whose onResult takes any value, including null.
 */
package unnamed

abstract class LaunchCallback<I> {
    abstract fun onResult(input: Any?)
}
