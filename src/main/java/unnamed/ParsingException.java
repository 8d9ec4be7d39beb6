package unnamed;

/**
 * Checked, so callers must catch it or declare it.
 */
public final class ParsingException extends Exception {

  /**
   * Creates a new instance with the specified detail message.
   *
   * @param message the detail message.
   */
  public ParsingException(String message) {
    super(message);
  }
}
