/*
 * Configures a FunctionEnhancementBuilder for the function name captured at construction. Invoking
 * it calls the builder's a method twice with that name, each time with a one-element
 * JavaTypeQualifiers array, then calls b with the name and PredefinedEnhancementInfoKt.a, and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder;

public final class FunctionEnhancementConfigurer implements Function1 {
    public final String functionName;

    public FunctionEnhancementConfigurer(String functionName) {
        this.functionName = functionName;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder functionEnhancementBuilder = (SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) obj;
        JavaTypeQualifiers defaultQualifiers = PredefinedEnhancementInfoKt.a;
        // Throws NullPointerException for a null builder before any array is built.
        functionEnhancementBuilder.getClass();
        JavaTypeQualifiers[] secondQualifiers = new JavaTypeQualifiers[1];
        JavaTypeQualifiers[] firstQualifiers = new JavaTypeQualifiers[1];
        // The two arrays are separate objects but hold the same PredefinedEnhancementInfoKt.b
        // instance, so both a calls receive identical qualifier contents.
        secondQualifiers[0] = firstQualifiers[0] = PredefinedEnhancementInfoKt.b;
        String name = this.functionName;
        functionEnhancementBuilder.a(name, firstQualifiers);
        functionEnhancementBuilder.a(name, secondQualifiers);
        functionEnhancementBuilder.b(name, PredefinedEnhancementInfoKt.a);
        return Unit.INSTANCE;
    }
}
