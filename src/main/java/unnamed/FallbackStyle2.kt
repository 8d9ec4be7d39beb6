/*
 * Declares an open subclass of SThreadRepeatingTask that adds no members.
 */
package unnamed

public open class FallbackStyle2 : SThreadRepeatingTask()
