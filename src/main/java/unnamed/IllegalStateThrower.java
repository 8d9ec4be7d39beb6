package unnamed;

public final class IllegalStateThrower {
  public static void throwIllegalState(Object first, Object second, Object third, Throwable cause) {
    throw new IllegalStateException(
        new StringBuilder()
            .append(first)
            .append(second)
            .append(third)
            .toString(),
        cause);
  }
}
