/*
 * Declares a single-method contract mapping a Long and a leap-year flag to a Long.
 */
package unnamed

public interface MaskTransform {
    public abstract fun mask(bytes: Long, isLeapYear: Boolean): Long
}
