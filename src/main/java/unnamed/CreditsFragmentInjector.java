package unnamed;

/**
 * The fragment component's injection of the credits screen's fragment (CreditsFragment), which its
 * Hilt base (BaseBindingFragment) calls on attach.
 */
public interface CreditsFragmentInjector {
    void injectCreditsFragment(CreditsFragment fragment);
}
