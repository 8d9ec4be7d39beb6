/*
 * Sets up a function enhancement builder for the stored function name, using qualifier entries
 * from PredefinedEnhancementInfoKt in a fixed sequence.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder;

public final class FunctionEnhancementConfigurer2 implements Function1 {
    public final String functionName;

    public FunctionEnhancementConfigurer2(String str) {
        this.functionName = str;
    }

    @Override
    public final Object invoke(Object obj) {
        SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder functionEnhancementBuilder = (SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) obj;
        JavaTypeQualifiers javaTypeQualifiers = PredefinedEnhancementInfoKt.a;
        JavaTypeQualifiers[] javaTypeQualifiersArr = {PredefinedEnhancementInfoKt.b};
        JavaTypeQualifiers[] javaTypeQualifiersArr2 = {PredefinedEnhancementInfoKt.b};
        String str = this.functionName;
        // builder.a is called twice with functionName, each time with its own one-element array
        // holding PredefinedEnhancementInfoKt.b, and then builder.b is called with functionName
        // and PredefinedEnhancementInfoKt.a, in that order.
        functionEnhancementBuilder.a(str, javaTypeQualifiersArr2);
        functionEnhancementBuilder.a(str, javaTypeQualifiersArr);
        functionEnhancementBuilder.b(str, PredefinedEnhancementInfoKt.a);
        return Unit.INSTANCE;
    }
}
