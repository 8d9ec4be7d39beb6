/*
 * Writes a session event to the given DataEncoder as six named fields in a fixed order: timestamp
 * as a long, then type, app, device, log and rollouts. The shared instance holds no state of its
 * own.
 */
package unnamed;

import java.io.IOException;

public final class LogEventEncoder3 implements Encoder2 {

    public static final LogEventEncoder3 instance = new LogEventEncoder3();
    public static final FieldDescriptor timestampKey = FieldDescriptor.of("timestamp");
    public static final FieldDescriptor typeKey = FieldDescriptor.of("type");
    public static final FieldDescriptor appKey = FieldDescriptor.of("app");
    public static final FieldDescriptor deviceKey = FieldDescriptor.of("device");
    public static final FieldDescriptor logKey = FieldDescriptor.of("log");

    @Override
    public final void encode(Object p1, Object p2) throws IOException {
        Report.Session.Event event = (Report.Session.Event) p1;
        DataEncoder encoder = (DataEncoder) p2;
        // The order of these calls is the order the fields are emitted.
        encoder.addLong(timestampKey, event.getTimestamp());
        encoder.add(typeKey, event.getType());
        encoder.add(appKey, event.getApp());
        encoder.add(deviceKey, event.getDevice());
        encoder.add(logKey, event.getLog());
        encoder.add(rolloutsKey, event.getRollouts());
    }

    public static final FieldDescriptor rolloutsKey = FieldDescriptor.of("rollouts");
}
