/*
 * Open subclass of SessionConfigsHolderBase that adds no members of its own.
 */
package unnamed

open class SessionConfigsHolder : SessionConfigsHolderBase() {
}
