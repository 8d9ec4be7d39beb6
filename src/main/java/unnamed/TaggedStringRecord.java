package unnamed;

import java.io.Serializable;

public final class TaggedStringRecord implements Serializable {
    public final Integer count;
    public final String subtitle;
    public final boolean selected;
    public final String tag;
    public final String title;

    public TaggedStringRecord(Integer count, String title, boolean selected, String subtitle, String tag) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.count = count;
        this.tag = tag;
    }

    public TaggedStringRecord(String title, String subtitle) {
        this(null, title, false, subtitle, null);
    }
}
