package unnamed;

/**
 * The fragment component's injection of the catalog's filter sheet.
 */
public interface FilterChangeRelayInjector {
    void injectFilterChangeRelay(FilterChangeRelay sheet);
}
