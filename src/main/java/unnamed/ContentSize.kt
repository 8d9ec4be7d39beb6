/*
 * Closed set of three sizing options, each a singleton object.
 */
package unnamed

sealed interface ContentSize {
    data object WrapContent : ContentSize
    data object FillMaxWidth : ContentSize
    data object Custom : ContentSize
}
