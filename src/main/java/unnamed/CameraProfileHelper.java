/*
 * Holds static precondition checks, a formatter for camera use-case bit flags, and thin
 * camera-profile and flag lookups. Each check returns at once when its condition holds; otherwise
 * it hands off to a failure reporter, except checkInRange, which throws IllegalArgumentException
 * itself. getProfile and hasProfile pass the camera id and quality straight to CamcorderProfile,
 * and getDefaultInstance reads the current value from the shared FlagHolder.
 */
package unnamed;

import android.media.CamcorderProfile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CameraProfileHelper implements CameraProfileSource, FlagSource
{
    public static void checkArgument(final String str, final boolean b) {
        if (b) {
            return;
        }
        ArgumentCheckFailure.report(str);
    }
    
    /**
     * Unlike checkArgument, this reports through CheckFailure with no message, as checkNonNegative
     * also does for a negative value.
     */
    public static void checkState(final boolean b) {
        if (b) {
            return;
        }
        CheckFailure.report();
    }
    
    /**
     * Both bounds are inclusive: for name "x", j = 0 and k = 10, i = 10 passes, while i = 11
     * throws "x is out of range of [0, 10] (too high)".
     */
    public static void checkInRange(final String str, final int i, final int j, final int k) {
        if (i < j) {
            throw new IllegalArgumentException(str + " is out of range of [" + j + ", " + k + "] (too low)");
        }
        if (i <= k) {
            return;
        }
        throw new IllegalArgumentException(str + " is out of range of [" + j + ", " + k + "] (too high)");
    }
    
    public static void checkNonNegative(final int n) {
        if (n >= 0) {
            return;
        }
        CheckFailure.report();
    }
    
    public static void checkNotNull(final Object o, final String str) {
        if (o != null) {
            return;
        }
        NullCheckFailure.report(str);
    }
    
    /**
     * Unlike checkArgument, a false condition passes the message to Logger4.d rather than to a
     * failure reporter.
     */
    public static void checkArgumentMessage(final String str, final boolean b) {
        if (b) {
            return;
        }
        Logger4.d(str);
    }
    
    /**
     * Names come out in the order IMAGE_CAPTURE, PREVIEW, VIDEO_CAPTURE, whatever the bit order,
     * joined with '|': 0x5 gives "IMAGE_CAPTURE|PREVIEW", and 0 or flags with none of these bits
     * give an empty string.
     */
    public static String profileFlagsToString(final int i) {
        final ArrayList<CharSequence> list = new ArrayList<CharSequence>();
        if ((i & 0x4) != 0x0) {
            list.add("IMAGE_CAPTURE");
        }
        if ((i & 0x1) != 0x0) {
            list.add("PREVIEW");
        }
        if ((i & 0x2) != 0x0) {
            list.add("VIDEO_CAPTURE");
        }
        final StringBuilder sb = new StringBuilder();
        final Iterator<CharSequence> iterator = list.iterator();
        if (iterator.hasNext()) {
            while (true) {
                sb.append(iterator.next());
                if (!iterator.hasNext()) {
                    break;
                }
                sb.append((CharSequence)"|");
            }
        }
        return sb.toString();
    }
    
    @Override
    public CamcorderProfile getProfile(final int n, final int n2) {
        return CamcorderProfile.get(n, n2);
    }
    
    @Override
    public boolean hasProfile(final int n, final int n2) {
        return CamcorderProfile.hasProfile(n, n2);
    }
    
    @Override
    public Object getDefaultInstance() {
        // Reads FlagDefaults first so that it is initialized before the flag value.
        final List flags = FlagDefaults.flags;
        return ((FlagValueProvider)FlagHolder.instance.supplier.value).readValue();
    }
}
