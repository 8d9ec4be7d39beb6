/*
 * Appends a prefix, a label, a boolean value and a suffix to a shared builder, in that order.
 * invoke does nothing beyond casting its listener.
 */
package unnamed;

public final class BooleanStringAppender implements ListenerHost.Appender {
   public static void appendBoolean(Boolean value, String prefix, String label, String suffix, StringBuilder builder) {
      builder.append(prefix);
      builder.append(label);
      // A null Boolean is appended as the text "null".
      builder.append(value);
      builder.append(suffix);
   }

   @Override
   public void invoke(Object listener) {
      ((PlayerListener)listener).getClass();
   }
}
