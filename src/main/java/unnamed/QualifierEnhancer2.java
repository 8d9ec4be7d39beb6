package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder;

public final class QualifierEnhancer2 implements Function1 {

    public final String functionName;
    public final String valueName;

    public QualifierEnhancer2(String functionName, String valueName) {
        this.functionName = functionName;
        this.valueName = valueName;
    }

    @Override
    public final Object invoke(Object obj) {
        SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder builder = (SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) obj;

        JavaTypeQualifiers defaultQualifiers = PredefinedEnhancementInfoKt.a;
        JavaTypeQualifiers qualifiers = PredefinedEnhancementInfoKt.b;

        builder.a(this.functionName, new JavaTypeQualifiers[]{qualifiers});
        builder.a(this.valueName, new JavaTypeQualifiers[]{qualifiers, qualifiers, qualifiers});
        builder.b(this.functionName, new JavaTypeQualifiers[]{qualifiers});

        return Unit.INSTANCE;
    }
}
