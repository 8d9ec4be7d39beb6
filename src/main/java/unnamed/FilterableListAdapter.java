/*
 * Abstract list adapter that also implements Filterable, leaving every adapter and filter method
 * to subclasses.
 */
package unnamed;

import android.widget.BaseAdapter;
import android.widget.Filterable;

public abstract class FilterableListAdapter extends BaseAdapter implements Filterable {
}
