/*
 * Throws an IllegalArgumentException carrying the given message, so a call to throwIllegal never
 * returns normally.
 */
package unnamed;

public final class IllegalArgumentErrors {
   public static void throwIllegal(String message) {
      throw new IllegalArgumentException(message);
   }
}
