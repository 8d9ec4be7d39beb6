/*
 * Serializer that writes a DataCollectionStatus into an fqb encoding context under three field
 * names. Its single shared instance and the static field descriptors are reused for every call.
 */
package unnamed;

import java.io.IOException;

public final class PerformanceDataEncoder implements eqb {
    public static final PerformanceDataEncoder INSTANCE = new PerformanceDataEncoder();
    public static final FieldDescriptor PERFORMANCE_KEY = FieldDescriptor.a("performance");
    public static final FieldDescriptor CRASHLYTICS_KEY = FieldDescriptor.a("crashlytics");
    public static final FieldDescriptor SESSION_SAMPLING_RATE_KEY = FieldDescriptor.a("sessionSamplingRate");

    @Override
    public final void a(Object arg1, Object arg2) throws IOException {
        DataCollectionStatus status = (DataCollectionStatus)arg1;
        fqb context = (fqb)arg2;
        // Fields are written in the order performance, crashlytics, then sessionSamplingRate.
        context.a(PerformanceDataEncoder.PERFORMANCE_KEY, status.a);
        context.a(PerformanceDataEncoder.CRASHLYTICS_KEY, status.b);
        // The sampling rate goes through context.f rather than context.a, unlike the two other
        // fields.
        context.f(PerformanceDataEncoder.SESSION_SAMPLING_RATE_KEY, status.c);
    }
}
