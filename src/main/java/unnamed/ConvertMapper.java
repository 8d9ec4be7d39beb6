package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Converts a value into a packed representation; {@code kind} selects the conversion.
 */
public final class ConvertMapper implements Function1 {
    public final int kind;

    public ConvertMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        // Any kind other than 0 takes the l10 branch. The input must match the kind, or the cast
        // throws.
        switch (this.kind) {
            case 0:
                {
                    sw9 source = (sw9) o;
                    source.getClass();
                    long packed = td1.a(source.a());
                    return new j48(packed);
                }
            default:
                {
                    l10 vector = (l10) o;
                    // Masking y keeps its sign bits off x: (2.6, -1.4) rounds to 3 and -1, packed
                    // as 0x00000003FFFFFFFF.
                    int x = Math.round(vector.a);
                    // x in the high 32 bits, y in the low 32 bits
                    long packed = Math.round(vector.b) & 0xffffffffL | (long) x << 32;
                    return new z89(packed);
                }
        }
    }
}
