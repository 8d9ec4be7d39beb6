/*
 * forEachChunk copies a map into batches of at most 999 entries and hands each full batch, then
 * any final partial batch, to the callback; a null key fails with a NullPointerException.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class MapChunker
{
    public static final Object LOCK;
    public static volatile LoadFailedException instance;

    static {
        LOCK = new Object();
    }

    public static final void forEachChunk(final HashMap hashMap, final Function1 function1) {
        hashMap.getClass();
        int i = 0;
        final HashMap<Object, Object> hashMap2 = new HashMap<Object, Object>(999);
        final Iterator iterator = hashMap.keySet().iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            next.getClass();
            hashMap2.put(next, hashMap.get(next));
            if (++i != 999) {
                continue;
            }
            // The same HashMap is reused and cleared after each call, so a callback that keeps it
            // sees it emptied; 2000 entries give calls with 999, 999 and 2 entries.
            function1.invoke(hashMap2);
            hashMap2.clear();
            i = 0;
        }
        // An empty map produces no callback.
        if (i > 0) {
            function1.invoke(hashMap2);
        }
    }
}
