/*
 * Reacts to a change in a metering use-case request by rebuilding that request and, if the use
 * case has a host, refreshing the camera session. It blocks the calling thread on a future until a
 * task on the camera executor reports whether metering is attached. When the check fails, or
 * reports false, it stops; otherwise it queues one update task for the METERING_REPEATING capture
 * type on the same executor.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;

public final class MeteringRepeatingChecker implements UseCaseRequest.Listener {
    public final MeteringUseCase useCase;

    public MeteringRepeatingChecker(MeteringUseCase meteringUseCase) {
        this.useCase = meteringUseCase;
    }

    @Override
    public final void onRequestChanged(UseCaseRequest useCaseRequest) {
        MeteringUseCase useCase = this.useCase;
        // The request is rebuilt before any host check, so it is refreshed even when hostHolder is
        // null and nothing else happens.
        useCase.request = useCase.buildRequest();
        HostHolder hostHolder = useCase.hostHolder;
        if (hostHolder != null) {
            UseCaseHost host = hostHolder.host;
            CameraExecutor executor = host.executor;
            boolean attached;
            try {
                // Ask the camera executor whether the metering use case is still attached
                FutureAdapter.Completer completer = new FutureAdapter.Completer<>();
                // The completer and future reference each other, so the task given the completer
                // completes the future that get waits on below.
                FutureAdapter.AdapterFuture future = new FutureAdapter.AdapterFuture<>(completer);
                completer.future = future;
                completer.tag = MeteringAttachCheck.class;
                try {
                    try {
                        executor.execute(new CameraHostTask(0, host, completer));
                    } catch (RejectedExecutionException e) {
                        // A shut-down executor does not throw out of this method; the future fails
                        // instead, so get raises ExecutionException and the catch below logs it.
                        completer.setException(new RuntimeException("Unable to check if MeteringRepeating is attached. Camera executor shut down."));
                    }
                    completer.tag = "isMeteringRepeatingAttached";
                } catch (Exception e) {
                    future.setException(e);
                }
                // get waits with no timeout until the host task completes the future.
                attached = (Boolean) future.delegate.get();
            } catch (InterruptedException | ExecutionException e) {
                // Interruption and a failed check are both logged and end the method without any
                // update task.
                CameraLog.error("Unable to check if MeteringRepeating is attached.", e);
                return;
            }
            if (!attached) {
                return;
            }
            // The update uses the host's own metering use case, request and config, read after the
            // check, not the fields of this.useCase.
            MeteringUseCase meteringUseCase = host.meteringUseCase;
            UseCaseRequest request = meteringUseCase.request;
            MeteringUseCase.Config config = meteringUseCase.config;
            String useCaseId = UseCaseHost.getUseCaseId(meteringUseCase);
            List list = Collections.singletonList(UseCaseTypes.CaptureType.METERING_REPEATING);
            // This second submission is not guarded against rejection, unlike the first.
            executor.execute(new UseCaseUpdateTask(host, useCaseId, request, config, null, list));
        }
    }
}
