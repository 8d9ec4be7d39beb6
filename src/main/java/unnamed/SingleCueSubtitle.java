package unnamed;

import java.util.Collections;
import java.util.List;

public final class SingleCueSubtitle implements q3g {
    public final List<uo4> cues;

    public SingleCueSubtitle(List<uo4> cues) {
        this.cues = cues;
    }

    @Override
    public final int d(long time) {
        int index = time < 0L ? 0 : -1;
        return index;
    }

    @Override
    public final List<uo4> e(long time) {
        List<uo4> result;
        if (time >= 0L) {
            result = this.cues;
        } else {
            result = Collections.emptyList();
        }

        return result;
    }

    @Override
    public final long h(int index) {
        nf0.d(index == 0);
        return 0L;
    }

    @Override
    public final int j() {
        return 1;
    }
}
