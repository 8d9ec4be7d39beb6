package unnamed;

import java.util.Comparator;

public enum UnsignedByteArrayComparator implements Comparator {
   INSTANCE;

   private UnsignedByteArrayComparator() {
   }

   @Override
   public final int compare(Object left, Object right) {
      byte[] leftBytes = (byte[])left;
      byte[] rightBytes = (byte[])right;
      int minLength = Math.min(leftBytes.length, rightBytes.length);

      int index;
      for(index = 0; index < minLength; ++index) {
         int leftValue = leftBytes[index] & 255;
         int rightValue = rightBytes[index] & 255;
         if (leftValue != rightValue) {
            return leftValue - rightValue;
         }
      }

      return leftBytes.length - rightBytes.length;
   }

   @Override
   public final String toString() {
      return "UnsignedBytes.lexicographicalComparator() (pure Java version)";
   }
}
