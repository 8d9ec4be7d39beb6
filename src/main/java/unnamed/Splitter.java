package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Splitter {
    public final SplitStrategy strategy;
    public final CharFilter config;

    public Splitter(SplitStrategy splitStrategy, CharFilter charFilter) {
        this.strategy = splitStrategy;
        this.config = charFilter;
    }

    public abstract static class SplitIterator extends BaseIterator<String> {
        public int offset;
        public final CharFilter config;
        public int limit;
        public final CharSequence input;

        public SplitIterator(Splitter splitter, CharSequence charSequence) {
            state = BaseIterator.Phase.NOT_READY;
            offset = 0;
            this.config = splitter.config;
            this.limit = Integer.MAX_VALUE;
            this.input = charSequence;
        }
    }

    public static Splitter of(char ch) {
        return new Splitter(new SplitStrategy(new CharFilter.Single(ch)), CharFilter.Default.INSTANCE);
    }

    public final List<String> split(CharSequence charSequence) {
        charSequence.getClass();
        BaseIterator<String> iterator = new SplittingIterator(this.strategy, this, charSequence);
        ArrayList arrayList = new ArrayList();
        while (iterator.hasNext()) {
            arrayList.add((String) iterator.next());
        }
        return Collections.unmodifiableList(arrayList);
    }
}
