/*
 * Given a Kotlin reflection FunctionEnhancementBuilder, calls its a method with the stored
 * functionName and a two-element JavaTypeQualifiers array, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder;

public final class PredefinedEnhancementWriter implements Function1 {
    public final String functionName;

    public PredefinedEnhancementWriter(String str) {
        this.functionName = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if invoke receives anything other than a
        // FunctionEnhancementBuilder.
        SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder builder = (SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) obj;
        JavaTypeQualifiers qualifiers = PredefinedEnhancementInfoKt.a;
        JavaTypeQualifiers qualifiers2 = PredefinedEnhancementInfoKt.b;
        JavaTypeQualifiers qualifiers3 = PredefinedEnhancementInfoKt.c;
        // The array holds PredefinedEnhancementInfoKt.b then .c, in the order builder.a receives
        // them.
        JavaTypeQualifiers[] qualifiers4 = {qualifiers2, qualifiers3};
        builder.a(this.functionName, qualifiers4);
        return Unit.a;
    }
}
