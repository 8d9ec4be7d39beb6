/*
 * Passes a character sequence and a format string unchanged to MessageException.
 */
package unnamed

public class CharSequenceWrapper(sequence: CharSequence, format: String) : MessageException(sequence, format)
