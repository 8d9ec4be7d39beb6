/*
 * Gives ResultChannel a second name; both names denote one type.
 */
package unnamed

typealias EventReceiver<T> = ResultChannel<T>
