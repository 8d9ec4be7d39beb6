/*
 * Per-frame callback that advances a float animation to the given frame time and passes the change
 * in value to onUpdate. It reads and rewrites the animation's startTime, lastValue and velocity
 * vector, so each call measures from the previous frame, and each frame restarts the spec from the
 * current value towards zero.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FrameValueUpdater implements Function1 {
	public final FloatAnimation animation;
	public final float startValue;
	public final Function1 onUpdate;

	public FrameValueUpdater(FloatAnimation floatAnimation, float f, Function1 function1) {
		this.animation = floatAnimation;
		this.startValue = f;
		this.onUpdate = function1;
	}

	@Override
	public final Object invoke(Object obj) {
		long longValue = ((Long)obj).longValue();
		FloatAnimation floatAnimation = this.animation;
		// Long.MIN_VALUE marks an animation that has seen no frame yet; the first frame becomes
		// its start, which gives an elapsed time of 0.
		if(floatAnimation.startTime == Long.MIN_VALUE) {
			floatAnimation.startTime = longValue;
		}
		float f = floatAnimation.lastValue;
		AnimationVector animationVector = new AnimationVector(f);
		float f2 = this.startValue;
		long nanos;
		// A startValue of 0 cannot divide the elapsed time, so the play time becomes the spec's
		// full duration instead.
		if(f2 == 0.0f) {
			AnimationSpec animationSpec = floatAnimation.spec;
			AnimationVector animationVector2 = new AnimationVector(f);
			AnimationVector animationVector3 = FloatAnimation.ZERO;
			nanos = animationSpec.getDurationNanos(animationVector2,animationVector3,floatAnimation.vector);
		}
		else {
			// Elapsed nanoseconds are divided by startValue; for example, 16,000,000 ns at 2.0
			// gives 8,000,000.
			nanos = FloatFormatter.toNanos((longValue - floatAnimation.startTime) / f2);
		}
		float f3 = floatAnimation.spec.getValueFromNanos(nanos,animationVector,FloatAnimation.ZERO,floatAnimation.vector).value;
		floatAnimation.vector = floatAnimation.spec.getVelocityFromNanos(nanos,animationVector,FloatAnimation.ZERO,floatAnimation.vector);
		floatAnimation.startTime = longValue;
		// The reported delta is the previous value minus the new one, so a move from 10 to 7
		// reports 3.
		float f4 = floatAnimation.lastValue - f3;
		floatAnimation.lastValue = f3;
		Float f5 = Float.valueOf(f4);
		this.onUpdate.invoke(f5);
		return Unit.INSTANCE;
	}
}
