/*
 * Makes a link span that sends clicks, together with its URL, to a listener instead of the default
 * URLSpan handling. The link is drawn in the paint's link color, with underlining taken from the
 * style holder.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

public final class ClickableUrlSpan extends URLSpan {
    public final String url;
    public final TextStyleHolder style;
    public final ViewActionListener listener;

    public ClickableUrlSpan(TextStyleHolder textStyleHolder, String str, ViewActionListener viewActionListener) {
        super(str);
        this.style = textStyleHolder;
        this.url = str;
        this.listener = viewActionListener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onViewAction(view, this.url);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(this.style.underlineLinks);
        textPaint.setColor(textPaint.linkColor);
    }
}
