package unnamed;

public interface ResultCallback9
{
    /**
     * The fragment component's injection of the ad placement dialog.
     */
    void injectAdDialogFragment(AdDialogFragment dF);
}
