/*
 * Singleton field encoder that writes a crash report session into a DataEncoder as twelve named
 * fields in a fixed order. The static block builds one FieldDescriptor per field name when the
 * class is initialized, and encode pairs each descriptor with the matching session getter. Nested
 * values such as app, user, os, device and events are passed to the encoder as objects, so how
 * they are written depends on the DataEncoder.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder implements Encoder2 {
    public static final SessionEncoder INSTANCE = new SessionEncoder();
    public static final FieldDescriptor generatorDescriptor;
    public static final FieldDescriptor identifierDescriptor;
    public static final FieldDescriptor appQualitySessionIdDescriptor;
    public static final FieldDescriptor startedAtDescriptor;
    public static final FieldDescriptor endedAtDescriptor;
    public static final FieldDescriptor crashedDescriptor;
    public static final FieldDescriptor appDescriptor;
    public static final FieldDescriptor userDescriptor;
    public static final FieldDescriptor osDescriptor;
    public static final FieldDescriptor deviceDescriptor;
    public static final FieldDescriptor eventsDescriptor;
    public static final FieldDescriptor generatorTypeDescriptor;

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        CrashlyticsReport.Session session = (CrashlyticsReport.Session) object;
        DataEncoder encoder = (DataEncoder) object2;
        encoder.add(generatorDescriptor, session.getGenerator());
        // The identifier is written as its UTF-8 bytes rather than as a string.
        encoder.add(identifierDescriptor, session.getIdentifier().getBytes(CrashlyticsReport.UTF_8));
        encoder.add(appQualitySessionIdDescriptor, session.getAppQualitySessionId());
        // startedAt goes through addLong, crashed through addBoolean and generatorType through
        // addInt; every other field goes through add.
        encoder.addLong(startedAtDescriptor, session.getStartedAt());
        encoder.add(endedAtDescriptor, session.getEndedAt());
        encoder.addBoolean(crashedDescriptor, session.isCrashed());
        encoder.add(appDescriptor, session.getApp());
        encoder.add(userDescriptor, session.getUser());
        encoder.add(osDescriptor, session.getOs());
        encoder.add(deviceDescriptor, session.getDevice());
        encoder.add(eventsDescriptor, session.getEvents());
        encoder.addInt(generatorTypeDescriptor, session.getGeneratorType());
    }

    static {
        // These names label the fields in the encoded output; renaming one changes what is
        // written.
        generatorDescriptor = FieldDescriptor.of("generator");
        identifierDescriptor = FieldDescriptor.of("identifier");
        appQualitySessionIdDescriptor = FieldDescriptor.of("appQualitySessionId");
        startedAtDescriptor = FieldDescriptor.of("startedAt");
        endedAtDescriptor = FieldDescriptor.of("endedAt");
        crashedDescriptor = FieldDescriptor.of("crashed");
        appDescriptor = FieldDescriptor.of("app");
        userDescriptor = FieldDescriptor.of("user");
        osDescriptor = FieldDescriptor.of("os");
        deviceDescriptor = FieldDescriptor.of("device");
        eventsDescriptor = FieldDescriptor.of("events");
        generatorTypeDescriptor = FieldDescriptor.of("generatorType");
    }
}
