/*
 * Function applied to a function-enhancement builder: it registers the stored qualifier name with
 * a one-element qualifier array holding PredefinedEnhancementInfoKt.b, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder;

public final class EnhancementQualifierFunction implements Function1 {
    /**
     * Passed as the first argument of builder.b on every invocation, so one instance always
     * registers the same name.
     */
    public final String qualifierName;

    public EnhancementQualifierFunction(String qualifierName) {
        this.qualifierName = qualifierName;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder builder = (SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) o;
        JavaTypeQualifiers javaTypeQualifiers = PredefinedEnhancementInfoKt.a;
        JavaTypeQualifiers[] qualifiers = {PredefinedEnhancementInfoKt.b};
        builder.b(this.qualifierName, qualifiers);
        return Unit.INSTANCE;
    }
}
