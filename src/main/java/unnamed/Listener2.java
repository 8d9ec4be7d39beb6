package unnamed;

/**
 * The fragment component's injection of the catalog search screen (CatalogFragment2).
 */
public interface Listener2 {
    void injectCatalogFragment2(CatalogFragment2 fragment2);
}
