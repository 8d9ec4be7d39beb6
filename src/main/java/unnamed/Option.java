package unnamed;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * A keyed option that holds a value and a {@link DigestUpdater}.
 *
 * <p>{@link Option} equality is based on the string key, not the type or the value.
 *
 * @param <T> The type of data the option represents.
 */
public final class Option<T> {
  public static final DigestUpdater<Object> NO_OP_UPDATER =
      (digest, value, messageDigest) -> {
        // Do nothing.
      };

  public final String key;
  public final T value;
  public final DigestUpdater<T> updater;
  /**
   * Volatile so a value written on one thread is seen by readers on other threads.
   */
  public volatile byte[] cachedBytes;

  public Option(String key, T value, DigestUpdater<T> digestUpdater) {
    // TextUtils.isEmpty is also true for null, so both null and "" keys are rejected; equality and
    // hashing depend only on the key.
    if (TextUtils.isEmpty(key)) {
      IllegalArgumentErrors.throwIllegal("Must not be null or empty");
      // If throwIllegal ever returned, throw null still ends construction, with a
      // NullPointerException.
      throw null;
    }
    this.key = key;
    this.value = value;
    this.updater = digestUpdater;
  }

  /** Returns a new {@link Option} for the given key and value with a no-op {@link DigestUpdater}. */
  public static Option of(Object value, String key) {
    return new Option<>(key, value, NO_OP_UPDATER);
  }

  public interface DigestUpdater<T> {
    /** Updates the given {@link MessageDigest} using the given key bytes and value. */
    void update(byte[] uniqueId, T value, MessageDigest messageDigest);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses only the key, matching equals, so options differing only in value hash alike.
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }
}
