/*
 * Wraps one RoleResolver in a public Java field.
 */
package unnamed

class ValueHolder7(@JvmField val value: RoleResolver)
