/*
 * Validated pair of a newline string and an indent string, plus a line-wrapping flag. The
 * constructor rejects any newline made of characters other than CR and LF, and any indent made of
 * characters other than spaces and tabs.
 */
package unnamed;

public final class NewlineIndent {
    /**
     * EMPTY passes the checks because both patterns accept the empty string.
     */
    public static final NewlineIndent EMPTY = new NewlineIndent("", "", false);
    public final String newline;
    public final String indent;
    public final boolean wrapLines;

    static {
        new NewlineIndent("\n", "  ", true);
    }

    public NewlineIndent(String newline, String indent, boolean wrapLines) {
        super();
        // matches tests the whole string, so "\r\n" passes and " \n" fails.
        if(!newline.matches("[\r\n]*")) {
            IllegalArgumentErrors.throwIllegal("Only combinations of \\n and \\r are allowed in newline.");
            throw null;
        }

        // The check is the same kind as the newline one: "\t  " passes and "-" fails.
        if(!indent.matches("[ \t]*")) {
            IllegalArgumentErrors.throwIllegal("Only combinations of spaces and tabs are allowed in indent.");
            throw null;
        }

        this.newline = newline;
        this.indent = indent;
        this.wrapLines = wrapLines;
    }
}
