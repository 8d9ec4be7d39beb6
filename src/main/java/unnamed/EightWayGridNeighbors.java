/*
 * A grid tokenizer that reports the eight cells around a position, returns offset 0 for every
 * index and answers false to hasNeighbors.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class EightWayGridNeighbors extends TextGridSolver.Tokenizer {
    @Override
    public final int indexOffset(int i) {
        return 0;
    }

    @Override
    public final List<GridPosition> neighborsOf(GridPosition gridPosition) {
        // The list starts at (row-1, column) and then goes through column-1, row+1 and column+1.
        // For example, (2,3) begins with (1,3) and (1,2). Positions are not bounded, so (0,0)
        // yields negative rows and columns.
        int row = gridPosition.row;
        int column = gridPosition.column;
        return Arrays.asList(new GridPosition[]{new GridPosition(row - 1, column), new GridPosition(row - 1, column - 1), new GridPosition(row, column - 1), new GridPosition(row + 1, column - 1), new GridPosition(row + 1, column), new GridPosition(row + 1, column + 1), new GridPosition(row, column + 1), new GridPosition(row - 1, column + 1)});
    }

    @Override
    public final boolean hasNeighbors() {
        return false;
    }

    public EightWayGridNeighbors(String str) {
        super(str);
    }
}
