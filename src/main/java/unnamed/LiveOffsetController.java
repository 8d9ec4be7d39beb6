/*
 * Holds the live-playback offset settings and speed-adjustment times, all in microseconds, with
 * -9223372036854775807L meaning unset. Playback speed starts bounded between 0.97 and 1.03 around
 * a target of 1. updateOffset derives the effective target offset from the configured value and
 * its optional override, then clamps it to the optional bounds. It resets the adjustment
 * timestamps only when that target actually changes.
 */
package unnamed;

public final class LiveOffsetController implements OffsetController {
    public final long targetOffsetUs;
    public final long durationUs;
    public long configuredOffsetUs;
    public long adjustedOffsetUs;
    public long minOffsetUs;
    public long maxOffsetUs;
    public float minSpeed;
    public float maxSpeed;
    public float targetSpeed;
    public long lastAdjustUs;
    public long currentOffsetUs;
    public long lastUpdateUs;
    public long lastSpeedChangeUs;
    public long lastSpeedUpdateUs;

    // -9223372036854775807L marks an unset time.
    public LiveOffsetController(long targetOffsetUs, long durationUs) {
        this.targetOffsetUs = targetOffsetUs;
        this.durationUs = durationUs;
        configuredOffsetUs = -9223372036854775807L;
        adjustedOffsetUs = -9223372036854775807L;
        minOffsetUs = -9223372036854775807L;
        maxOffsetUs = -9223372036854775807L;
        minSpeed = 0.97f;
        maxSpeed = 1.03f;
        targetSpeed = 1f;
        lastAdjustUs = -9223372036854775807L;
        currentOffsetUs = -9223372036854775807L;
        lastUpdateUs = -9223372036854775807L;
        lastSpeedChangeUs = -9223372036854775807L;
        lastSpeedUpdateUs = -9223372036854775807L;
    }

    public final void updateOffset() {
        // With no configured offset the target stays unset, and the override and both bounds are
        // ignored.
        long offsetUs = configuredOffsetUs != -9223372036854775807L ? configuredOffsetUs : -9223372036854775807L;
        if (offsetUs != -9223372036854775807L) {
            if (adjustedOffsetUs != -9223372036854775807L) {
                offsetUs = adjustedOffsetUs;
            }
            // Clamping applies min before max, so max wins when they conflict: offset 5000 with
            // min 8000 and max 6000 goes to 8000, then ends at 6000.
            if (minOffsetUs != -9223372036854775807L && offsetUs < minOffsetUs) {
                offsetUs = minOffsetUs;
            }
            if (maxOffsetUs != -9223372036854775807L && offsetUs > maxOffsetUs) {
                offsetUs = maxOffsetUs;
            }
        }
        // An unchanged target returns early, leaving every timestamp as it was.
        if (currentOffsetUs == offsetUs) {
            return;
        }
        currentOffsetUs = offsetUs;
        lastUpdateUs = currentOffsetUs;
        lastSpeedChangeUs = -9223372036854775807L;
        lastSpeedUpdateUs = -9223372036854775807L;
        lastAdjustUs = -9223372036854775807L;
    }
}
