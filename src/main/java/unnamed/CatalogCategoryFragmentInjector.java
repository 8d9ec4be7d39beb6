package unnamed;

/**
 * The fragment component's injection of the shop's category fragment.
 */
public interface CatalogCategoryFragmentInjector {
    void injectCatalogCategoryFragment(CatalogCategoryFragment fragment);
}
