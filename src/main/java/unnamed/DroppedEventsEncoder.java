/*
 * Encoder that writes a DroppedEvents value as two fields through an ObjectEncoderContext, the
 * dropped count through g and the reason through a. Both field descriptors are built once in the
 * static block. Each carries a read-only copy of a single-entry map from CacheStatsModel.class to
 * a ConfigFactory, created with argument 1 for the count and 3 for the reason.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class DroppedEventsEncoder
        implements ObjectEncoder {
    public static final DroppedEventsEncoder INSTANCE = new DroppedEventsEncoder();
    public static final FieldDescriptor EVENTS_DROPPED_COUNT_DESCRIPTOR;
    public static final FieldDescriptor REASON_DESCRIPTOR;

    static {
        // The map is copied into an unmodifiable map, so later changes to this HashMap do not
        // reach the descriptor.
        HashMap map = SingleEntryMaps.of(CacheStatsModel.class, new ConfigFactory(1));
        EVENTS_DROPPED_COUNT_DESCRIPTOR = new FieldDescriptor(
                "eventsDroppedCount", UnmodifiableMaps.copyOf(map));

        HashMap reasonMap = SingleEntryMaps.of(CacheStatsModel.class, new ConfigFactory(3));
        REASON_DESCRIPTOR = new FieldDescriptor(
                "reason", UnmodifiableMaps.copyOf(reasonMap));
    }

    @Override
    public final void a(Object paramObject, Object paramObject2)
            throws IOException {
        DroppedEvents oc = (DroppedEvents) paramObject;
        ObjectEncoderContext oc2 = (ObjectEncoderContext) paramObject2;
        // The count is written first and the reason second, following the order of the
        // descriptors.
        oc2.g(EVENTS_DROPPED_COUNT_DESCRIPTOR, oc.eventsDroppedCount);
        oc2.a(REASON_DESCRIPTOR, oc.reason);
    }
}
