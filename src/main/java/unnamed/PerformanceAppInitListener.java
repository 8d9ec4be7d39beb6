/*
 * Init listener that, when notified, looks up PerformanceRegistry in the component registry. If
 * the lookup throws IllegalStateException, it logs a warning that performance metrics will not be
 * collected.
 */
package unnamed;

public final class PerformanceAppInitListener implements InitRegistry.InitListener {

    public static final PerfLogger logger = PerfLogger.getInstance();

    @Override
    public final void onInitialized() {
        // Only IllegalStateException is caught; any other exception reaches the caller of
        // onInitialized.
        try {
            PerfLogger performanceLogger = PerformanceRegistry.logger;
            PerformanceRegistry performanceRegistry =
                    ComponentRegistry.getInstance()
                            .get(PerformanceRegistry.class);
        } catch (IllegalStateException e) {
            Object[] objArr = {e};
            logger.warnFormatted(
                    "FirebaseApp is not initialized. Firebase Performance will not be collecting"
                            + " any performance metrics until initialized. %s", objArr);
        }
    }
}
