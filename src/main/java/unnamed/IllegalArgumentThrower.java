package unnamed;

public final class IllegalArgumentThrower {
  public static void throwIllegalArgument(Object entityId, int sizeHint, long value) {
    throw new IllegalArgumentException(
        new StringBuilder(sizeHint).append(entityId).append(value).toString());
  }
}
