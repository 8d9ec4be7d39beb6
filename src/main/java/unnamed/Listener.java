package unnamed;

public interface Listener {
    void onEvent(RecommendedProductsSheet event);
}
