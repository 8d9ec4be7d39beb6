/*
 * Parcelable layout item properties: a line-break marker, order index, minimum and maximum sizes,
 * margins, alignment, grow and shrink weights, and a basis fraction. Only minimum width and height
 * can be set.
 */
package unnamed;

import android.os.Parcelable;

public interface SizeParcelable extends Parcelable {
    boolean isLineBreak();

    int getOrderIndex();

    void setMinimumWidth(int i);

    int getMinimumWidth();

    int getMinimumHeight();

    int getMaximumWidth();

    int getHeight();

    int getWidth();

    int getMaximumHeight();

    int getAlignment();

    int getStartMargin();

    float getGrowWeight();

    int getTopMargin();

    int getEndMargin();

    void setMinimumHeight(int i);

    float getShrinkWeight();

    float getBasisFraction();
}
