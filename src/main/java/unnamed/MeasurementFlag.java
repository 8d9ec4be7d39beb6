/*
 * Declares one no-argument method that returns a boolean.
 */
package unnamed;

public interface MeasurementFlag {
    boolean zza();
}
