/*
 * Immutable record of a feed item's state, its RecordItem list, its metadata and its label. It
 * comes with a mutable Builder that holds the same four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FeedItemRecord {
    public static final int DEFAULT_FLAGS;
    public final RecordMetadata metadata;
    public final List<RecordItem> items;
    public final String label;
    public final RecordState stateValue;

    static {
        DEFAULT_FLAGS = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public FeedItemRecord(RecordState stateValue, List<RecordItem> items, RecordMetadata metadata, String label) {
        this.stateValue = stateValue;
        // The list is stored as given, not copied, so changes the caller makes to it later show
        // through this record.
        this.items = items;
        this.metadata = metadata;
        this.label = label;
    }

    public static final class Builder {
        public RecordMetadata metadata;
        public ArrayList items;
        public String label;
        public RecordState stateValue;
    }
}
