package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

/**
 * Callbacks for a service that handles intents and scheduled jobs.
 */
public interface JobServiceCallback {

    /**
     * Intents and scheduled jobs arrive through separate methods. Stopping returns a boolean.
     */
    boolean stopJob(int period);

    void handleIntent(Intent intent);

    void handleJob(JobParameters params);
}
