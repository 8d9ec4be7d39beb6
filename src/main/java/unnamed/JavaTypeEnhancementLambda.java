/*
 * Configures a function signature builder for the stored name. It calls a twice, each time with a
 * one-element qualifier array holding PredefinedEnhancementInfoKt.b, then calls b with
 * PredefinedEnhancementInfoKt.a, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder;

public final class JavaTypeEnhancementLambda implements Function1 {
    public final String name;

    public JavaTypeEnhancementLambda(String name) {
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj) {
        SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder builder = (SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) obj;
        JavaTypeQualifiers qualifiers = PredefinedEnhancementInfoKt.a;
        // The getClass() call throws NullPointerException on a null builder before any call is
        // made on it.
        builder.getClass();
        JavaTypeQualifiers[] secondQualifiers = new JavaTypeQualifiers[1];
        JavaTypeQualifiers[] firstQualifiers = new JavaTypeQualifiers[1];
        // Two separate arrays hold the same value, so each call to a gets its own array.
        secondQualifiers[0] = firstQualifiers[0] = PredefinedEnhancementInfoKt.b;
        // The calls run in a fixed order: both calls to a first, then b.
        builder.a(this.name, firstQualifiers);
        builder.a(this.name, secondQualifiers);
        builder.b(this.name, PredefinedEnhancementInfoKt.a);
        return Unit.INSTANCE;
    }
}
