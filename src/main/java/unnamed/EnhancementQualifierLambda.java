package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder;

public final class EnhancementQualifierLambda implements Function1 {
    public final String captureA;
    public final String captureB;

    public EnhancementQualifierLambda(String what, String value) {
        this.captureA = what;
        this.captureB = value;
    }

    @Override
    public final Object invoke(Object builderArg) {
        String first = this.captureA;
        String second = this.captureB;
        SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder receiver = (SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) builderArg;
        JavaTypeQualifiers NOT_PLATFORM = PredefinedEnhancementInfoKt.a;
        JavaTypeQualifiers MARKED_NOT_NULLABLE = PredefinedEnhancementInfoKt.b;

        receiver.getClass();
        JavaTypeQualifiers[] qualifiers = new JavaTypeQualifiers[4];
        JavaTypeQualifiers[] singleQualifier = new JavaTypeQualifiers[1];
        singleQualifier[0] = MARKED_NOT_NULLABLE;
        qualifiers[0] = MARKED_NOT_NULLABLE;
        qualifiers[1] = MARKED_NOT_NULLABLE;
        receiver.a(first, singleQualifier);
        qualifiers[2] = NOT_PLATFORM;
        qualifiers[3] = NOT_PLATFORM;
        receiver.a(second, qualifiers);
        receiver.b(first, NOT_PLATFORM);

        return Unit.INSTANCE;
    }
}
