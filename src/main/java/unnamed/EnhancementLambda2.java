/*
 * A single Function1 class that stands for two callbacks, selected by kind. Kind 0 holds an
 * FqName, takes Annotations and returns what m gives for that name. Any other kind holds a
 * signature string, takes a function enhancement builder, calls b with the signature and
 * PredefinedEnhancementInfoKt.b, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class EnhancementLambda2 implements Function1 {
    public final int kind;
    public final Object captured;

    public EnhancementLambda2(Object captured, int anInt) {
        this.kind = anInt;
        this.captured = captured;
    }

    @Override
    public final Object invoke(final Object annotations) {
        final int kind = this.kind;
        final Object captured = this.captured;
        // Every kind other than 0 takes the default branch, so an unexpected kind does not fail
        // here; it fails with ClassCastException only if captured is not a String or the argument
        // is not the expected builder.
        switch (kind) {
            case 0:
                FqName fqName = (FqName) captured;
                Annotations list = (Annotations) annotations;
                return list.m(fqName);
            default:
                String signature = (String) captured;
                SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder builder = (SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) annotations;
                JavaTypeQualifiers atomicTypeQualifier = PredefinedEnhancementInfoKt.a;
                builder.b(signature, PredefinedEnhancementInfoKt.b);
                return Unit.INSTANCE;
        }
    }
}
