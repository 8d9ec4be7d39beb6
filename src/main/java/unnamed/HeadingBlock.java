/*
 * Parses headings in Markdown style. Factory a recognises a line starting with one to six '#'
 * (ATX) and, when that fails, a line of '=' or '-' that underlines earlier paragraph text
 * (setext). Each match becomes a HeadingBlock holding the level in an mc8 node and the raw text. e
 * passes that text to the parser to fill the node, and h always returns null.
 */
package unnamed;

public final class HeadingBlock extends x0
{
    public final String content;
    public final mc8 heading;
    
    public HeadingBlock(final int index, final String content) {
        this.heading = new mc8();
        this.heading.f = index;
        this.content = content;
    }
    
    @Override
    public final vp1 d() {
        return this.heading;
    }
    
    @Override
    public final void e(final b49 parser) {
        parser.f(this.content, this.heading);
    }
    
    @Override
    public final xp1 h(final lx5 tokenInput) {
        return null;
    }
    
    public static final class a extends y0
    {
        @Override
        public final kq1 a(final lx5 tokenInput, final lx5.a matchedBlock) {
            // With tokenInput.g at 4 or more the match ends before any '#' or underline is
            // examined.
            if (tokenInput.g >= 4) {
                return null;
            }
            final CharSequence line = tokenInput.a;
            final int offset = tokenInput.e;
            // Level is the length of the '#' run starting at offset: for "### Title" at offset 0
            // the run ends at index 3, so level is 3.
            final int level = jl3.i('#', offset, line.length(), line) - offset;
            HeadingBlock heading;
            // No '#' at all, or seven and more, rules out an ATX heading, but the setext check
            // below still runs.
            if (level != 0 && level <= 6) {
                final int afterHashes = offset + level;
                // A line holding only the hashes, such as "##", gives a heading with empty text.
                if (afterHashes >= line.length()) {
                    heading = new HeadingBlock(level, "");
                }
                else {
                    final char next = line.charAt(afterHashes);
                    // The run must be followed by a space or tab, so "#tag" is not a heading.
                    if (next != ' ' && next != '\t') {
                        heading = null;
                    }
                    else {
                        // Trailing whitespace, then an optional closing run of '#', then whitespace before it
                        int end = line.length() - 1;
                        // end walks left over trailing spaces and tabs; if only whitespace follows
                        // the hashes it lands on afterHashes - 1, which yields empty text.
                        while (true) {
                            if (end < afterHashes) {
                                end = afterHashes - 1;
                                break;
                            }
                            final char ch = line.charAt(end);
                            if (ch != '\t' && ch != ' ') {
                                break;
                            }
                            --end;
                        }
                        int closingStart = end;
                        // closingStart walks left over a closing run of '#' that ends at end.
                        while (true) {
                            if (closingStart < afterHashes) {
                                closingStart = afterHashes - 1;
                                break;
                            }
                            if (line.charAt(closingStart) != '#') {
                                break;
                            }
                            --closingStart;
                        }
                        int contentEnd = closingStart;
                        // contentEnd then skips the whitespace in front of that closing run.
                        while (true) {
                            if (contentEnd < afterHashes) {
                                contentEnd = afterHashes - 1;
                                break;
                            }
                            final char ch = line.charAt(contentEnd);
                            if (ch != '\t' && ch != ' ') {
                                break;
                            }
                            --contentEnd;
                        }
                        // The closing run is dropped only if whitespace separated it from the
                        // text. "## Foo ##" gives afterHashes 2, end 8, closingStart 6, contentEnd
                        // 5 and text " Foo", while "## Foo#" ends with contentEnd equal to
                        // closingStart and keeps " Foo#". The leading space stays in the text
                        // either way.
                        if (contentEnd != closingStart) {
                            heading = new HeadingBlock(level, line.subSequence(afterHashes, contentEnd + 1).toString());
                        }
                        else {
                            heading = new HeadingBlock(level, line.subSequence(afterHashes, end + 1).toString());
                        }
                    }
                }
            }
            else {
                heading = null;
            }
            if (heading != null) {
                // An ATX heading takes the whole line, so b is set to the line length.
                final kq1 itemSlots = new kq1(new bq1[] { heading });
                itemSlots.b = line.length();
                return itemSlots;
            }
            // Setext check: a run of '=' gives level 1 and a run of '-' gives level 2. The match
            // holds when jl3.j, started where the run ends, reaches the line end.
            final char first = line.charAt(offset);
            int setextLevel;
            detect: {
                if (first != '-') {
                    if (first != '=') {
                        setextLevel = 0;
                        break detect;
                    }
                    // If the '=' test fails, control falls through to the '-' test rather than
                    // stopping at 0.
                    if (jl3.j(jl3.i('=', offset + 1, line.length(), line), line.length(), line) >= line.length()) {
                        setextLevel = 1;
                        break detect;
                    }
                }
                if (jl3.j(jl3.i('-', offset + 1, line.length(), line), line.length(), line) >= line.length()) {
                    setextLevel = 2;
                }
                else {
                    setextLevel = 0;
                }
            }
            if (setextLevel > 0) {
                // An underline only makes a heading when matchedBlock.a() supplies earlier
                // paragraph text; that text becomes the heading content.
                final StringBuilder builder = matchedBlock.a();
                if (builder != null) {
                    final String string = builder.toString();
                    final kq1 itemSlots2 = new kq1(new bq1[] { new HeadingBlock(setextLevel, string) });
                    itemSlots2.b = line.length();
                    // d is set only on this setext path, not for ATX headings.
                    itemSlots2.d = true;
                    return itemSlots2;
                }
            }
            return null;
        }
    }
}
