package unnamed;

/**
 * The fragment component's injection of the registry discount explainer's sheet.
 */
public interface ScreenStateHolder2Injector {
    void injectScreenStateHolder2(RegistryDiscountExplainerBottomSheet sheet);
}
