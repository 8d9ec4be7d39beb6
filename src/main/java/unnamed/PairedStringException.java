/*
 * Exception carrying two message strings, both passed unchanged to StringPairException.
 */
package unnamed;

public final class PairedStringException extends StringPairException {
    public PairedStringException(String errorMessage, String errorMessage2) {
        super(errorMessage, errorMessage2);
    }
}
