package unnamed;

public final class ActionRunnable implements Runnable {
    public final ActionTask task;

    public ActionRunnable(ActionTask actionTask) {
        this.task = actionTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.task.perform();
    }
}
