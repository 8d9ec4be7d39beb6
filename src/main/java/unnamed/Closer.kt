/*
 * Makes Closer another name for BottomSheetNavigator; both denote one type.
 */
package unnamed

typealias Closer = BottomSheetNavigator
