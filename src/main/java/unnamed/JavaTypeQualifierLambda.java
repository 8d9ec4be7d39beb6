/*
 * Configures a function signature builder with a single call to b, passing the stored name and a
 * one-element array holding PredefinedEnhancementInfoKt.b. It returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder;

public final class JavaTypeQualifierLambda implements Function1 {
    public final String name;

    public JavaTypeQualifierLambda(String name) {
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj) {
        SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder builder = (SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) obj;
        JavaTypeQualifiers qualifiers = PredefinedEnhancementInfoKt.a;
        // A null builder throws NullPointerException here, before b is called.
        builder.getClass();
        JavaTypeQualifiers[] returnQualifiers = {PredefinedEnhancementInfoKt.b};
        // A new array is built on each invoke, so no array is shared between calls.
        builder.b(this.name, returnQualifiers);
        return Unit.INSTANCE;
    }
}
