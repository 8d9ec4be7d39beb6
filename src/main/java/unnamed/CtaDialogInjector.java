package unnamed;

/**
 * The fragment component's injection of the group gift call-to-action dialog.
 */
public interface CtaDialogInjector {
    void injectCtaDialogFragment(CtaDialogFragment fragment);
}
