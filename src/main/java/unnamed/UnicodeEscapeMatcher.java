package unnamed;

public final class UnicodeEscapeMatcher
extends BaseSurface {
    public final char matchedChar;

    public UnicodeEscapeMatcher(char c) {
        this.matchedChar = c;
    }

    public final String toString() {
        char[] cArray = new char[]{'\\', 'u', '\u0000', '\u0000', '\u0000', '\u0000'};
        int c = this.matchedChar;
        int n = 5;
        int n2 = 0;
        // Fill the four hex digits from the lowest nibble upwards
        while (n2 < 4) {
            char c2 = "0123456789ABCDEF".charAt(c & 0xF);
            cArray[n] = c2;
            c >>= 4;
            --n;
            ++n2;
        }
        return StringFormatter.format("CharMatcher.is('", String.copyValueOf(cArray), "')");
    }
}
