/*
 * Holds a NoOpListener2 store as a Callback3 implementation with no members of its own.
 */
package unnamed

class DataStoreWrapper(val store: NoOpListener2) : Callback3 {
}
