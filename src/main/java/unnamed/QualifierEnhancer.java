package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder;

/**
 * Each instance acts as one of two callbacks. The target and kind given to the constructor decide
 * which body invoke runs and what that body acts on.
 */
public final class QualifierEnhancer implements Function1 {
    // Selects which of the merged lambda bodies runs
    public final int kind;
    /**
     * The expected type of target depends on kind: a String for kind 0 and a ResetHolder
     * otherwise. A mismatch fails with ClassCastException inside invoke.
     */
    public final Object target;

    public QualifierEnhancer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object target = this.target;

        // Any kind other than 0 takes the default branch, so kind 1 and kind 7 both reset the
        // target.
        switch (kind) {
            case 0:
                String name = (String)target;
                // value must be a FunctionEnhancementBuilder. Its b method receives the captured
                // name together with PredefinedEnhancementInfoKt.b.
                SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder builder = (SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder)value;
                JavaTypeQualifiers qualifiers = PredefinedEnhancementInfoKt.a;
                builder.b(name, PredefinedEnhancementInfoKt.b);
                return Unit.INSTANCE;

            default:
                // value is cast to Throwable, so an argument of any other type fails here before
                // reset runs.
                Throwable throwable = (Throwable)value;
                ((ResetHolder)target).reset();
                return Unit.INSTANCE;
        }
    }
}
