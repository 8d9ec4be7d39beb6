/*
 * Configures one function on a signature-enhancement builder by name. It calls a twice with the
 * same name and qualifier array, then calls b with PredefinedEnhancementInfoKt.a, keeping that
 * call order.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder;

public final class QualifierEnhancer3 implements Function1 {
    public final String functionName;

    public QualifierEnhancer3(String str) {
        this.functionName = str;
    }

    @Override
    public final Object invoke(Object obj) {
        SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder functionEnhancementBuilder = (SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) obj;
        // Each call gets its own single-element array; both a calls receive identical contents.
        functionEnhancementBuilder.a(this.functionName, new JavaTypeQualifiers[]{PredefinedEnhancementInfoKt.b});
        functionEnhancementBuilder.a(this.functionName, new JavaTypeQualifiers[]{PredefinedEnhancementInfoKt.b});
        functionEnhancementBuilder.b(this.functionName, PredefinedEnhancementInfoKt.a);
        // Returns Unit because the builder is changed in place.
        return Unit.INSTANCE;
    }
}
