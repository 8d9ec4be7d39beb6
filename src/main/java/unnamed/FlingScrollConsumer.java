/*
 * Called once per animation step with a float delta. The delta is signed by scrollState.M and
 * converted through scrollState.L into an offset. That offset is handed to flingDecay.a, and the
 * amount it reports is converted back to a float. When less than the requested delta was consumed,
 * the pending continuation is failed with a CancellationException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Scrolls by each animated delta and cancels the animation when the scroll
// consumes less than the requested delta.
public final class FlingScrollConsumer implements Function1 {
    public final h64 scrollState;
    public final pj9 continuation;
    public final tjb flingDecay;

    @Override
    public final Object invoke(final Object p1) {
        final float delta = ((Number)p1).floatValue();
        final h64 scrollState = this.scrollState;
        float direction;
        // Multiplying by direction before conversion and again after it restores the caller's sign
        // for the comparison.
        if (scrollState.M) {
            direction = 1.0f;
        }
        else {
            direction = -1.0f;
        }
        final float scaledDirection = direction * delta;
        final xte f = scrollState.L;
        final long toOffset = f.e(f.h(scaledDirection));
        final float mainAxisComponent = f.g(f.e(this.flingDecay.a(toOffset))) * direction;
        // Magnitudes are compared. For delta 10, consuming 4 cancels the animation, while
        // consuming 10 lets it continue.
        if (Math.abs(mainAxisComponent) < Math.abs(delta)) {
            final CancellationException cancellationException = new CancellationException("Scroll animation cancelled because scroll was not consumed (" + mainAxisComponent + " < " + delta + ")");
            cancellationException.initCause(null);
            this.continuation.e(cancellationException);
        }
        return Unit.INSTANCE;
    }

    public FlingScrollConsumer(final h64 scrollState, final pch source, final pj9 continuation, final tjb flingDecay) {
        this.scrollState = scrollState;
        this.continuation = continuation;
        this.flingDecay = flingDecay;
    }
}
