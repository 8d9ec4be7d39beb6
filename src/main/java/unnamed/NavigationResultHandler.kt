/*
 * Another name for ResultChannel with the same type parameter; the two names can be used
 * interchangeably.
 */
package unnamed

typealias NavigationResultHandler<T> = ResultChannel<T>
