/*
 * Holds matching arrays of gradient colors and stop positions. They are built either from two
 * lists or from two or three colors spaced evenly between 0 and 1.
 */
package unnamed;

import java.util.ArrayList;

public final class GradientStops {
   public final int[] colors;
   public final float[] positions;

   public GradientStops(ArrayList colorList, ArrayList positionList) {
      int size = colorList.size();
      this.colors = new int[size];
      this.positions = new float[size];

      // Index i pairs color i with position i. The position list is read at the same indexes, so
      // it must have at least as many entries as the color list, holding Integer and Float values
      // for the casts.
      for(int i = 0; i < size; ++i) {
         this.colors[i] = (Integer)colorList.get(i);
         this.positions[i] = (Float)positionList.get(i);
      }

   }

   public GradientStops(int startColor, int endColor) {
      this.colors = new int[]{startColor, endColor};
      this.positions = new float[]{0.0F, 1.0F};
   }

   public GradientStops(int startColor, int centerColor, int endColor) {
      this.colors = new int[]{startColor, centerColor, endColor};
      // The center color sits at 0.5, halfway between the two ends.
      this.positions = new float[]{0.0F, 0.5F, 1.0F};
   }
}
