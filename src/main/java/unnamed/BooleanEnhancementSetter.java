package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public final class BooleanEnhancementSetter implements Function1 {
    public final String name;

    public BooleanEnhancementSetter(String methodName) {
        this.name = methodName;
    }

    @Override
    public Object invoke(Object builder) {
        SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder enhancementBuilder = (SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) builder;
        JavaTypeQualifiers nullableParam = PredefinedEnhancementInfoKt.a;
        JavaTypeQualifiers[] qualifiers = new JavaTypeQualifiers[1];
        JavaTypeQualifiers[] multiQualifiers = new JavaTypeQualifiers[1];
        qualifiers[0] = multiQualifiers[0] = PredefinedEnhancementInfoKt.b;

        String methodName = this.name;
        enhancementBuilder.a(methodName, multiQualifiers);
        enhancementBuilder.a(methodName, qualifiers);
        enhancementBuilder.returns(JvmPrimitiveType.BOOLEAN);

        return Unit.INSTANCE;
    }
}
