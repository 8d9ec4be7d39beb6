/*
 * Maps a ClockSource, which is used only for a null check, to a new ElapsedTime built from
 * BackgroundModifiers.valueOf(4).
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DefaultIdFactory implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((ClockSource) obj).getClass();
        return new ElapsedTime(BackgroundModifiers.valueOf(4));
    }
}
