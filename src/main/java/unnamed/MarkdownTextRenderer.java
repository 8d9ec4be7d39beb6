/*
 * Renders markdown text into a TextView. Plugins first rewrite the input in order, then each line
 * is fed to a TokenInput block parser. After the last line the blocks are closed, inline content
 * is parsed, the tree goes through the post-processors, and a visitor walks it to build text and
 * spans. The result is set on the view, with plugin hooks before and after rendering and setting
 * the text. An empty result falls back to the raw input.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MarkdownTextRenderer extends TextRendererBase {
    public final ScreenHolder theme;
    public final RegistrationBuilder config;
    public final List<MarkdownPlugin> plugins;
    /**
     * SPANNABLE lets the view keep the spans applied below.
     */
    public final TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
    /**
     * Always true here, which enables the fallback to the raw input when rendering yields empty
     * text.
     */
    public final boolean fallbackToInput = true;

    public MarkdownTextRenderer(RegistrationBuilder config, ScreenHolder theme, List plugins) {
        this.config = config;
        this.theme = theme;
        this.plugins = plugins;
    }

    @Override
    public final void render(LinkTextView textView, String input) {
        List<MarkdownPlugin> plugins = this.plugins;
        Iterator<MarkdownPlugin> iterator = plugins.iterator();
        String processedInput = input;
        // Each plugin receives the previous plugin's output, so plugin order matters. A null
        // result from a plugin ends in the illegal-argument call at the bottom.
        while (iterator.hasNext()) {
            processedInput = iterator.next().processMarkdown(processedInput);
        }
        RegistrationBuilder parser = this.config;
        if (processedInput != null) {
            // A new TokenInput is built for each render and holds all parser state for this input.
            TokenInput tokens = new TokenInput(parser.blockFactories, parser.inlineFactory, parser.processors);
            int lineStart = 0;
            while (true) {
                int length = processedInput.length();
                int lineEnd = lineStart;
                // Find the next line break starting at lineStart, or -1 if none is left
                while (true) {
                    // -1 means no further \n or \r exists, so the text from lineStart onward is
                    // the last line.
                    if (lineEnd >= length) {
                        lineEnd = -1;
                        break;
                    }
                    char c = processedInput.charAt(lineEnd);
                    if (c == '\n' || c == '\r') {
                        break;
                    }
                    lineEnd++;
                }
                if (lineEnd == -1) {
                    // The tail is parsed only if the remainder is non-empty. For example, "a\nb"
                    // parses "b" here, while "a\n" leaves lineStart at 2, equal to the length, and
                    // parses nothing more. An empty input parses no line at all.
                    if (processedInput.length() > 0 && (lineStart == 0 || lineStart < processedInput.length())) {
                        tokens.parseLine(processedInput.substring(lineStart));
                    }
                    // Closing the document block finishes all open blocks before inline parsing
                    // starts.
                    tokens.finishBlocks(tokens.documentBlock);
                    InlineParserContext context = new InlineParserContext(tokens.inlineProcessors, tokens.definitions);
                    InlineParser inlineParser = new InlineParser(context);
                    // One InlineParser, built from the inline processors and definitions gathered
                    // during block parsing, parses the inline content of every collected block
                    // parser.
                    Iterator blockParsers = tokens.blockParsers.iterator();
                    while (blockParsers.hasNext()) {
                        ((BlockParser) blockParsers.next()).parseInlines(inlineParser);
                    }
                    MarkdownNode document = tokens.rootBlock.node;
                    // Each post-processor may return a new root, which the next post-processor
                    // receives.
                    for (PostProcessor postProcessor : (ArrayList<PostProcessor>) parser.postProcessors) {
                        document = postProcessor.process(document);
                    }
                    for (MarkdownPlugin plugin : plugins) {
                        plugin.beforeRender();
                    }
                    ScreenHolder theme = this.theme;
                    AdapterRegistryB.Builder visitorsBuilder = theme.key;
                    MarkdownConfiguration configuration = theme.value;
                    RenderProps props = new RenderProps(2);
                    BlockHandler blockHandler = new BlockHandler();
                    // The theme's visitor map is wrapped read-only, and the visitor writes its
                    // text and spans into a fresh SpannableBuilder.
                    AdapterRegistryB visitors = new AdapterRegistryB(configuration, props, new SpannableBuilder(), Collections.unmodifiableMap(visitorsBuilder.visitors), blockHandler);
                    document.visit(visitors);
                    for (MarkdownPlugin plugin : plugins) {
                        plugin.afterRender(visitors);
                    }
                    SpannableBuilder spannableBuilder;
                    // The collected text is copied into a Result, and every recorded span is
                    // applied with its own start, end and flags.
                    SpannableStringBuilder processedText = new SpannableBuilder.Result((spannableBuilder = visitors.spannableBuilder).text);
                    for (SpannableBuilder.Span span : (ArrayDeque<SpannableBuilder.Span>) spannableBuilder.spans) {
                        processedText.setSpan(span.what, span.start, span.end, span.flags);
                    }
                    // If the markdown produced no text but the input had some, the raw input is
                    // shown instead, without spans.
                    if (TextUtils.isEmpty(processedText) && this.fallbackToInput && !TextUtils.isEmpty(input)) {
                        processedText = new SpannableStringBuilder(input);
                    }
                    for (MarkdownPlugin plugin : plugins) {
                        plugin.beforeSetText(textView, processedText);
                    }
                    textView.setText(processedText, this.bufferType);
                    for (MarkdownPlugin plugin : plugins) {
                        plugin.afterSetText(textView);
                    }
                    return;
                }
                // A line excludes its terminator, and lineStart moves past the single \n or \r
                // that was found.
                tokens.parseLine(processedInput.substring(lineStart, lineEnd));
                lineStart = lineEnd + 1;
                // A \r\n pair counts as one break. For "a\r\nb", \r is found at 1 and "a" is
                // parsed, then this check moves lineStart to 3, so no empty line is parsed between
                // the two characters.
                if (lineStart < processedInput.length() && processedInput.charAt(lineEnd) == '\r' && processedInput.charAt(lineStart) == '\n') {
                    lineEnd += 2;
                    lineStart = lineEnd;
                }
            }
        }
        // Reached only when processedInput is null, either from a null input with no plugins or
        // from a plugin that returned null.
        Checks.throwIllegalArgument("input must not be null");
    }
}
