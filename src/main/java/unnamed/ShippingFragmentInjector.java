package unnamed;

/**
 * The fragment component's type as the shipping preferences fragment's Hilt base
 * (BaseHiltFragment) casts it: the fragment has no injected members, so nothing is called on it.
 */
public interface ShippingFragmentInjector {
}
