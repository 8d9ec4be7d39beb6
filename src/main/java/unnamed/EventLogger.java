/*
 * A single-method callback that receives an event string and a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface EventLogger {
    void handleEvent(String event, Bundle bundle);
}
