/*
 * Configures a function enhancement builder by passing the stored signature and a one-element
 * array holding PredefinedEnhancementInfoKt.b to builder.b, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder;

public final class SignatureQualifierConfigurer implements Function1 {
    /**
     * Handed unchanged to builder.b on every invocation.
     */
    public final String signature;

    public SignatureQualifierConfigurer(String signature) {
        this.signature = signature;
    }

    @Override
    public final Object invoke(Object object0) {
        SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder builder = (SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder)object0;
        JavaTypeQualifiers qualifiers = PredefinedEnhancementInfoKt.a;
        // One array entry gives builder.b a single qualifier set.
        JavaTypeQualifiers[] parameterQualifiers = {PredefinedEnhancementInfoKt.b};
        builder.b(this.signature, parameterQualifiers);
        return Unit.INSTANCE;
    }
}
