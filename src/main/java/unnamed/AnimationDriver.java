/*
 * Drives a float property of a target frame by frame with spring physics, writing each new value
 * through an AbstractDecoder and notifying listeners. A FrameScheduler calls doFrame with frame
 * times. The first call only records the time; later calls advance the spring state held by the
 * SpringAnimation subclass over the elapsed gap, clamp the result to minValue..maxValue and write
 * it. When the motion settles, or a pending start jumps straight to the final position, the driver
 * removes itself from the thread's scheduler, resets its timing and running flags and notifies end
 * listeners. Listener lists may hold null slots, which are pruned after each notify pass.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public abstract class AnimationDriver<T extends AnimationDriver<T>> implements FrameScheduler.FrameCallback {
    /**
     * Each of these View properties casts the target to View and maps measureSpan and setSpanSize
     * onto the matching View getter and setter, so a target that is not a View fails the cast.
     */
    public static final FloatPropertyBase SCALE_X = new FloatPropertyBase() {
        @Override
        public final float measureSpan(TargetType object) {
            return ((View) (Object) object).getScaleX();
        }

        @Override
        public final void setSpanSize(TargetType object, float f2) {
            ((View) (Object) object).setScaleX(f2);
        }
    };
    public static final FloatPropertyBase SCALE_Y = new FloatPropertyBase() {
        @Override
        public final float measureSpan(TargetType object) {
            return ((View) (Object) object).getScaleY();
        }

        @Override
        public final void setSpanSize(TargetType object, float f2) {
            ((View) (Object) object).setScaleY(f2);
        }
    };
    public static final FloatPropertyBase ROTATION = new FloatPropertyBase() {
        @Override
        public final float measureSpan(TargetType object) {
            return ((View) (Object) object).getRotation();
        }

        @Override
        public final void setSpanSize(TargetType object, float f2) {
            ((View) (Object) object).setRotation(f2);
        }
    };
    public static final FloatPropertyBase ROTATION_X = new FloatPropertyBase() {
        @Override
        public final float measureSpan(TargetType object) {
            return ((View) (Object) object).getRotationX();
        }

        @Override
        public final void setSpanSize(TargetType object, float f2) {
            ((View) (Object) object).setRotationX(f2);
        }
    };
    public static final FloatPropertyBase ROTATION_Y = new FloatPropertyBase() {
        @Override
        public final float measureSpan(TargetType object) {
            return ((View) (Object) object).getRotationY();
        }

        @Override
        public final void setSpanSize(TargetType object, float f2) {
            ((View) (Object) object).setRotationY(f2);
        }
    };
    public static final FloatPropertyBase ALPHA = new FloatPropertyBase() {
        @Override
        public final float measureSpan(TargetType object) {
            return ((View) (Object) object).getAlpha();
        }

        @Override
        public final void setSpanSize(TargetType object, float f2) {
            ((View) (Object) object).setAlpha(f2);
        }
    };
    /**
     * End and update listeners may contain nulls; null slots are skipped during a notify pass and
     * removed after it.
     */
    public final ArrayList<EndListener> endListeners;
    /**
     * Smallest value change treated as visible; it is chosen once in the constructor from the
     * property.
     */
    public float minVisibleChange;
    public final AbstractDecoder property;
    public final TargetType target;
    public final ArrayList<UpdateListener> updateListeners;
    /**
     * Motion state that doFrame rewrites on every frame.
     */
    public float velocity = 0.0f;
    public float value = Float.MAX_VALUE;
    public boolean running = false;
    public boolean started = false;
    /**
     * Bounds applied to value on every frame; the defaults span the whole float range, with
     * minValue being the negative of Float.MAX_VALUE.
     */
    public float maxValue = Float.MAX_VALUE;
    public float minValue = -3.4028235E38f;
    /**
     * Zero means no frame has been seen yet; doFrame treats the next call as a first frame and
     * resets this to zero when the animation ends.
     */
    public long lastUpdateTime = 0;

    public AnimationDriver(TargetType target) {
        // The property always comes from TargetType.DEFAULT_PROPERTY, so the threshold chain below
        // depends only on which static property that field holds, compared by identity.
        AbstractDecoder property = TargetType.DEFAULT_PROPERTY;
        this.endListeners = new ArrayList<>();
        this.updateListeners = new ArrayList<>();
        this.target = target;
        this.property = property;
        if (property == ROTATION || property == ROTATION_X || property == ROTATION_Y) {
            this.minVisibleChange = 0.1f;
        } else if (property == ALPHA) {
            this.minVisibleChange = 0.00390625f;
        } else if (property != SCALE_X && property != SCALE_Y) {
            this.minVisibleChange = 1.0f;
        } else {
            this.minVisibleChange = 0.00390625f;
        }
    }

    /**
     * Animates a plain float instead of a target: target stays null, which ValueProperty tolerates
     * because it ignores the object and uses the holder.
     */
    public AnimationDriver(FloatValueHolder floatValueHolder) {
        this.endListeners = new ArrayList<>();
        this.updateListeners = new ArrayList<>();
        this.target = null;
        this.property = new ValueProperty(floatValueHolder);
        this.minVisibleChange = 1.0f;
    }

    @Override
    public final boolean doFrame(long frameTime) {
        long j = this.lastUpdateTime;
        // First frame after a start: record the time, write the current value and return false so
        // the callback stays registered.
        if (j == 0) {
            this.lastUpdateTime = frameTime;
            setPropertyValue(this.value);
            return false;
        }
        long j2 = frameTime - j;
        this.lastUpdateTime = frameTime;
        // The spring state lives in the SpringAnimation subclass, so this step requires that
        // concrete type.
        SpringAnimation springAnimation = (SpringAnimation) this;
        boolean pendingStart = springAnimation.pendingStart;
        float pendingPosition = springAnimation.pendingPosition;
        boolean z;
        // A pending start jumps straight to the final position and ends the animation in this same
        // frame; any pending position is first adopted as the new final position.
        if (pendingStart) {
            if (pendingPosition != Float.MAX_VALUE) {
                springAnimation.simulation.finalPosition = pendingPosition;
                springAnimation.pendingPosition = Float.MAX_VALUE;
            }
            this.value = (float) springAnimation.simulation.finalPosition;
            this.velocity = 0.0f;
            springAnimation.pendingStart = false;
            z = true;
        } else {
            SpringSimulation springSimulation = springAnimation.simulation;
            if (pendingPosition != Float.MAX_VALUE) {
                // Run half the frame towards the old target, then switch to the pending one
                double d = springSimulation.finalPosition;
                double d2 = this.value;
                double d3 = this.velocity;
                // Each half gets j2 / 2 by integer division, so a 16 ms gap runs 8 + 8 ms, and a
                // 17 ms gap also runs 8 + 8 ms, dropping 1 ms.
                long j3 = j2 / 2;
                MotionState updatePosition = springSimulation.updatePosition(d2, d3, j3);
                SpringSimulation springSimulation2 = springAnimation.simulation;
                springSimulation2.finalPosition = springAnimation.pendingPosition;
                springAnimation.pendingPosition = Float.MAX_VALUE;
                MotionState updatePosition2 = springSimulation2.updatePosition(updatePosition.position, updatePosition.velocity, j3);
                this.value = updatePosition2.position;
                this.velocity = updatePosition2.velocity;
            } else {
                // With no retarget, the whole elapsed gap is advanced in one step.
                MotionState updatePosition3 = springSimulation.updatePosition(this.value, this.velocity, j2);
                this.value = updatePosition3.position;
                this.velocity = updatePosition3.velocity;
            }
            // Clamp into minValue..maxValue before the settle test, so the test measures the
            // bounded position.
            float position = this.value = Math.min(this.value = Math.max(this.value, this.minValue), this.maxValue);
            float f4 = this.velocity;
            SpringSimulation springSimulation3 = springAnimation.simulation;
            // The spring is settled only when both conditions hold: the absolute velocity is below
            // simulation.initialPosition and the distance to finalPosition is below
            // simulation.initialVelocity. Once settled, value snaps to finalPosition with zero
            // velocity.
            if (!(Math.abs(f4) < springSimulation3.initialPosition) || !(Math.abs(position - (float) springSimulation3.finalPosition) < springSimulation3.initialVelocity)) {
                z = false;
            } else {
                this.value = (float) springAnimation.simulation.finalPosition;
                this.velocity = 0.0f;
                z = true;
            }
        }
        // Clamp again, because the snap or the pending start may set a value outside the bounds,
        // then write it through the property and the update listeners.
        setPropertyValue(this.value = Math.max(this.value = Math.min(this.value, this.maxValue), this.minValue));
        // On end, stop and remove this driver from the current thread's scheduler, creating a
        // scheduler first if the thread has none.
        if (z) {
            this.started = false;
            ThreadLocal<FrameScheduler> threadInstance = FrameScheduler.THREAD_INSTANCE;
            if (threadInstance.get() == null) {
                threadInstance.set(new FrameScheduler());
            }
            FrameScheduler scheduler = threadInstance.get();
            scheduler.pending.remove(this);
            ArrayList<FrameScheduler.FrameCallback> callbacks = scheduler.callbacks;
            int indexOf = callbacks.indexOf(this);
            if (indexOf >= 0) {
                // The callback slot is set to null instead of being removed, and listDirty is set
                // to flag the change.
                callbacks.set(indexOf, null);
                scheduler.listDirty = true;
            }
            // Resetting lastUpdateTime makes the next run begin with a first-frame step.
            this.lastUpdateTime = 0L;
            this.running = false;
            // End listeners receive the final clamped value; null entries left in the list are
            // pruned after the pass.
            for (int i = 0; i < this.endListeners.size(); i++) {
                if (this.endListeners.get(i) != null) {
                    this.endListeners.get(i).onAnimationEnd(this.value);
                }
            }
            ArrayList<EndListener> arrayList3 = this.endListeners;
            for (int size = arrayList3.size() - 1; size >= 0; size--) {
                if (arrayList3.get(size) == null) {
                    arrayList3.remove(size);
                }
            }
        }
        // True only when the animation ended on this frame.
        return z;
    }

    public abstract static class FloatPropertyBase extends AbstractDecoder {
        public FloatPropertyBase() {
            super(0);
        }
    }

    /**
     * Writes f2 to the target, then tells the update listeners; they receive this.value, which
     * every caller in doFrame has just set to f2.
     */
    public final void setPropertyValue(float f2) {
        this.property.setSpanSize(this.target, f2);
        for (int i = 0; i < this.updateListeners.size(); i++) {
            if (this.updateListeners.get(i) != null) {
                this.updateListeners.get(i).onAnimationUpdate(this.value);
            }
        }
        ArrayList<UpdateListener> arrayList = this.updateListeners;
        // Pruning runs from the end, so a removal never shifts indices that are still to be
        // checked.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            if (arrayList.get(size) == null) {
                arrayList.remove(size);
            }
        }
    }

    /**
     * Position and velocity returned by SpringSimulation.updatePosition; doFrame copies both back
     * into the driver.
     */
    public static final class MotionState {
        public float position;
        public float velocity;
    }

    public interface EndListener {
        void onAnimationEnd(float f2);
    }

    public interface UpdateListener {
        void onAnimationUpdate(float f2);
    }
}
