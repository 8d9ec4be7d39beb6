package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder;

public final class FunctionQualifierApplier2 implements Function1 {
    public final String name;

    public FunctionQualifierApplier2(String name) {
        this.name = name;
    }

    @Override
    public final Object invoke(Object o) {
        SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder builder = (SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) o;
        JavaTypeQualifiers predefinedQualifiers = PredefinedEnhancementInfoKt.a;
        JavaTypeQualifiers[] secondQualifiers = new JavaTypeQualifiers[1];
        JavaTypeQualifiers[] firstQualifiers = new JavaTypeQualifiers[1];
        secondQualifiers[0] = firstQualifiers[0] = PredefinedEnhancementInfoKt.b;
        String name = this.name;
        builder.a(name, firstQualifiers);
        builder.b(name, secondQualifiers);
        return Unit.INSTANCE;
    }
}
