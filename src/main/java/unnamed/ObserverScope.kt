/*
 * Adds no members to FlingHandler; it only gives that contract a second name.
 */
package unnamed

interface ObserverScope : FlingHandler
