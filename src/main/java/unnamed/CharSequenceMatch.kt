/*
 * Exception subclass that passes a character sequence and a pattern string unchanged to
 * MessageException.
 */
package unnamed

class CharSequenceMatch(value: CharSequence, pattern: String) : MessageException(value, pattern)
