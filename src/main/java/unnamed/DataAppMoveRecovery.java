package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;

public final class DataAppMoveRecovery implements UnsatisfiedLinkHandler {

    public final Context context;

    public final SoSourceStore sourceStore;

    public final int initialVersion;

    public DataAppMoveRecovery(Context context, SoSourceStore store) {
        this.context = context;
        this.sourceStore = store;
        synchronized (store) {
            this.initialVersion = store.version;
        }
    }

    @Override
    public final boolean recover(UnsatisfiedLinkError error, LibraryDependency[] dependencies) {
        SoSourceStore sourceStore = this.sourceStore;
        Context context = this.context;
        String sourceDir = context.getApplicationInfo().sourceDir;
        File source = new File(sourceDir);

        if (source.exists() && sourceStore.recordPath(sourceDir)) {
            int i = 0;
            while (i < dependencies.length) {
                LibraryDependency dependency = dependencies[i];
                if (dependency instanceof ContextAwareDependency) {
                    dependencies[i] = ((ContextAwareDependency) dependency).withContext(context);
                }
                i++;
            }
            return true;
        }

        int storedVersion = this.initialVersion;
        int currentVersion;
        synchronized (sourceStore) {
            currentVersion = sourceStore.version;
        }
        if (storedVersion != currentVersion) {
            Log.w("soloader.recovery.DetectDataAppMove", "Context was updated (perhaps by another thread)");
            return true;
        }

        return false;
    }

}
