/*
 * Re-invokes AppIcons.EditWithCircleBackground with two captured longs, a count and flags each
 * time Compose restarts the scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

// Re-runs the icon composable with the captured arguments when its scope restarts.
public final class ReplayLambda implements Function2 {
    public final AppIcons host;
    public final long first;
    public final long second;
    public final int count;
    public final int flags;

    /**
     * The index argument is dropped. Only host, the two longs, count and flags are kept.
     */
    public ReplayLambda(AppIcons host, long first, long second, int count, int index, int flags) {
        this.host = host; this.first = first; this.second = second;
        this.count = count; this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int argument is ignored, and cx2.b(1) is passed in its place.
        this.host.EditWithCircleBackground(this.first, this.second, count,
            c, cx2.b(1), flags);
        return Unit.INSTANCE;
    }
}
