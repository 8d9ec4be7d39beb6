/*
 * Holds the CLIENT_TELEMETRY feature key at version 1, and a one-element array that contains that
 * same instance.
 */
package unnamed;

public final class TelemetryFeatureList {
    public static final NameVersionKey clientTelemetryFeature = new NameVersionKey("CLIENT_TELEMETRY", 1L);
    public static final NameVersionKey[] telemetryFeatures = {TelemetryFeatureList.clientTelemetryFeature};
}
