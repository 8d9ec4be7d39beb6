package unnamed;

import android.util.Log;

import java.util.concurrent.CountDownLatch;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    HandlerDispatcher dispatcher = (HandlerDispatcher) first;
                    String message = (String) second;
                    ListenerRegistry.Callback callback = dispatcher.callback;
                    int sdkVersion = SdkInfo.version;
                    callback.this$0.messages.offer(message);
                    return;
                }
            case 1:
                {
                    ForcedSender sender = (ForcedSender) first;
                    CountDownLatch countDownLatch = (CountDownLatch) second;
                    try {
                        EventTransport<EventPayload> transport = sender.transport;
                        EventPriority priority = EventPriority.HIGHEST;
                        if (transport instanceof DefaultEventTransport) {
                            TransportTarget target = ((DefaultEventTransport) transport).context.withPriority(priority);
                            TransportHost.instance().uploader.schedule(target, 1);
                        } else {
                            String tag = LogHelper.tag("ForcedSender");
                            if (Log.isLoggable(tag, 5)) {
                                Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                            }
                        }
                    } catch (Exception e) {
                        // Failures are ignored; the latch is released either way.
                    }
                    countDownLatch.countDown();
                    return;
                }
            default:
                {
                    DelayedTaskScheduler scheduler = (DelayedTaskScheduler) first;
                    WorkRequest request = (WorkRequest) second;
                    scheduler.handler.dispatch(request, 3);
                    return;
                }
        }
    }
}
