/*
 * Declares one action, run by execute, taking nothing and returning nothing.
 */
package unnamed

interface ExecutableTask {
    fun execute()
}
