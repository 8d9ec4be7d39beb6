package unnamed;

public interface ResultCallback2 {
    /**
     * Receives one result string per call.
     */
    public abstract void onResult(String result);
}
