/*
 * Each of its five methods, toString included, throws NullPointerException at once through throw
 * null, so no call on a holder returns normally.
 */
package unnamed;

public final class StubHolder<DH extends HolderType> implements DrawListener {
   public final void reset() {
      throw null;
   }

   public final boolean isActive() {
      throw null;
   }

   public final void setController(HolderController controller) {
      throw null;
   }

   public final void setHolder(DH holder) {
      throw null;
   }

   @Override
   public final String toString() {
      throw null;
   }
}
