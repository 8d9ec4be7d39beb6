/*
 * An empty subclass fixing TypeToken's type argument to Any?.
 */
package unnamed

internal class NullableObjectBox : TypeToken<Any?>()
