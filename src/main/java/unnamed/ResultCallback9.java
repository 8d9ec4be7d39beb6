package unnamed;

public interface ResultCallback9
{
    /**
     * Receives the dialog fragment that the event concerns.
     */
    void onEvent(AdDialogFragment dF);
}
