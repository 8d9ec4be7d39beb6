/*
 * Function2 with two behaviours, chosen by the constructor used. Mode 0 takes a Density and
 * Constraints and returns the column widths and x positions of a vertical lazy grid: the GridCells
 * computes the widths and the horizontal arrangement places them. Mode 1 takes a Composer and an
 * Integer and renders LazyGridComposables.Content with the stored modifier and content.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class GridColumnsFunction implements Function2 {
  /**
   * 0 for the column calculation and 1 for content; primary and secondary hold the two values that
   * mode casts back.
   */
  public final int mode;
  public final Object primary;
  public final Object secondary;

  public GridColumnsFunction(GridCells gridCells, Arrangement.Horizontal horizontal) {
      this.mode = 0;
      this.primary = gridCells;
      this.secondary = horizontal;
  }

  public GridColumnsFunction(Modifier modifier, ComposableLambda content, int changed) {
      this.mode = 1;
      this.primary = modifier;
      this.secondary = content;
  }

  @Override
  public final Object invoke(Object obj0, Object obj1) {
      switch(this.mode) {
          case 0: {
              Density density = (Density)obj0;
              Constraints constraints = (Constraints)obj1;
              // An unbounded maximum width cannot be split into columns, so it is rejected before
              // any sizing.
              if (Constraints.getMaxWidth(constraints.value) == Integer.MAX_VALUE) {
                  InlineClassHelperKt.throwIllegalArgumentException("LazyVerticalGrid's width should be bound by parent.");
              }
              int maxWidth = Constraints.getMaxWidth(constraints.value);
              Arrangement.Horizontal arrangement = (Arrangement.Horizontal)this.secondary;
              float spacing = arrangement.getSpacing();
              GridCells gridCells = (GridCells)this.primary;
              int spacingPx = density.roundToPx(spacing);
              List cellSizes = gridCells.calculateCrossAxisCellSizes(maxWidth, spacingPx);
              int[] sizes = CollectionsKt.toIntArray(cellSizes);
              // Filled in by arrange, which always lays columns out left to right; sizes and
              // positions share indices.
              int[] positions = new int[sizes.length];
              arrangement.arrange(density, maxWidth, sizes, LayoutDirection.Ltr, positions);
              SizesAndPositions result = new SizesAndPositions(sizes, positions);
              return result;
          }
          default: {
              Modifier modifier = (Modifier)this.primary;
              ComposableLambda content = (ComposableLambda)this.secondary;
              Composer composer = (Composer)obj0;
              ((Integer)obj1).getClass();
              int changed = RecomposeScopeImplKt.updateChangedFlags(49);
              LazyGridComposables.Content(modifier, content, composer, changed);
              return Unit.INSTANCE;
          }
      }
  }
}
