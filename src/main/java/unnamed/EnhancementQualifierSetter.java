package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder;

public final class EnhancementQualifierSetter implements Function1 {
    public final String name;

    public EnhancementQualifierSetter(String methodName) {
        this.name = methodName;
    }

    @Override
    public Object invoke(Object builder) {
        SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder enhancementBuilder = (SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) builder;
        JavaTypeQualifiers nullableParam = PredefinedEnhancementInfoKt.a;
        JavaTypeQualifiers notNullReturn = PredefinedEnhancementInfoKt.b;
        JavaTypeQualifiers[] params = {notNullReturn};
        enhancementBuilder.b(this.name, params);
        return Unit.INSTANCE;
    }
}
