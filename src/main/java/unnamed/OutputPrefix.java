/*
 * Key parameters subclass that passes 0 to its base constructor. It nests PrefixType, whose
 * constants name the kinds of output prefix. Objects that are not OutputPrefix instances never
 * compare equal to it.
 */
package unnamed;

public final class OutputPrefix extends KeyParametersBase {
   @Override
   public final boolean equals(Object other) {
      if (other instanceof OutputPrefix) {
         throw null;
      }
      return false;
   }

   @Override
   public final int hashCode() {
      throw null;
   }

   @Override
   public final String toString() {
      throw null;
   }

   protected OutputPrefix() {
      super(0);
   }

   /**
    * Each constant holds the name that toString returns. RAW's name is NO_PREFIX rather than RAW.
    */
   public static final class PrefixType {
      public static final PrefixType CRUNCHY = new PrefixType("CRUNCHY");
      public static final PrefixType RAW = new PrefixType("NO_PREFIX");
      public static final PrefixType TINK = new PrefixType("TINK");
      public final String name;

      public PrefixType(String name) {
         this.name = name;
      }

      @Override
      public final String toString() {
         return this.name;
      }
   }
}
