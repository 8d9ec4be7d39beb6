/*
 * Mutable box around one long field that callers read and write directly.
 */
package unnamed;

public final class DurationHolder {
	public long value;
}
