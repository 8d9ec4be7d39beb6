/*
 * Recognises link reference definitions line by line with a state machine kept in definitionState,
 * so one definition may span several lines. Every line is first appended to the raw buffer, then
 * parseLine advances the step through the bracketed label, the destination and an optional title.
 * The buffer is emptied once a definition completes. A line that breaks the syntax moves the step
 * to PARAGRAPH and stops the scan. At finish, any raw text left in the buffer is given to the
 * context along with the block, and reset unlinks the block when no text is left.
 */
package unnamed;

import java.util.Locale;
import java.util.regex.Pattern;

/** Parses CommonMark link reference definitions (e.g. {@code "[label]: destination title"}). */
public final class LinkReferenceDefinitionParser extends DefaultVisitor {
    public final VisitableNode3 definitionBlock;
    public final LinkDefinitionState definitionState = new LinkDefinitionState();

    public LinkReferenceDefinitionParser() {
        this.definitionBlock = new VisitableNode3();
    }

    @Override
    public final boolean acceptsLines() {
        return true;
    }

    @Override
    public final void finish(DefinitionContext definitionContext) {
        StringBuilder buffer = this.definitionState.buffer;
        // An empty buffer means no unconsumed raw text is left, so nothing is added.
        if (buffer.length() > 0) {
            definitionContext.addDefinition(buffer.toString(), this.definitionBlock);
        }
    }

    @Override
    public final ListItemBase getBlock() {
        return this.definitionBlock;
    }

    @Override
    public final void parseLine(CharSequence line) {
        LinkDefinitionState state = this.definitionState;
        StringBuilder buffer = state.buffer;
        // Lines are joined with newlines, so the two lines "[a]:" and "/url" read "[a]:\n/url" in
        // the buffer until the definition completes.
        if (buffer.length() != 0) {
            buffer.append('\n');
        }
        buffer.append(line);
        int i = 0;
        // Each pass handles the current step's ordinal and sets the step for the next pass.
        // Reaching the end of the line keeps the step, so the next line resumes it.
        while (i < line.length()) {
            LinkDefinitionState.Step step = state.step;
            int ordinal = step.ordinal();
            if (ordinal == 0) {
                i = ColorUtils.skipWhitespace(i, line.length(), line);
                if (i >= line.length() || line.charAt(i) != '[') {
                    i = -1;
                } else {
                    state.step = LinkDefinitionState.Step.LABEL;
                    state.labelBuilder = new StringBuilder();
                    i++;
                    // A '[' at the very end of the line means the label continues on the next
                    // line, so the line break is kept in the label.
                    if (i >= line.length()) {
                        state.labelBuilder.append('\n');
                    }
                }
            } else if (ordinal == 1) {
                int end = CatalogUtils.parseLinkLabel(i, line);
                if (end == -1) {
                    i = -1;
                } else {
                    state.labelBuilder.append(line, i, end);
                    // An end equal to the line length means no closing bracket was found yet. The
                    // text so far and a newline are kept, and the next line continues the label.
                    if (end >= line.length()) {
                        state.labelBuilder.append('\n');
                        i = end;
                    } else {
                        char closer = line.charAt(end);
                        if (closer != ']') {
                            i = -1;
                        } else {
                            // The ':' must directly follow ']', so "[a]: /u" passes while "[a] :
                            // /u" is rejected.
                            int colonIndex = end + 1;
                            if (colonIndex >= line.length() || line.charAt(colonIndex) != ':') {
                                i = -1;
                            } else if (state.labelBuilder.length() > 999) {
                                i = -1;
                            } else {
                                String label = state.labelBuilder.toString();
                                Pattern pattern = LinkPatterns.LABEL;
                                // The label is trimmed and lower-cased with Locale.ROOT, so the
                                // result does not depend on the device language. WHITESPACE
                                // matches are then replaced with single spaces. For example, "[
                                // Foo ]" gives "foo", while "[  ]:" normalises to empty and is
                                // rejected.
                                String lowerCase = label.trim().toLowerCase(Locale.ROOT);
                                String normalized = LinkPatterns.WHITESPACE.matcher(lowerCase).replaceAll(" ");
                                if (normalized.isEmpty()) {
                                    i = -1;
                                } else {
                                    state.label = normalized;
                                    state.step = LinkDefinitionState.Step.DESTINATION;
                                    i = ColorUtils.skipWhitespace(colonIndex + 1, line.length(), line);
                                }
                            }
                        }
                    }
                }
            } else if (ordinal == 2) {
                int start = ColorUtils.skipWhitespace(i, line.length(), line);
                int end = CatalogUtils.parseLinkDestination(start, line);
                if (end == -1) {
                    i = -1;
                } else {
                    String destination;
                    // An angle-bracketed destination loses its brackets: for "<a b>" at start 0,
                    // with end 5 just past '>', the destination is "a b".
                    if (line.charAt(start) == '<') {
                        i = start + 1;
                        destination = line.subSequence(i, end - 1).toString();
                    } else {
                        destination = line.subSequence(start, end).toString();
                    }
                    state.destination = destination;
                    i = ColorUtils.skipWhitespace(end, line.length(), line);
                    // A destination that ends the line completes the definition and clears the
                    // buffer. START_TITLE stays set because a title may still follow on the next
                    // line.
                    if (i >= line.length()) {
                        state.completed = true;
                        state.buffer.setLength(0);
                        state.step = LinkDefinitionState.Step.START_TITLE;
                    } else if (i == end) {
                        i = -1;
                    } else {
                        state.step = LinkDefinitionState.Step.START_TITLE;
                    }
                }
            } else if (ordinal == 3) {
                i = ColorUtils.skipWhitespace(i, line.length(), line);
                if (i >= line.length()) {
                    state.step = LinkDefinitionState.Step.START_DEFINITION;
                } else {
                    state.titleCloser = (char) 0;
                    char opener = line.charAt(i);
                    if (opener == '\"' || opener == '\'') {
                        state.titleCloser = opener;
                    } else if (opener == '(') {
                        state.titleCloser = ')';
                    }
                    // A character other than a quote or '(' does not open a title. The definition
                    // is committed without one, and scanning resumes at the same index with
                    // START_DEFINITION.
                    if (state.titleCloser == 0) {
                        state.commit();
                        state.step = LinkDefinitionState.Step.START_DEFINITION;
                    } else {
                        state.step = LinkDefinitionState.Step.TITLE;
                        state.titleBuilder = new StringBuilder();
                        i++;
                        if (i == line.length()) {
                            state.titleBuilder.append('\n');
                        }
                    }
                }
            } else if (ordinal != 4) {
                if (ordinal == 5) {
                    return;
                }
            } else {
                int end = CatalogUtils.findUnescapedChar(line, i, state.titleCloser);
                if (end == -1) {
                    i = -1;
                } else {
                    state.titleBuilder.append(line.subSequence(i, end));
                    if (end < line.length()) {
                        // Only whitespace may follow the closing character. Any other text, as in
                        // '"t" x', rejects the line.
                        i = ColorUtils.skipWhitespace(end + 1, line.length(), line);
                        if (i == line.length()) {
                            state.completed = true;
                            state.commit();
                            state.buffer.setLength(0);
                            state.step = LinkDefinitionState.Step.START_DEFINITION;
                        } else {
                            i = -1;
                        }
                    } else {
                        // An end at or past the line's end means the closer is still missing, so
                        // the title keeps a newline and continues on the next line.
                        state.titleBuilder.append('\n');
                        i = end;
                    }
                }
            }
            // Any branch that sets -1 drops the whole attempt to PARAGRAPH.
            if (i == -1) {
                state.step = LinkDefinitionState.Step.PARAGRAPH;
                return;
            }
        }
    }

    @Override
    public final void reset() {
        if (this.definitionState.buffer.length() == 0) {
            this.definitionBlock.unlink();
        }
    }

    @Override
    public final TokenResult tryStart(TokenInput tokenInput) {
        // Terminal input never starts this parser. Otherwise a result carrying the input text is
        // returned.
        if (tokenInput.terminal) {
            return null;
        }
        return TokenResult.of(tokenInput.text);
    }
}
