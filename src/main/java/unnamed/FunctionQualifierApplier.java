package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder;
import kotlin.reflect.jvm.internal.impl.resolve.ReturnValueStatus;

public final class FunctionQualifierApplier implements Function1 {
   public final String functionName;

   public FunctionQualifierApplier(String functionName) {
      this.functionName = functionName;
   }

   @Override
   public final Object invoke(Object arg) {
      SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder builder = (SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder)arg;
      JavaTypeQualifiers qualifiers = PredefinedEnhancementInfoKt.a;
      builder.getClass();
      builder.b(this.functionName, new JavaTypeQualifiers[]{PredefinedEnhancementInfoKt.b, PredefinedEnhancementInfoKt.c});
      ReturnValueStatus status = ReturnValueStatus.MustUse;
      return Unit.INSTANCE;
   }
}
