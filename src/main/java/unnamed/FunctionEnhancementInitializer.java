/*
 * Callback that, given a function enhancement builder, registers $qualifierName with a one-element
 * qualifier array holding PredefinedEnhancementInfoKt.b and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder;

public final class FunctionEnhancementInitializer implements Function1 {
    public final String $qualifierName;

    public FunctionEnhancementInitializer(String qualifierName) {
        this.$qualifierName = qualifierName;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object builder) {
        SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder functionEnhancementBuilder = (SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) builder;
        JavaTypeQualifiers defaultQualifiers = PredefinedEnhancementInfoKt.a;
        // getClass on a null builder throws NullPointerException, so a missing builder fails here
        // before a is called.
        functionEnhancementBuilder.getClass();
        JavaTypeQualifiers[] qualifiers = {PredefinedEnhancementInfoKt.b};
        // The array literal is built anew on each invoke, so separate registrations never share
        // one array.
        functionEnhancementBuilder.a(this.$qualifierName, qualifiers);
        return Unit.INSTANCE;
    }
}
