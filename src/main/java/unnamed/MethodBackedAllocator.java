package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodBackedAllocator extends InstanceAllocator {
   public final Method method;
   public final Object receiver;

   public MethodBackedAllocator(Method method, Object receiver) {
      this.method = method;
      this.receiver = receiver;
   }

   @Override
   public final <T> T allocate(Class<T> type) throws IllegalAccessException, InvocationTargetException {
      String errorMessage = InstantiabilityCheck.describeProblem(type);
      if (errorMessage == null) {
         return (T) this.method.invoke(this.receiver, type);
      }
      ErrorReporter.report("UnsafeAllocator is used for non-instantiable type: " + errorMessage);
      return null;
   }
}
