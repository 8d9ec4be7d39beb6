package unnamed;

/**
 * The fragment component's injection of the address verification's fragment
 * (AddressConfirmationFragment), which its Hilt base (AddressConfirmationFragmentBase) calls on attach.
 */
public interface AddressConfirmationFragmentInjector {
    void injectAddressConfirmationFragment(AddressConfirmationFragment fragment);
}
