/*
 * Kind 0 hands the value to every observer in the shared PersistentMapUtils list while holding its
 * lock. Any other kind returns the value field of the given ObserverNode.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObserverNotifier implements Function1 {
   public final int kind;

   public ObserverNotifier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0:
         // The lock is held for the whole loop, so every observer runs while it is held.
         synchronized(PersistentMapUtils.lock) {
            List observers = PersistentMapUtils.observers;
            int size = observers.size();

            for(int index = 0; index < size; ++index) {
               ((Function1)observers.get(index)).invoke(value);
            }
         }

         return Unit.INSTANCE;
      default:
         return ((ObserverNode)value).value;
      }
   }
}
