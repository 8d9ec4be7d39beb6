package unnamed;

public interface LoginFragmentInjector {
    /**
     * The fragment component's injection of the log-in screen's first step.
     */
    void injectLoginFragment(LoginFragment loginFragment);
}
