/*
 * Fixes GenericTypeHolder's type argument to Any with no members.
 */
package unnamed

class PlaceholderResult : GenericTypeHolder<Any>()
