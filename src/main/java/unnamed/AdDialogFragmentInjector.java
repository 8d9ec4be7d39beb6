package unnamed;

public interface AdDialogFragmentInjector
{
    /**
     * The fragment component's injection of the ad placement dialog.
     */
    void injectAdDialogFragment(AdDialogFragment dF);
}
