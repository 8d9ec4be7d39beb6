/*
 * A single Function1 class serves three callbacks. The variant picks the branch and fixes the type
 * that receiver must have, so a mismatched pair fails with ClassCastException on the first invoke.
 * Every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.debug.textformatvalidation.DebugTextFormatValidationScreen;

public final class ActionCallback implements Function1 {
    /**
     * 0 sends an email event, 1 forwards to a Function2, and any other value calls bmg.d().
     */
    public final int variant;
    public final Object receiver;

    public ActionCallback(final Object receiver, final int variant) {
        this.variant = variant;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.variant) {
            case 0: {
                final DebugTextFormatValidationScreen.State state = (DebugTextFormatValidationScreen.State)this.receiver;
                final String s = (String)o;
                // getClass() makes a null string fail here with NullPointerException before the
                // event is built.
                s.getClass();
                state.eventSink.invoke(new DebugTextFormatValidationScreen.Event.EmailChanged(s));
                return Unit.INSTANCE;
            }
            case 1: {
                final Function2 function = (Function2)this.receiver;
                final Integer integer = (Integer)o;
                // Unboxing also rejects null; the Integer itself is passed on, with 3 as the
                // second argument.
                integer.intValue();
                function.invoke(integer, 3);
                return Unit.INSTANCE;
            }
            default: {
                final Throwable t = (Throwable)o;
                ((bmg)this.receiver).d();
                return Unit.INSTANCE;
            }
        }
    }
}
