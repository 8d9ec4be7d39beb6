package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public final class WorkerRunnable implements Runnable {
    public final WorkManagerHolder worker;
    public final FutureAdapter.ResultFuture future;
    public final WorkerSpec workSpec;

    public WorkerRunnable(WorkManagerHolder worker, FutureAdapter.ResultFuture future, WorkerSpec workSpec) {
        this.worker = worker;
        this.future = future;
        this.workSpec = workSpec;
    }

    @Override
    public final void run() {
        WorkManagerHolder outerobj = this.worker;
        FutureAdapter.ResultFuture future = this.future;
        WorkerSpec workSpec = this.workSpec;
        boolean needsReschedule = true;

        try {
            // Keeps the checked exceptions of get() catchable.
            if (false) {
                throw (InterruptedException) null;
            }
            if (false) {
                throw (ExecutionException) null;
            }
            needsReschedule = (Boolean) future.delegate.get();
        } catch (InterruptedException | ExecutionException e) {
        }

        synchronized (outerobj.lock) {
            ItemSpec id = MutableStateFlowFactory.toItemSpec(workSpec.spec);
            String it = id.id;
            if (outerobj.findWork(it) == workSpec) {
                outerobj.removeWork(it);
            }

            LogHolder.get().debug(WorkManagerHolder.TAG, WorkManagerHolder.class
                    .getSimpleName() + " " + it + " executed; reschedule = " + needsReschedule);
            for (SelectionListener listener : (ArrayList<SelectionListener>) outerobj.listeners) {
                listener.onSelected(id, needsReschedule);
            }
        }
    }
}
