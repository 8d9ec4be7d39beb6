/*
 * Always throws ArrayIndexOutOfBoundsException, with a message that shows the first argument as a
 * character and the second as the index.
 */
package unnamed;

public final class ArrayWriteChecks {

  public static void failWrite(int a, int b) {
    char at = (char) a;
    String msg = "Failed writing " + at + " at index " + b;
    String amsg = msg;

    throw new ArrayIndexOutOfBoundsException(amsg);
  }
}
