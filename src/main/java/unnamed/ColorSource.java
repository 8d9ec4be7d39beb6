package unnamed;

import java.util.List;

public final class ColorSource extends AnimatableValueSource {
    @Override // unnamed.AnimatableValueSource
    public final BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntKeyframeAnimation((List) this.values);
    }

    public ColorSource(Object obj, int i) {
        super(obj, i);
    }
}
