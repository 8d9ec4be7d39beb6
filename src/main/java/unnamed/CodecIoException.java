/*
 * Checked IOException subtype that carries only a message, with no cause attached.
 */
package unnamed;

import java.io.IOException;

public final class CodecIoException extends IOException {
    public CodecIoException(String message) {
        super(message);
    }
}
