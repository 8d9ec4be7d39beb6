/*
 * Adapts an iterator of map entries into an iterator of their values; hasNext and remove pass
 * straight to the backing iterator, so removal acts on whatever collection backs it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public abstract class ValueIterator<F, T> implements Iterator<T> {
  public final Iterator<? extends F> backingIterator;

  public ValueIterator(Iterator<? extends F> backingIterator) {
    // Null-checks the backing iterator at construction.
    backingIterator.getClass();
    this.backingIterator = backingIterator;
  }

  @Override
  public final boolean hasNext() {
    return this.backingIterator.hasNext();
  }

  // Yields the value of each map entry.
  @Override
  public final T next() {
    // Elements that are not Map.Entry throw ClassCastException here.
    return (T) ((Map.Entry) this.backingIterator.next()).getValue();
  }

  @Override
  public final void remove() {
    this.backingIterator.remove();
  }
}
