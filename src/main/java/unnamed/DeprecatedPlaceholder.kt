/*
 * Empty class marked deprecated with a blank message and no members.
 */
package unnamed

@Deprecated("")
class DeprecatedPlaceholder
