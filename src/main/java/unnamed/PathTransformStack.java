/*
 * Keeps a list of trim entries and applies each visible one to a Path, walking the list from the
 * last index back to index 0.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathTransformStack {
    public final ArrayList transforms = new ArrayList();

    public final void applyTo(Path path) {
        ArrayList arrayList = this.transforms;
        int size = arrayList.size();
        while (true) {
            size--;
            if (size < 0) {
                return;
            }
            TransformEntry transformEntry = (TransformEntry) arrayList.get(size);
            Matrix matrix = PathMatrixHelper.identityMatrix;
            // Null entries and hidden entries are skipped.
            if (transformEntry != null && !transformEntry.hidden) {
                // Start and end are divided by 100 and offset by 360, so start 25, end 75 and
                // offset 90 become 0.25, 0.75 and 0.25.
                PathMatrixHelper.trimPath(path, transformEntry.start.getValue() / 100.0f, transformEntry.end.getValue() / 100.0f, transformEntry.offset.getValue() / 360.0f);
            }
        }
    }
}
