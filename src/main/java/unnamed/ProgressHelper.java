/*
 * ConstraintHelper that stores a progress value and reads two boolean attributes from XML. Each
 * setProgress resolves the helper's referenced ids into views from the parent ConstraintLayout and
 * caches them in progressViews. When no ids are referenced, it walks the parent's children
 * instead.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressHelper extends ConstraintHelper implements MotionHost.ProgressTarget {
    public boolean primaryFlag;
    public boolean secondaryFlag;
    public float progress;
    public View[] progressViews;

    @Override
    public float getProgress() {
        return this.progress;
    }

    @Override
    public final void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        if (attributeSet != null) {
            // Only attribute indexes 0 and 1 of progressHelperAttrs are read; the current field
            // values are the defaults.
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, Styleables.progressHelperAttrs);
            int indexCount = typedArray.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = typedArray.getIndex(i);
                // Index 1 sets primaryFlag and index 0 sets secondaryFlag.
                if (index == 1) {
                    this.primaryFlag = typedArray.getBoolean(index, this.primaryFlag);
                } else if (index == 0) {
                    this.secondaryFlag = typedArray.getBoolean(index, this.secondaryFlag);
                }
            }
            typedArray.recycle();
        }
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
        // mCount is how many view ids this helper references.
        int count = this.mCount;
        if (count > 0) {
            ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
            View[] views = this.mViews;
            // The view array is reallocated only when its size no longer matches the id count.
            if (views == null || views.length != count) {
                this.mViews = new View[count];
            }
            for (int i = 0; i < this.mCount; i++) {
                int id = this.mIds[i];
                // Ids that the parent does not have give null entries.
                this.mViews[i] = constraintLayout.mChildrenByIds.get(id);
            }
            this.progressViews = this.mViews;
            for (int i = 0; i < this.mCount; i++) {
                View view = this.progressViews[i];
            }
            return;
        }
        // This path requires the parent to be a ViewGroup.
        ViewGroup viewGroup = (ViewGroup) getParent();
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i);
        }
    }

    protected ProgressHelper() {
        super(null);
    }
}
