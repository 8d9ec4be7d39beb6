package unnamed;

/**
 * The fragment component's injection of the transfer and link's second step (TransferFragment),
 * which its Hilt base (SetupHiltFragment) calls on attach.
 */
public interface TransferFragmentInjector {
    void injectTransferFragment(TransferFragment fragment);
}
