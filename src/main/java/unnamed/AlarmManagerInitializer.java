package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Running this may load and initialize the receiver class.
 */
public final class AlarmManagerInitializer implements Runnable {
  @Override
  public final void run() {
    // Only touches the receiver's static state; the value is not used.
    int value = AlarmManagerSchedulerBroadcastReceiver.a;
  }
}
