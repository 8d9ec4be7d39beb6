/*
 * Collects encoders by class in two maps, one for object encoders and one for scalar value
 * encoders. The constructor and registerEncoder each put a class into one map and remove it from
 * the other, so through them a class lives in at most one map. The constructor preloads value
 * encoders for String, Boolean and Date, and registerEncoder can replace any of them with an
 * object encoder. The fallback encoder and ignoreNullValues flag are carried for whatever consumes
 * the builder.
 */
package unnamed;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class JsonEncoderBuilder implements EncoderRegistry<JsonEncoderBuilder> {
    public static final DefaultObjectEncoder DEFAULT_ENCODER = new DefaultObjectEncoder();
    public static final StringValueEncoder STRING_ENCODER = new StringValueEncoder();
    public static final BooleanValueEncoder BOOLEAN_ENCODER = new BooleanValueEncoder();
    public static final Iso8601DateEncoder DATE_ENCODER = new Iso8601DateEncoder();
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final DefaultObjectEncoder fallbackEncoder = DEFAULT_ENCODER;
    public boolean ignoreNullValues = false;

    public static final class Iso8601DateEncoder implements ScalarEncoder {
        public static final SimpleDateFormat FORMATTER;

        static {
            // The pattern writes milliseconds followed by a literal Z. Setting UTC makes that Z
            // accurate, and Locale.US keeps the digits ASCII. For example, the epoch is written as
            // 1970-01-01T00:00:00.000Z.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            FORMATTER = simpleDateFormat;
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override // unnamed.ScalarEncoder
        public final void encode(Object value, Object context) throws IOException {
            ((ValueEncoderContext) context).writeString(FORMATTER.format((Date) value));
        }
    }

    public JsonEncoderBuilder() {
        this.valueEncoders.put(String.class, STRING_ENCODER);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, DATE_ENCODER);
        this.objectEncoders.remove(Date.class);
    }

    /**
     * This replaces any earlier encoder for the type and drops a value encoder for it, so the
     * object encoder takes effect. It returns this so that calls can be chained.
     */
    public final EncoderRegistry registerEncoder(Class type, Encoder2 encoder) {
        this.objectEncoders.put(type, encoder);
        this.valueEncoders.remove(type);
        return this;
    }
}
