package unnamed;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchedFunction1 implements Function1 {
    public final int variant;

    public SwitchedFunction1(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                SchemaTrackingSampler.SchemaPostTask = (Double) obj;
                return Unit.INSTANCE;
            case 1:
                ((YibDevEvent) obj).getClass();
                long j = BackgroundModifier.packed(4);
                return new LongValue(j);
            case 2:
                File file = (File) obj;
                file.getClass();
                return file.getParentFile();
            default:
                PackedOffset2 packedOffset = (PackedOffset2) obj;
                long j2 = packedOffset.packedValue;
                long masked = 0x7fffffff7fffffffL & j2;
                return masked != 9205357640488583168L ? new FloatPairValue(Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (packedOffset.packedValue & 4294967295L))) : LayoutDefaults.UnsetSize;
        }
    }
}
