/*
 * Maps a ClockSource to an ElapsedTime built from BackgroundModifiers.defaultPadding(4); the
 * source is only null-checked, so every source gives the same value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DefaultPaddingProvider implements Function1 {
    @Override
    public final Object invoke(Object clockSource) {
        ((ClockSource) clockSource).getClass();
        long padding = BackgroundModifiers.defaultPadding(4);
        return new ElapsedTime(padding);
    }
}
