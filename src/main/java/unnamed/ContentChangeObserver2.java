/*
 * Content observer that atomically increments the shared PhenotypeFlag.generation counter on every
 * change and ignores the selfChange argument.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class ContentChangeObserver2 extends ContentObserver {
    @Override
    public final void onChange(boolean z) {
        PhenotypeFlag.generation.incrementAndGet();
    }

    public ContentChangeObserver2(Handler handler) {
        super(handler);
    }
}
