package unnamed;

public final class CancelTask implements Runnable {
    public final ListenableFutureHolder future;

    public CancelTask(ListenableFutureHolder futureHolder) {
        this.future = futureHolder;
    }

    @Override
    public void run() {
        this.future.cancel(true);
    }
}
