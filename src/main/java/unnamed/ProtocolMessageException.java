package unnamed;

import java.io.IOException;

public class ProtocolMessageException extends IOException {

    public static final class WireTypeException extends ProtocolMessageException {
        public WireTypeException(final String description) {
            super(description);
        }
    }

    public static WireTypeException invalidWireType() {
        return new WireTypeException("Protocol message tag had invalid wire type.");
    }

    public ProtocolMessageException(final String description) {
        super(description);
    }

}
