package unnamed;

import java.io.IOException;

public final class Base64Encoder extends StandardBaseEncoder {
    public Base64Encoder(String str, String str2) {
        Character ch = '=';
        this(new EncodingAlphabet(str, str2.toCharArray()), ch);
    }

    @Override
    public final void encodeTo(StringBuilder sb, byte[] bArr, int i) throws IOException {
        int length = bArr.length;
        IndexChecks.checkPositionIndexes(0, i, length);
        int i2 = 0;
        while (i - i2 >= 3) {
            // Pack three bytes into 24 bits and emit four 6-bit characters
            int chunk = (bArr[i2 + 2] & 255) | (((bArr[i2 + 1] & 255) << 8) | ((bArr[i2] & 255) << 16));
            char[] chars = this.alphabet.chars;
            ((Appendable) sb).append(chars[chunk >>> 18]);
            ((Appendable) sb).append(chars[chunk >>> 12 & 0x3f]);
            ((Appendable) sb).append(chars[chunk >>> 6 & 0x3f]);
            ((Appendable) sb).append(chars[chunk & 0x3f]);
            i2 += 3;
        }
        if (i2 < i) {
            encodeChunk(sb, bArr, i2, i - i2);
        }
    }

    @Override
    public final BaseEncoder newInstance(EncodingAlphabet alphabet, Character ch) {
        return new Base64Encoder(alphabet, ch);
    }

    public Base64Encoder(EncodingAlphabet alphabet, Character ch) {
        super(alphabet, ch);
        if (alphabet.chars.length != 64) {
            ListJoiner.fail();
            throw null;
        }
    }
}
