package unnamed;

/**
 * The fragment component's injection of the address-not-found screen's fragment
 * (AddressErrorsFragment), which its Hilt base (HiltBaseFragment) calls on attach.
 */
public interface AddressErrorsFragmentInjector {
    void injectAddressErrorsFragment(AddressErrorsFragment fragment);
}
