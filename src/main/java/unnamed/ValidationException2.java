/*
 * Exception subtype of nn5 that only forwards a message to its parent constructor.
 */
package unnamed;

public final class ValidationException2 extends nn5
 {
  public ValidationException2(String paramString)
  {
    super(paramString);
  }
}
