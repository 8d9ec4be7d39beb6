/*
 * Holds a playback speed and pitch, both required to be positive, with DEFAULT at 1 and 1. It
 * provides exact float equality, a matching hash and a two-decimal string in the US locale.
 */
package unnamed;

import java.util.Locale;

public final class PlaybackParameters implements Bundleable {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f, 1.0f);
    public final float pitch;
    /**
     * Speed in thousandths, rounded, so speed 1.5 gives 1500 and speed 0.0004 gives 0.
     */
    public final int scaledUsPerMs;
    public final float speed;

    static {
        int i = CrcTables.initialValue;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    public PlaybackParameters(float speed, float pitch) {
        // Zero, negative or NaN values fail here, since NaN > 0 is false.
        ZipStreamReader.ensureTrue(speed > 0.0f);
        ZipStreamReader.ensureTrue(pitch > 0.0f);
        this.speed = speed;
        this.pitch = pitch;
        this.scaledUsPerMs = Math.round(speed * 1000.0f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PlaybackParameters.class == obj.getClass()) {
            PlaybackParameters playbackParameters = (PlaybackParameters) obj;
            // Compares both floats with ==, so the values must match exactly; 1.0 and 1.0000001
            // differ.
            if (this.speed == playbackParameters.speed && this.pitch == playbackParameters.pitch) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes (527 + bits(speed)) * 31 + bits(pitch), where 527 is 17 * 31.
        return ((Float.floatToRawIntBits(this.speed) + 527) * 31) + Float.floatToRawIntBits(this.pitch);
    }

    @Override
    public final String toString() {
        Object[] args = {Float.valueOf(this.speed), Float.valueOf(this.pitch)};
        int i = CrcTables.initialValue;
        // The US locale fixes the decimal point, so DEFAULT prints as
        // PlaybackParameters(speed=1.00, pitch=1.00).
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", args);
    }
}
