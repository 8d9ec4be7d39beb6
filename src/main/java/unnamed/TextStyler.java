/*
 * Styling contract for text in a TextView: hooks receive builders for style, adapter registries,
 * parsing and headers, plus span, text and reset callbacks, while formatText maps one string to
 * another.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

public interface TextStyler {
    void applyStyle(StyleConfig.Builder styler);

    void applyAdapter(AdapterRegistryA.Builder adapterB);

    void applyRegistry(AdapterRegistryB registry);

    void setTextView(TextView textView);

    void applyParse(ParseArg.Builder parser);

    String formatText(String text);

    void reset();

    void applyHeader(HeaderProvider.Builder provider);

    void applySpan(SpanReference reference);

    void applyText(TextView callback, SpannableStringBuilder text);

    void applyAdapterB(AdapterRegistryB.Builder adapterB);
}
