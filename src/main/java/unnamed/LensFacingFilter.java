/*
 * Filters a list of camera info items, keeping, in their original order, those whose
 * getDefaultIndex equals the stored lensFacing value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LensFacingFilter implements ListTransformer {

    public final int lensFacing;

    public LensFacingFilter(int value) {
        this.lensFacing = value;
    }

    @Override
    public final ArrayList transform(List list) {
        ArrayList<ItemSource> result = new ArrayList<ItemSource>();

        for (ItemSource item : (Iterable<ItemSource>) list) {
            ItemSource verified = item;

            // Every item goes through this check before the comparison, even one that would be
            // dropped anyway; an empty list yields an empty result.
            CameraProfileHelper.checkArgument(
                    "The camera info doesn't contain internal implementation.",
                    verified instanceof CameraInfoImpl
            );

            if (item.getDefaultIndex() == lensFacing) {
                result.add(item);
            }
        }

        return result;
    }
}
