package unnamed;

import android.util.SparseArray;

public final class KeyRangeMap<V> {
    public final SparseArray<V> values = new SparseArray<>();
    public final EventBlock block;
    public int index;

    public KeyRangeMap(EventBlock eventBlock) {
        this.block = eventBlock;
        this.index = -1;
    }

    // Moves the cursor to the last entry whose key does not exceed the given key.
    public final V valueForKey(int key) {
        int start = this.index;
        if (start == -1) {
            this.index = 0;
        }
        while (true) {
            int current = this.index;
            if (current <= 0 || key >= this.values.keyAt(current)) {
                break;
            }
            this.index--;
        }
        while (this.index < this.values.size() - 1 && key >= this.values.keyAt(this.index + 1)) {
            this.index++;
        }
        return this.values.valueAt(this.index);
    }
}
