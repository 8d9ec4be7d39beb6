/*
 * Three display modes: View, Compare and Image.
 */
package unnamed

enum class ViewMode { View, Compare, Image }
