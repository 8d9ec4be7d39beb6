/*
 * One-argument function chosen by kind. Kind 0 appends a captured suffix to element 1 of a match's
 * b() list. Any other kind reads a function from a MutableState and applies it to a Float.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class TextMatchTransform implements Function1 {
    public final int kind;
    public final Object source;

    public TextMatchTransform(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int i = this.kind;
        Object value = this.source;
        switch (i) {
            case 0:
                String suffix = (String) value;
                MatchResult matchResult = (MatchResult) arg;
                matchResult.getClass();
                // String.valueOf turns a null element into the text null, so with suffix px the
                // result would be nullpx.
                return String.valueOf(matchResult.b().get(1)) + suffix;
            default:
                MutableState state = (MutableState) value;
                Float f = (Float) arg;
                f.getClass();
                // The function is read from the state on every call, so a new state value changes
                // later results without rebuilding this object.
                Function1 transitionFunc = (Function1) state.getValue();
                return ((Number) transitionFunc.invoke(f)).floatValue();
        }
    }
}
