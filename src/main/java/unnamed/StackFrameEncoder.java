/*
 * Singleton encoder that writes a crash report execution frame to the DataEncoder passed as
 * context, as the three fields name, code and address.
 */
package unnamed;

import java.io.IOException;

/**
 * Encodes the name, code and address of a frame.
 */
public final class StackFrameEncoder implements Encoder2 {
    public static final StackFrameEncoder INSTANCE = new StackFrameEncoder();
    public static final FieldDescriptor NAME_DESCRIPTOR = FieldDescriptor.of("name");
    public static final FieldDescriptor CODE_DESCRIPTOR = FieldDescriptor.of("code");
    public static final FieldDescriptor ADDRESS_DESCRIPTOR = FieldDescriptor.of("address");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // value must be a Frame and context a DataEncoder, or the casts throw ClassCastException.
        CrashlyticsReport.Session.Event.Application.Execution.Frame frame =
                (CrashlyticsReport.Session.Event.Application.Execution.Frame) value;
        DataEncoder objectEncoderContext = (DataEncoder) context;
        // Fields are written in the fixed order name, code, address, each keyed by its descriptor.
        objectEncoderContext.add(NAME_DESCRIPTOR, frame.getName());
        objectEncoderContext.add(CODE_DESCRIPTOR, frame.getCode());
        objectEncoderContext.add(ADDRESS_DESCRIPTOR, frame.getAddress());
    }
}
