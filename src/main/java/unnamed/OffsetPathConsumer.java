package unnamed;

public final class OffsetPathConsumer extends BaseEdgeTreatment {
   public final EdgeTreatment delegate;
   public final float offset;

   public OffsetPathConsumer(EdgeTreatment delegate, float offset) {
      this.delegate = delegate;
      this.offset = offset;
   }

   @Override
   public final boolean forceIntersection() {
      this.delegate.getClass();
      return true;
   }

   @Override
   public final void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
      this.delegate.getEdgePath(length, center - this.offset, interpolation, shapePath);
   }
}
