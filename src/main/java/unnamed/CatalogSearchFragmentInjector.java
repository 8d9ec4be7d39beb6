package unnamed;

/**
 * The fragment component's injection of the catalog search screen (CatalogProductSearchFragment).
 */
public interface CatalogSearchFragmentInjector {
    void injectCatalogFragment2(CatalogProductSearchFragment fragment2);
}
