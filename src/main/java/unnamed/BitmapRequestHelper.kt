/*
 * Turns an az8 request and an ilf size into a twb options object by choosing the bitmap config,
 * the scale and whether RGB_565 is allowed. buildOptions makes the first set of options.
 * disableHardwareIfNeeded checks those options again: it can swap the config for ARGB_8888 and set
 * the u22 policy to DISABLED, using a value read under the bitmapLock monitor. errorResult packs a
 * request and a throwable into a cm6.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import android.os.Build.VERSION_CODES.O_MR1

internal class BitmapRequestHelper(
    private val config: bed,
    private val bitmapLock: bag
) {

    /**
     * Each instance picks its checker once: ib9 on API 26 and 27, c19(true) on later levels, and
     * c19(false) below 26 or when k.a is set.
     */
    private val hardwareChecker: oa8 = if (SDK_INT >= O && !k.a) {
        if (SDK_INT == O || SDK_INT == O_MR1) ib9() else c19(true)
    } else {
        c19(false)
    }

    /**
     * The first rule that matches wins. If az.f is non-empty and az.d is not in u.a, the result is
     * ARGB_8888 without consulting hardwareChecker. The second rule is reached only when the first
     * does not match.
     */
    fun buildOptions(az: az8, size: ilf): twb {
        // Fall back to ARGB_8888 when the transformations can't use the requested config
        // or a hardware bitmap isn't allowed for this request.
        val config = when {
            az.f.isNotEmpty() && az.d !in u.a -> Bitmap.Config.ARGB_8888
            d.b(az.d) && (!allowHardware(az, az.d) || !hardwareChecker.b(size)) -> Bitmap.Config.ARGB_8888
            else -> az.d
        }

        // Use FIT if either dimension is undefined.
        val scale = when (size.a == rt5.b || size.b_4 == rt5.b) {
            true -> jpe.FIT
            else -> az.w
        }

        // RGB_565 is only allowed without transformations and for configs that aren't alpha-only.
        val allowRgb565 = az.l && az.f.isEmpty() && config != Bitmap.Config.ALPHA_8

        // The arguments are positional and must match the order of the twb constructor; the third
        // and ninth slots are always null here.
        return twb(
            az.a_5,
            config,
            null,
            size,
            scale,
            q.a(az),
            allowRgb565,
            az.m,
            null,
            az.h_2,
            az.i,
            az.x,
            az.n,
            az.o,
            az.p
        )
    }

    /**
     * Any config for which d.b is false passes straight through. Only configs passing d.b are
     * gated by az.k and by the view check.
     */
    private fun allowHardware(az: az8, config: Bitmap.Config): Boolean {
        if (!d.b(config)) return true
        if (!az.k) return false

        val target = az.c
        if (target is xph) {
            val view = target.view
            // A detached view is not rejected; only a view that is attached to a window but not
            // hardware accelerated blocks the config.
            if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                return false
            }
        }
        return true
    }

    fun disableHardwareIfNeeded(options: twb): twb {
        val config: Bitmap.Config
        val isConfigHardware = d.b(options.b)
        var policy: u22
        val config0: Boolean

        // Example: when d.b(options.b) is true and hardwareChecker.a() returns false, the config
        // becomes ARGB_8888 and config0 records the change.
        if (isConfigHardware && !hardwareChecker.a()) {
            config0 = true
            config = Bitmap.Config.ARGB_8888
        } else {
            config = options.b
            config0 = false
        }
        policy = options.o
        if (policy.a) {
            // bitmapLock.a() and the read of bitmapLock.e run under the same monitor, so other
            // code that synchronizes on bitmapLock cannot run between them.
            val isOnline = synchronized(bitmapLock) {
                bitmapLock.a()
                bitmapLock.e
            }
            // Only a policy whose a flag is set can be downgraded, and only when bitmapLock.e read
            // false.
            if (!isOnline) {
                policy = u22.DISABLED
            }
        }
        // Rebuild the options only when the config or the policy changed.
        return if (config0 || policy != options.o)
            twb(
                options.a,
                config,
                options.c,
                options.d,
                options.e,
                options.f,
                options.g,
                options.h,
                options.i,
                options.j,
                options.k,
                options.l,
                options.m,
                options.n,
                policy
            ) else
            options
    }

    companion object {
        /**
         * The first cm6 argument is always null; only the request and the throwable are passed on.
         */
        fun errorResult(az: az8, throwable: Throwable) = cm6(
            null,
            az,
            throwable
        )
    }
}
