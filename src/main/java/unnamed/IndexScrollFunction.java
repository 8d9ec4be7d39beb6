/*
 * Function object whose id picks what it does with its receiver. Id 0 queries the session id for a
 * feed item key with the given statement handle. Any other id scrolls a list node to an index by
 * starting a scroll task in the node's coroutine scope, then returns true.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import st.babyli.babylist.database.FeedItemDao_Impl;

public final class IndexScrollFunction implements Function1 {
   public final int id;
   public final Object receiver;

   public IndexScrollFunction(Object receiver, int id) {
      this.id = id;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object value) {
      Object result;
      switch (this.id) {
         case 0:
            String key = (String)this.receiver;
            result = FeedItemDao_Impl.querySessionIdForFeedItem(key, (StatementHandle)value);
            break;
         default:
            ScrollableListNode node = (ScrollableListNode)this.receiver;
            int index = (Integer)value;
            SlotAdapter items = node.itemProvider.invoke();
            // An index outside [0, size) is reported through the logger; execution then continues
            // to start the scroll task.
            if (index < 0 || index >= items.getSize()) {
               String message = RatingBundleFactory.buildMessage(index, "Can't scroll to index ", ", it is out of bounds [0, ").append(items.getSize()).append(')').toString();
               Logger6.report(message);
            }

            ScrollToIndexTask task = new ScrollToIndexTask(node, index, null);
            CoroutineBuilders.startCoroutineDefault(node.coroutineScope(), null, null, task, 3);
            // TRUE is returned whatever the bounds check found.
            result = Boolean.TRUE;
      }

      return result;
   }
}
