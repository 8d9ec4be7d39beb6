/*
 * Supplies a ScheduledExecutorService fetched from ExecutorsRegistrar when create is called,
 * ignoring the ResolveTask argument. It also offers a static accessor for the luminosity blend
 * mode.
 */
package unnamed;

import android.graphics.BlendMode;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class BackgroundExecutorProvider implements Creator {

    /**
     * BlendMode exists only from Android API level 29.
     */
    public static BlendMode luminosityBlendMode() {
        return BlendMode.LUMINOSITY;
    }

    @Override
    public Object create(ResolveTask resolveTask) {
        return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
    }
}
