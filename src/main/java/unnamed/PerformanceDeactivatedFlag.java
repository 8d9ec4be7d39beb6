/*
 * Configuration flag stored under the firebase_performance_collection_deactivated cache key. Its
 * static instance field stays null until something assigns it.
 */
package unnamed;

public final class PerformanceDeactivatedFlag extends ConfigFlag {
    public static PerformanceDeactivatedFlag instance;

    public PerformanceDeactivatedFlag() {
        super(0);
    }

    @Override
    public final String getCacheKey() {
        return "firebase_performance_collection_deactivated";
    }
}
