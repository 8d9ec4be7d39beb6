/*
 * create ignores its argument and returns ExecutorsRegistrar.c.get() cast to
 * ScheduledExecutorService; srcOverMode returns BlendMode.SRC_OVER, a class available from API 29.
 */
package unnamed;

import android.graphics.BlendMode;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorProvider implements Creator {
    @Override // unnamed.Creator
    public Object create(ResolveTask resolveTask) {
        return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
    }

    public static BlendMode srcOverMode() {
        return BlendMode.SRC_OVER;
    }
}
