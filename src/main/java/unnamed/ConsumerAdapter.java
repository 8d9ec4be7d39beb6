/*
 * appendStringAndChar appends a string and a char, then returns the builder's full contents;
 * invoke only casts its listener to PlayerListener and null-checks it.
 */
package unnamed;

public final class ConsumerAdapter implements ListenerHost.Appender {

  public static String appendStringAndChar(StringBuilder sb, String s, char c) {
    sb.append(s);
    sb.append(c);
    return sb.toString();
  }

  @Override
  public void invoke(Object listener) {
    ((PlayerListener) listener).getClass();
  }
}
