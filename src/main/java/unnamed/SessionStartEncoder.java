/*
 * Singleton encoder that writes a session event as three fields: a fixed session-start event type,
 * then the event's session data and application info.
 */
package unnamed;

import java.io.IOException;

public final class SessionStartEncoder implements Encoder2 {

    public static final SessionStartEncoder INSTANCE = new SessionStartEncoder();

    public static final FieldDescriptor EVENT_TYPE_KEY = FieldDescriptor.of("eventType");
    public static final FieldDescriptor SESSION_DATA_KEY = FieldDescriptor.of("sessionData");
    public static final FieldDescriptor APPLICATION_INFO_KEY = FieldDescriptor.of("applicationInfo");

    @Override
    public final void encode(Object sessionStart, Object dataEncoder) throws IOException {
        SessionEvent ss = (SessionEvent) sessionStart;
        DataEncoder de = (DataEncoder) dataEncoder;
        // Null check: a null event throws NullPointerException here, before any field is added.
        ss.getClass();
        // The event type is a constant rather than a value read from the event, so every input is
        // labelled as a session start.
        de.add(EVENT_TYPE_KEY, EventType.SESSION_START);
        de.add(SESSION_DATA_KEY, ss.sessionData);
        de.add(APPLICATION_INFO_KEY, ss.applicationInfo);
    }
}
