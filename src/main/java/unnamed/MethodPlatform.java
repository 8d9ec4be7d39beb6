/*
 * Platform-specific reflection helpers for default interface methods and parameter names. The base
 * class treats no method as default, names parameters by position and refuses default-method
 * calls. Both subclasses add default-method support, and the Java 8 variant also uses real
 * parameter names when they are present.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

public class MethodPlatform {

   public boolean isDefaultMethod(Method method) {
      return false;
   }

   public String describeParameter(int index, Method method) {
      StringBuilder builder = new StringBuilder();
      builder.append("parameter #");
      // Positions are one-based, so index 0 yields "parameter #1".
      int position = index + 1;
      builder.append(position);
      return builder.toString();
   }

   public Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object proxy, Object[] args) throws Throwable {
      throw new AssertionError();
   }

   public static final class Api24Platform extends MethodPlatform {
      @Override
      public final Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object proxy, Object[] args) throws Throwable {
         // Below API 26 the call goes to PlatformErrors.unsupported, and null is returned only if
         // that call returns normally.
         if (Build.VERSION.SDK_INT >= 26) {
            return DefaultMethodInvoker.invoke(method, declaringClass, proxy, args);
         }
         PlatformErrors.unsupported("Calling default methods on API 24 and 25 is not supported");
         return null;
      }

      @Override
      public final boolean isDefaultMethod(Method method) {
         return method.isDefault();
      }
   }

   public static final class Java8Platform extends MethodPlatform {
      @Override
      public final String describeParameter(int index, Method method) {
         Parameter parameter = method.getParameters()[index];
         // Names are present only when they were kept at compile time; otherwise the positional
         // form is used.
         if (parameter.isNamePresent()) {
            return "parameter '" + parameter.getName() + "'";
         }
         return super.describeParameter(index, method);
      }

      @Override
      public final Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object proxy, Object[] args) throws Throwable {
         return DefaultMethodInvoker.invoke(method, declaringClass, proxy, args);
      }

      @Override
      public final boolean isDefaultMethod(Method method) {
         return method.isDefault();
      }
   }
}
