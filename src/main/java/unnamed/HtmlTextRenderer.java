/*
 * Converts an HTML string into text appended to the registry's builder. Tags listed in cra.g are
 * kept in a flat list, and all other tags form a tree, each entry recording its start and end
 * offsets in that text. e must run first: it registers the tag handlers, creates the shared render
 * state and builds the renderer that c then applies to that state. renderHtml drives the tokenizer
 * to the end of input. It collapses whitespace outside pre, adds line breaks around tags in cra.i,
 * and closes tags in cra.h or self-closing tags as soon as they open. Offsets are positions in the
 * builder, so every append must go through the visitor in document order.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class HtmlTextRenderer extends p2 {
    /**
     * Set by e; c reports a failure while it is still null.
     */
    public vy8 htmlRenderer;
    /**
     * Created in e and read and changed by renderHtml while tokenizing; it holds the current tree
     * node, the list of cra.g entries and the pre and line-break flags.
     */
    public cra renderState;
    public final ny7 spanStack = new ny7();
    /**
     * Collects the tag handlers in e; it can be built only once.
     */
    public final era.a builder = new era.a();

    /**
     * Precondition: e has run, because renderer.renderState is dereferenced. A null html returns
     * before any state is touched.
     */
    public static void renderHtml(HtmlTextRenderer renderer, mra registry, String html) {
        if (html == null) {
            return;
        }
        cra state = renderer.renderState;
        dtf visitor = registry.c;
        StringBuilder textBuilder = visitor.a;
        ny7 spanHelper2 = state.a;
        ArrayList textStack = state.c;

        ivg tokenizer = new ivg(new hw2(html), new b9c(0));

        while (true) {
            // Tokenizer states run until one sets e, which means a token is ready.
            if (!tokenizer.e) {
                tokenizer.c.f(tokenizer, tokenizer.a);
                continue;
            }
            StringBuilder pendingChars = tokenizer.g;
            fvg.b charToken = tokenizer.l;
            fvg token = charToken;
            // Buffered characters are handed out before the emitted token. While g or f holds
            // text, that text goes into the reusable character token and e stays true, so the next
            // pass returns d.
            if (pendingChars.length() > 0) {
                String pendingText = pendingChars.toString();
                pendingChars.delete(0, pendingChars.length());
                tokenizer.f = null;
                charToken.b = pendingText;
            } else {
                String pendingString = tokenizer.f;
                if (pendingString != null) {
                    charToken.b = pendingString;
                    tokenizer.f = null;
                } else {
                    tokenizer.e = false;
                    token = tokenizer.d;
                }
            }
            fvg.i tokenType = token.a;
            // End of input stops rendering; this token is not reset.
            if (fvg.i.EOF == tokenType) {
                return;
            }
            // Ordinal 4 handles the character token, 1 the start tag and 2 the end tag. Any other
            // token kind is only reset at the bottom of the loop.
            switch (tokenType.ordinal()) {
                case 4: {
                    fvg.b textToken = (fvg.b) token;
                    // Inside pre (state.e), text is appended exactly as received.
                    if (state.e) {
                        String textData = textToken.b;
                        try {
                            // lets the checked IOException be caught
                            if (false) {
                                throw (IOException) null;
                            }
                            visitor.b(textData);
                        } catch (IOException e) {
                            ErrorThrower3.rethrow(e);
                            return;
                        }
                    } else {
                        // state.f marks a pending line break left by a closed element. It adds a
                        // newline unless the output is empty or already ends with one.
                        if (state.f) {
                            int lastIndex = visitor.length();
                            if (lastIndex > 0) {
                                lastIndex--;
                                if ('\n' != visitor.charAt(lastIndex)) {
                                    f28.d(visitor, '\n');
                                }
                            }
                            state.f = false;
                        }

                        d4h.a xmlState = state.b;
                        String textData = textToken.b;
                        xmlState.getClass();
                        int startLength = textBuilder.length();
                        int textLength = textData.length();
                        boolean pendingSpace = false;
                        // Any run of whitespace becomes one space. The space is written before the
                        // next non-whitespace character, and only if the output does not already
                        // end in whitespace. Example: "  a \n b " on an empty builder gives "a b
                        // ".
                        for (int index = 0; index < textLength; index++) {
                            char ch = textData.charAt(index);
                            if (Character.isWhitespace(ch)) {
                                pendingSpace = true;
                            } else {
                                if (pendingSpace) {
                                    int currentLength = textBuilder.length();
                                    if (currentLength > 0 && !Character.isWhitespace(textBuilder.charAt(currentLength - 1))) {
                                        f28.d(visitor, ' ');
                                    }
                                }

                                f28.d(visitor, ch);
                                pendingSpace = false;
                            }
                        }

                        // A trailing run adds a space only when this token appended something, so
                        // whitespace-only text adds nothing.
                        if (pendingSpace && startLength < textBuilder.length()) {
                            f28.d(visitor, ' ');
                        }
                    }
                    break;
                }
                case 1: {
                    fvg.g startTag = (fvg.g) token;
                    // Tags listed in cra.g go into the flat textStack instead of the tree.
                    boolean isInlineTag = cra.g.contains(startTag.c);
                    String tagName = startTag.c;
                    if (isInlineTag) {
                        int start = textBuilder.length();
                        Map<String, String> attributes = cra.a(startTag);
                        pt8 currentTag = new pt8.b(attributes, tagName, start);

                        if (state.f) {
                            int lastIndex = visitor.length();
                            if (lastIndex > 0) {
                                lastIndex--;
                                if ('\n' != visitor.charAt(lastIndex)) {
                                    f28.d(visitor, '\n');
                                }
                            }
                            state.f = false;
                        }

                        // Tags in cra.h, and any tag written self-closing, get no end tag. Their
                        // replacement text from ny7.c is written now, and their end is set to the
                        // current length.
                        if (cra.h.contains(tagName) || startTag.i_3) {
                            spanHelper2.getClass();
                            String replacement = ny7.c(currentTag);
                            if (replacement != null && replacement.length() > 0) {
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    visitor.b(replacement);
                                } catch (IOException e) {
                                    ErrorThrower3.rethrow(e);
                                    return;
                                }
                            }

                            int end = textBuilder.length();
                            if (!currentTag.isClosed()) {
                                currentTag.d = end;
                            }
                        }
                        // Entries are added even when already closed, so end-tag lookups have to
                        // skip the closed ones.
                        textStack.add(currentTag);
                    } else {
                        // Opening any tag outside cra.g while a p is the current node closes that
                        // p at the current length, writes a newline and moves to its parent. A new
                        // li closes an open li the same way, but without a newline. state.d must
                        // be non-null here.
                        if ("p".equals(state.d.a)) {
                            state.d.f(textBuilder.length());
                            f28.d(visitor, '\n');
                            state.d = state.d.e;
                        } else if ("li".equals(tagName) && "li".equals(state.d.a)) {
                            state.d.f(textBuilder.length());
                            state.d = state.d.e;
                        }

                        // Tags in cra.i always start on a new line. Opening one also sets the pre
                        // flag to whether it is pre, so a tag from cra.i opened inside pre clears
                        // the flag.
                        if (cra.i.contains(tagName)) {
                            state.e = "pre".equals(tagName);
                            int lastIndex = visitor.length();
                            if (lastIndex > 0) {
                                lastIndex--;
                                if ('\n' != visitor.charAt(lastIndex)) {
                                    f28.d(visitor, '\n');
                                }
                            }
                        } else if (state.f) {
                            int lastIndex = visitor.length();
                            if (lastIndex > 0) {
                                lastIndex--;
                                if ('\n' != visitor.charAt(lastIndex)) {
                                    f28.d(visitor, '\n');
                                }
                            }
                            state.f = false;
                        }

                        int start = textBuilder.length();
                        Map<String, String> attributes = cra.a(startTag);
                        pt8.a parent = state.d;
                        // The node keeps the current node as its parent, so closing it can move
                        // back up the tree.
                        pt8.a node = new pt8.a(tagName, start, attributes, parent);

                        boolean closesImmediately = cra.h.contains(tagName) || startTag.i_3;
                        if (closesImmediately) {
                            spanHelper2.getClass();
                            String replacement = ny7.c(node);
                            if (replacement != null && replacement.length() > 0) {
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    visitor.b(replacement);
                                } catch (IOException e) {
                                    ErrorThrower3.rethrow(e);
                                    return;
                                }
                            }

                            node.f(textBuilder.length());
                        }

                        // Child lists are created only when needed, starting with capacity 2.
                        ArrayList children = parent.f;
                        if (children == null) {
                            children = new ArrayList<>(2);
                            parent.f = children;
                        }
                        children.add(node);
                        // Only elements that still expect an end tag become the current node.
                        if (!closesImmediately) {
                            state.d = node;
                        }
                    }
                    break;
                }
                case 2: {
                    fvg.f endTag = (fvg.f) token;
                    boolean isInlineTag = cra.g.contains(endTag.c);
                    String tagName = endTag.c;

                    if (isInlineTag) {
                        pt8 currentTag = null;
                        // The search runs from the newest entry for an open one with the same
                        // name, so nested tags of one name close innermost first. An end tag with
                        // no open match is ignored.
                        for (int index = textStack.size() - 1; index > -1; index--) {
                            pt8.b candidate = (pt8.b) textStack.get(index);
                            if (tagName.equals(candidate.a) && candidate.d < 0) {
                                currentTag = candidate;
                                break;
                            }
                        }

                        if (currentTag != null) {
                            // If nothing was appended since the tag opened, its replacement text,
                            // if any, is written before the end offset is taken.
                            if (currentTag.b == visitor.length()) {
                                spanHelper2.getClass();
                                String replacement = ny7.c(currentTag);
                                if (replacement != null) {
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        visitor.b(replacement);
                                    } catch (IOException e) {
                                        ErrorThrower3.rethrow(e);
                                        return;
                                    }
                                }
                            }

                            int end = textBuilder.length();
                            if (!currentTag.isClosed()) {
                                currentTag.d = end;
                            }
                        }
                    } else {
                        pt8.a top = state.d;
                        // The walk goes up from the current node to the nearest node with this
                        // name, stopping early at a node that is already closed. Reaching null
                        // leaves the tree and the output unchanged.
                        while (top != null) {
                            if (tagName.equals(top.a) || top.isClosed()) {
                                break;
                            }
                            top = top.e;
                        }

                        if (top != null) {
                            int start = top.b;
                            // Closing pre leaves verbatim mode, so later text is collapsed again.
                            if ("pre".equals(tagName)) {
                                state.e = false;
                            }

                            if (start == visitor.length()) {
                                spanHelper2.getClass();
                                String replacement = ny7.c(top);
                                if (replacement != null) {
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        visitor.b(replacement);
                                    } catch (IOException e) {
                                        ErrorThrower3.rethrow(e);
                                        return;
                                    }
                                }
                            }

                            // f stores the end in top.d, so start != top.d means the element
                            // enclosed output. Only then does an element from cra.i request a line
                            // break before the content that follows.
                            top.f(textBuilder.length());
                            if (start != top.d) {
                                state.f = cra.i.contains(top.a);
                            }

                            // A closing p always adds a newline, even when the paragraph was
                            // empty.
                            if ("p".equals(tagName)) {
                                f28.d(visitor, '\n');
                            }

                            // Moves to the parent; nodes between the current node and top are not
                            // closed here.
                            state.d = top.e;
                        }
                    }
                    break;
                }
            }
            // Tokens are reused objects, so each one is reset before the next is read.
            token.a();
        }
    }

    @Override
    public final void e(ara.a args) {
        vy8 customHandler;
        era.a builder = this.builder;

        builder.getClass();

        // altFactory goes only to the wx8 handler.
        mz8 altFactory = new mz8();

        wx8 nodeHandler = new wx8(altFactory);
        builder.a(nodeHandler);

        e8a quoteHandler = new e8a();
        builder.a(quoteHandler);

        qq1 blockQuoteRenderer = new qq1();
        builder.a(blockQuoteRenderer);

        builder.a(new r2g());
        builder.a(new e4g());
        builder.a(new y1g());
        builder.a(new s0g());
        builder.a(new k8h());
        builder.a(new t9a());
        builder.a(new wg6());
        builder.a(new nc8());

        Object inlineTags = cra.g;
        d4h.a xmlState = new d4h.a();

        // A new xml state is made on every call, while spanStack is the same instance each time.
        renderState = new cra(spanStack, xmlState);

        HashMap handlers = builder.a;

        // builder is a final field, so a second call to e on the same instance reaches this
        // failure after renderState has already been replaced.
        if (builder.b) {
            Logger4.fail("Builder has been already built");
            return;
        }

        builder.b = true;
        // With registered handlers, the renderer gets a read-only view of the map; an empty map
        // falls back to fra with 15.
        if (handlers.size() > 0) {
            Map unmodifiable = Collections.unmodifiableMap(handlers);
            customHandler = new era(unmodifiable);
        } else {
            customHandler = new fra(15);
        }

        this.htmlRenderer = customHandler;
    }

    @Override
    public final void k(mra.a builder) {
        builder.a(it8.class, new mt8(this));
        builder.a(kt8.class, new lt8(this));
    }

    @Override
    public final void c(mra registry) {
        vy8 encoder = this.htmlRenderer;

        if (encoder != null) {
            encoder.g1(registry, renderState);
        } else {
            Logger4.fail("Unexpected state, html-renderer is not defined");
        }
    }
}
