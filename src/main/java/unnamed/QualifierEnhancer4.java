/*
 * Builder callback that adds two entries under the captured name to a function enhancement
 * builder. Each entry gets a one-element array holding PredefinedEnhancementInfoKt.b, and the
 * callback returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder;

public final class QualifierEnhancer4 implements Function1 {
    public final String $name;

    public QualifierEnhancer4(String $captured) {
        this.$name = $captured;
    }

    @Override
    public final Object invoke(Object p1) {
        SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder $this$function = (SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) p1;
        JavaTypeQualifiers defaultQualifiers = PredefinedEnhancementInfoKt.a;
        // getClass makes a null builder fail with NullPointerException before any entry is added.
        $this$function.getClass();
        JavaTypeQualifiers[] qualifiers = {PredefinedEnhancementInfoKt.b};
        JavaTypeQualifiers[] secondQualifiers = {PredefinedEnhancementInfoKt.b};
        String str = this.$name;
        // Two calls are made in this order, with the same name and separate arrays, so each call
        // receives its own array.
        $this$function.a(str, qualifiers);
        $this$function.a(str, secondQualifiers);
        return Unit.INSTANCE;
    }
}
