package unnamed;

import java.util.ArrayList;

/** Holds registered entries, each pairing a class with its factory. */
public final class ComponentRegistry2 {
  public final ArrayList entries = new ArrayList<>();

  public static final class Entry<T> {
    public final Class<T> type;
    public final ComponentFactory<T> factory;

    public Entry(Class<T> type, ComponentFactory<T> factory) {
      this.type = type;
      this.factory = factory;
    }
  }
}
