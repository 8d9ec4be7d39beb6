package unnamed;

public final class IntPair {
   public final int first;
   public final int second;

   public IntPair(Builder builder) {
      this.first = builder.first;
      this.second = builder.second;
   }

   public static final class Builder {
      public int first;
      public int second;
   }
}
