package unnamed;

import android.util.SparseBooleanArray;

public final class IntKeySet {
   public final SparseBooleanArray values;

   public IntKeySet(SparseBooleanArray values) {
      this.values = values;
   }

   public final int keyAt(int index) {
      Preconditions2.checkIndex(index, this.values.size());
      return this.values.keyAt(index);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IntKeySet)) {
         return false;
      } else {
         IntKeySet other2 = (IntKeySet)other;
         SparseBooleanArray values2 = ((IntKeySet)other).values;
         int sdk = CrcTables.SDK_INT;
         if (sdk < 24) {
            if (this.values.size() != values2.size()) {
               return false;
            } else {
               for(int i = 0; i < this.values.size(); ++i) {
                  if (this.keyAt(i) != other2.keyAt(i)) {
                     return false;
                  }
               }

               return true;
            }
         } else {
            return this.values.equals(values2);
         }
      }
   }

   @Override
   public final int hashCode() {
      int sdk = CrcTables.SDK_INT;
      int hash;
      if (sdk < 24) {
         hash = this.values.size();

         for(int i = 0; i < this.values.size(); ++i) {
            hash = hash * 31 + this.keyAt(i);
         }

         sdk = hash;
      } else {
         sdk = this.values.hashCode();
      }

      return sdk;
   }

   public static final class Builder {
      public boolean built;
      public final SparseBooleanArray values = new SparseBooleanArray();

      public final void add(int key) {
         Preconditions2.checkState(!this.built);
         this.values.append(key, true);
      }

      public final IntKeySet build() {
         Preconditions2.checkState(!this.built);
         this.built = true;
         return new IntKeySet(this.values);
      }
   }
}
