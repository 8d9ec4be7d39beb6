/*
 * Singleton encoder that writes a TimeRange's start and end to a DataEncoder, under the
 * descriptors startMs and endMs.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

/**
 * Encodes the start and end of a time range in milliseconds.
 */
public final class TimeRangeEncoder implements Encoder2 {
    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();
    public static final FieldDescriptor START_MS_DESCRIPTOR;
    public static final FieldDescriptor END_MS_DESCRIPTOR;

    static {
        // Each descriptor carries a frozen property map with a ProtobufTag: 1 for startMs and 2
        // for endMs. These tags give the two fields distinct numbers wherever the encoder reads
        // them.
        HashMap startProperties = PropertyMapFactory.create(ProtobufTag.class, new ProtobufTagValue(1));
        START_MS_DESCRIPTOR = new FieldDescriptor("startMs", PropertyMaps.freeze(startProperties));
        HashMap endProperties = PropertyMapFactory.create(ProtobufTag.class, new ProtobufTagValue(2));
        END_MS_DESCRIPTOR = new FieldDescriptor("endMs", PropertyMaps.freeze(endProperties));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        TimeRange timeRange = (TimeRange) value;
        DataEncoder dataEncoder = (DataEncoder) context;
        // start goes under startMs and end under endMs, with no unit conversion.
        dataEncoder.add(START_MS_DESCRIPTOR, timeRange.start);
        dataEncoder.add(END_MS_DESCRIPTOR, timeRange.end);
    }
}
