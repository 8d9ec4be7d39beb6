/*
 * Unchecked exception made from either a detail message or a wrapped cause.
 */
package unnamed;

public final class RuntimeFailureException extends RuntimeException {
  public RuntimeFailureException(String message) {
      super(message);
  }

  public RuntimeFailureException(Throwable cause) {
      super(cause);
  }
}
