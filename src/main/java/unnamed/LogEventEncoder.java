/*
 * Writes a FeedItemRecord to an ObjectEncoderContext as four named fields, through a single shared
 * instance and descriptors built once at class load. Each descriptor carries an unmodifiable copy
 * of a map produced by ScreenStateHelper.putEntry, keyed by CacheStatsModel.class with a
 * ConfigFactory numbered 1 to 4 in field order.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

// Encodes the four fields of a FeedItemRecord.
public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldDescriptor windowDescriptor;
    public static final FieldDescriptor logSourceMetricsDescriptor;
    public static final FieldDescriptor globalMetricsDescriptor;
    public static final FieldDescriptor appNamespaceDescriptor;

    static {
        HashMap attachedEncoders2;
        attachedEncoders2 = ScreenStateHelper.putEntry(CacheStatsModel.class, new ConfigFactory(1));
        windowDescriptor = new FieldDescriptor("window", UnmodifiableMaps.copyOf(attachedEncoders2));
        HashMap attachedEncoders3;
        attachedEncoders3 = ScreenStateHelper.putEntry(CacheStatsModel.class, new ConfigFactory(2));
        logSourceMetricsDescriptor = new FieldDescriptor("logSourceMetrics", UnmodifiableMaps.copyOf(attachedEncoders3));
        HashMap attachedEncoders4;
        attachedEncoders4 = ScreenStateHelper.putEntry(CacheStatsModel.class, new ConfigFactory(3));
        globalMetricsDescriptor = new FieldDescriptor("globalMetrics", UnmodifiableMaps.copyOf(attachedEncoders4));
        HashMap attachedEncoders5;
        attachedEncoders5 = ScreenStateHelper.putEntry(CacheStatsModel.class, new ConfigFactory(4));
        appNamespaceDescriptor = new FieldDescriptor("appNamespace", UnmodifiableMaps.copyOf(attachedEncoders5));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any other object type fails here with ClassCastException before anything is written.
        FeedItemRecord eventInternal = (FeedItemRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Field names differ from the record's member names: window takes stateValue,
        // logSourceMetrics takes items, globalMetrics takes metadata and appNamespace takes label.
        // The add calls run in descriptor order.
        objectEncoderContext.add(windowDescriptor, eventInternal.stateValue);
        objectEncoderContext.add(logSourceMetricsDescriptor, eventInternal.items);
        objectEncoderContext.add(globalMetricsDescriptor, eventInternal.metadata);
        objectEncoderContext.add(appNamespaceDescriptor, eventInternal.label);
    }
}
