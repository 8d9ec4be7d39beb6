/*
 * Holds a view together with named captured values and a list of transition items. Equality is
 * view identity plus equal value maps. The transitions list is neither compared nor hashed.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public final class ViewValues {
    public View view;
    public final HashMap<String, Object> values = new HashMap<String, Object>();
    public final ArrayList<TransitionItem> transitions = new ArrayList<TransitionItem>();

    public ViewValues(final View view) {
        this.view = view;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Views are compared by reference, so records for two distinct views never match, even
        // when their value maps are equal.
        return o instanceof ViewValues && this.view == ((ViewValues)o).view && this.values.equals(((ViewValues)o).values);
    }
    
    @Override
    public final int hashCode() {
        // Needs a non-null view, and the no-argument constructor leaves view null.
        return this.view.hashCode() * 31 + this.values.hashCode();
    }
    
    @Override
    public final String toString() {
        // Starts with a label, the hash in hex and the view line; each value then adds an indented
        // key: value line.
        String string = UriStringUtil.newConcatBuilder(new StringBuilder().append("TransitionValues@").append(Integer.toHexString(this.hashCode())).append(":\n").toString(), "    view = ").append(this.view).append("\n").toString();
        string += "    values:";
        for (final String next : this.values.keySet()) {
            string = string + "    " + next + ": " + this.values.get(next) + "\n";
        }
        return string;
    }

    @Deprecated
    public ViewValues() {
    }
}
