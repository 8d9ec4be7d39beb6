/*
 * Configures one function entry on a signature enhancement builder. invoke calls the builder's b
 * with the stored method name and a one-element qualifier array holding
 * PredefinedEnhancementInfoKt.b, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder;

// Enhancement 规则 lambda。
public final class EnhancementLambda implements Function1 {
    public final String methodName;

    public EnhancementLambda(String str) {
        this.methodName = str;
    }

    @Override
    public final Object invoke(Object obj) {
        SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder signatureBuildingComponents = (SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) obj;
        JavaTypeQualifiers defaultQualifiers = PredefinedEnhancementInfoKt.a;
        // getClass() throws NullPointerException for a null builder before b is called.
        signatureBuildingComponents.getClass();
        // A fresh one-element array is created on every invoke, so calls share no array instance.
        signatureBuildingComponents.b(this.methodName, new JavaTypeQualifiers[]{PredefinedEnhancementInfoKt.b});
        return Unit.INSTANCE;
    }
}
