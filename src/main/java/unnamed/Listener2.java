package unnamed;

/**
 * Single-method callback that receives a CatalogFragment2.
 */
public interface Listener2 {
    void onEvent(CatalogFragment2 fragment2);
}
