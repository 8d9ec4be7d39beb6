package unnamed;

/**
 * The fragment component's injection of the catalog's home fragment.
 */
public interface CatalogFragmentInjector {
    void injectCatalogFragment(CatalogFragment fragment);
}
