package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker2 implements Function2 {
    public final Screen state;
    public final Modifier2 modifier;
    public final int flags;

    public ContentInvoker2(Screen state, Modifier2 modifier, int flags) {
        this.state = state;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        ((Integer)unused).intValue();
        // flags with its low bit forced on is packed and passed last.
        final int i = FocusInteractionKt.packBits(flags | 1);
        OverlayComposables.UnavailableContent(state, modifier, (ComposerHandle)composer, i);
        return Unit.INSTANCE;
    }
}
