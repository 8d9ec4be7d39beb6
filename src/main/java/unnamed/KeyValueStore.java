package unnamed;

/**
 * String-keyed store of JsValue entries with lookup, read and write.
 */
public interface KeyValueStore {
  boolean contains(String key);

  JsValue get(String key);

  void put(String key, JsValue value);
}
