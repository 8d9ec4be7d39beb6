/*
 * Returns released items to one queue shared through Pooling.Item, locking on that queue for each
 * offer; the second argument is not read.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ArrayDequePool extends Pool {
public ArrayDequePool(long l) {
    super(l);
  }
@Override
  public final void release(Object object1, Object object2) {
    Pooling.Item item=(Pooling.Item)object1;
    ArrayDeque t=Pooling.Item.queue;
    synchronized (t) {
        t.offer(item);
    }
  }
}
