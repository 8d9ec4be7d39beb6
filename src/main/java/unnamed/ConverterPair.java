/*
 * Converts a ConvertedValue forward, and converts a SourceValue back to a ResultValue.
 */
package unnamed;

public interface ConverterPair {
    ConvertedValue convertForward(ConvertedValue value);

    ResultValue convertBackward(SourceValue value);
}
