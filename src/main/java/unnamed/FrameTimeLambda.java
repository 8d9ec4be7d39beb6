/*
 * Three callbacks chosen by kind. Kind 0 wraps a ClockSource's int in an ElapsedTime through
 * BackgroundModifiers.fromInt. Kind 1 boxes an Integer as an IntValue. Any other kind reacts to a
 * TimedAnimation whose totalDuration may change while its reads are observed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FrameTimeLambda implements Function1 {
    public final int kind;

    public FrameTimeLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ClockSource source = (ClockSource) obj;
                // The getClass() call throws NullPointerException on a null source.
                source.getClass();
                ElapsedTime elapsedTime = new ElapsedTime(BackgroundModifiers.fromInt(source.intValue()));
                return elapsedTime;
            }
            case 1: {
                obj.getClass();
                int value = (Integer) obj;
                return new IntValue(value);
            }
            default: {
                TimedAnimation it = (TimedAnimation) obj;
                // The duration is read before and after observeReads, so a change made during
                // observation can be detected.
                long previousTime = it.totalDuration;
                StateObserver observer = it.observer;
                if (observer != null) {
                    observer.observeReads(it, ObserverCallbacks.defaultCallback, it.observerTarget);
                }
                long targetTime = it.totalDuration;
                // If the duration did not change, nothing else happens.
                if (previousTime != targetTime) {
                    TimedAnimation.SeekState seekState = it.seekState;
                    if (seekState != null) {
                        // If the seek started after the new total, the seek is reset. Otherwise
                        // its duration becomes the new total.
                        if (seekState.startTime > targetTime) {
                            it.resetSeek();
                        } else {
                            seekState.duration = targetTime;
                            if (seekState.target == null) {
                                // With no target, remaining is (1 minus progress at 0) times the
                                // total, rounded. For example, progress 0.25 and a total of 1000
                                // give 750.
                                seekState.remaining = FloatFormatter.round((1.0 - seekState.progress.valueAt(0)) * it.totalDuration);
                            }
                        }
                    } else if (targetTime != 0L) {
                        it.startSeek();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
