/*
 * Private Callback3 implementation that adds no members of its own.
 */
package unnamed

private class NoOpListener2: Callback3
