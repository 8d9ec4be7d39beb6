package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Each constructor fills the two fields differently. filterStackTrace casts them to a filter array
 * and a FallbackStackTraceFilter, so it needs an instance built by the varargs constructor.
 */
public final class RecyclerBinding implements StackTraceFilter {
    public final Object primary;
    public final Object secondary;

    public RecyclerBinding(StackTraceFilter... filters) {
        this.primary = filters;
        this.secondary = new FallbackStackTraceFilter();
    }

    public static RecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // With attachToRoot false the parent only supplies layout params, and the inflated root is
        // returned unattached.
        View viewInflate = layoutInflater.inflate(2131623989, viewGroup, false);
        int i2 = 2131428154;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(viewInflate, 2131428154);
        if (recyclerView != null) {
            // i2 follows the id being looked up, so the failure message names the first view that
            // is missing.
            i2 = 2131428418;
            MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findChildViewById(viewInflate, 2131428418);
            if (materialTextView != null) {
                return new RecyclerBinding((LinearLayout) viewInflate, recyclerView, materialTextView);
            }
        }
        Assertions.fail("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
        return null;
    }

    @Override
    public final StackTraceElement[] filterStackTrace(StackTraceElement[] stackTraceElementArr) {
        // Traces of up to 1024 elements pass through unchanged.
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        StackTraceFilter[] filters = (StackTraceFilter[]) this.primary;
        StackTraceElement[] trimmed = stackTraceElementArr;
        // Only the first filter is tried before falling back
        for (int i = 0; i < 1; i++) {
            StackTraceFilter filter = filters[i];
            if (trimmed.length <= 1024) {
                break;
            }
            trimmed = filter.filterStackTrace(stackTraceElementArr);
        }
        // If the chosen filter still leaves more than 1024 elements, the fallback filter gets the
        // result.
        if (trimmed.length > 1024) {
            return ((FallbackStackTraceFilter) this.secondary).filterStackTrace(trimmed);
        }
        return trimmed;
    }

    /**
     * Here primary holds the root layout and secondary the RecyclerView.
     */
    public RecyclerBinding(LinearLayout linearLayout, RecyclerView recyclerView, MaterialTextView materialTextView) {
        this.primary = linearLayout;
        this.secondary = recyclerView;
    }
}
