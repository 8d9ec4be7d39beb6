/*
 * Another name for NavItem: any NavItem value is a NavLocation, and no separate type exists at
 * runtime.
 */
package unnamed

typealias NavLocation = NavItem
