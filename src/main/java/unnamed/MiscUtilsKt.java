package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import android.content.Context;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Static util methods.
 */
public final class MiscUtilsKt {
    /**
     * @return the registered key template with the given name.
     * @throws GeneralSecurityException iff no such template exists
     */
    public static aq9
    getKeyTemplate(String keyTemplateName) throws GeneralSecurityException {
        AtomicReference<pp9> registryState = ynd.a;
        Map templates;
        // A read-only view of ynd.d, wrapped while holding the ynd class lock.
        synchronized (ynd.class) {
            templates = Collections.unmodifiableMap(ynd.d);
        }
        aq9 keyTemplate = (aq9) templates.get(keyTemplateName);
        // Any name without a template, including one mapped to null, raises
        // GeneralSecurityException.
        if (null == keyTemplate) {
            throw new GeneralSecurityException(ih1.a("cannot find key template: ", keyTemplateName));
        }
        return keyTemplate;
    }

    /**
     * Resolves string resource a through the Context read from eq.b_4, which must be a Context or
     * the cast throws. eq.a_5 is read and its value discarded.
     */
    public static final String getString2(int a, Composer $composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-907677715, 0, -1, "androidx.compose.material3.internal.getString (Strings.android.kt:30)");
        }
        $composer.J(eq.a_5);
        String string = ((Context) $composer.J(eq.b_4)).getResources().getString(a);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return string;
    }

    /**
     * Interpolates two n4f values by v: color through jl3.h, and each offset half and c through
     * trg.d.
     */
    public static final n4f lerp(n4f start, n4f stop, float v) {
        Object defaultShadow = n4f.d;
        long color = jl3.h(v, start.a, stop.a);

        long startOffset = start.b;
        long stopOffset = stop.b;

        // Offsets hold x in the high and y in the low 32 bits as raw float bits. Each half is
        // unpacked and interpolated on its own.
        float left = trg.d(
                Float.intBitsToFloat((int) (startOffset >> 32)), Float.intBitsToFloat((int) (stopOffset >> 32)), v);
        float top = trg.d(Float.intBitsToFloat((int) (startOffset & 0xFFFFFFFFL)),
                Float.intBitsToFloat((int) (stopOffset & 0xFFFFFFFFL)), v);

        // Packs both offset components into one long: x in the high, y in the low 32 bits
        long offset = ((long) Float.floatToRawIntBits(left) << 32)
                | (Float.floatToRawIntBits(top) & 0xFFFFFFFFL);
        float blurRadius = trg.d(start.c, stop.c, v);
        // Arguments follow n4f's constructor order: c first, then color, then the packed offset.
        return new n4f(blurRadius, color, offset);
    }

    /**
     * Throws an {@link llh} with a message built from {@code errorMessageTemplate} and
     * {@code errorMessageArg} by {@link tp9#b(String, Object)} if {@code value} is false.
     */
    public static void checkArgument(boolean value,
                              String errorMessageTemplate,
                              Object errorMessageArg) {
        if (!value) {

            throw new llh(
                    tp9.b(errorMessageTemplate, errorMessageArg));
        }
    }


    public static final Modifier padding(Modifier $this$padding, float value) {
        return $this$padding.X(new i4i(value));
    }

}
