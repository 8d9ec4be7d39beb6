// Stand-in for the Avo Inspector SDK (app.avo.inspector), which the registry does not serve.
// It keeps its key and environment; nothing is sent.
package app.avo.inspector;

import android.app.Activity;
import android.app.Application;

public final class AvoInspector {
    private final String apiKey;
    private final AvoInspectorEnv env;

    public AvoInspector(String apiKey, Application application, AvoInspectorEnv env) {
        this.apiKey = apiKey;
        this.env = env;
    }

    public AvoInspectorEnv getEnv() {
        return env;
    }

    // The visual inspector is the SDK's on-screen event viewer; the stand-in shows nothing.
    public void showVisualInspector(Activity activity, VisualInspectorMode mode) {
    }

    public void hideVisualInspector(Activity activity) {
    }
}
