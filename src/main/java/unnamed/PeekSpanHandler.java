/*
 * Adds peek spans to a p2 text pipeline. h registers a wcg parser extension, and k maps five node
 * types to visitors, four of which share one SpanState. When text is set, d hands a tcg bound to
 * the TextView to every qcg span and installs an attach-state listener once, and j clears those
 * references. SpanState carries pending items, an open flag and a counter from one visitor call to
 * the next, and g resets them.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

public final class PeekSpanHandler extends p2
{
    public final SpanState state;
    
    public PeekSpanHandler(final vcg vcg) {
        this.state = new SpanState(vcg);
    }
    
    @Override
    public final void j(final TextView obj, final SpannableStringBuilder spannableStringBuilder) {
        final CharSequence text = obj.getText();
        Object[] array;
        if (!TextUtils.isEmpty(text) && text instanceof Spanned) {
            // Only non-empty Spanned text can hold qcg spans; for any other text the array stays
            // null and nothing is changed.
            array = ((Spanned)text).getSpans(0, text.length(), qcg.class);
        }
        else {
            array = null;
        }
        if (array != null && array.length > 0) {
            // Clearing w leaves no span pointing at a tcg for this TextView.
            for (int length = array.length, i = 0; i < length; ++i) {
                ((qcg)array[i]).w = null;
            }
        }
    }
    
    @Override
    public final void d(final TextView textView) {
        final CharSequence text = textView.getText();
        Object[] array;
        if (!TextUtils.isEmpty(text) && text instanceof Spanned) {
            array = ((Spanned)text).getSpans(0, text.length(), qcg.class);
        }
        else {
            array = null;
        }
        if (array != null && array.length > 0) {
            // The tag under R.id.peek_span_handler makes sure the scg listener is added only once
            // per TextView, however often d runs.
            if (textView.getTag(R.id.peek_span_handler) == null) {
                final scg listener = new scg(textView);
                textView.addOnAttachStateChangeListener(listener);
                textView.setTag(R.id.peek_span_handler, listener);
            }
            // A single tcg is shared by all qcg spans found in this pass.
            final tcg w = new tcg(textView);
            for (int length = array.length, i = 0; i < length; ++i) {
                ((qcg)array[i]).w = w;
            }
        }
    }
    
    @Override
    public final void h(final h9c.a builder) {
        builder.a(Collections.singleton(new wcg()));
    }
    
    @Override
    public final void k(final mra.a builder) {
        builder.a(acg.class, new ncg());
        final SpanState state = this.state;
        builder.a(ccg.class, new mcg(state));
        builder.a(pcg.class, new lcg(state));
        builder.a(ecg.class, new kcg(state));
        builder.a(dcg.class, new jcg(state));
    }
    
    @Override
    public final void g() {
        final SpanState state = this.state;
        // Resetting all three fields starts the next render with no pending items, the flag
        // cleared and the counter at 0.
        state.pendingItems = null;
        state.spanOpen = false;
        state.spanCount = 0;
    }
    
    public static final class SpanState
    {
        public final vcg owner;
        public ArrayList pendingItems;
        public boolean spanOpen;
        public int spanCount;
        
        public SpanState(final vcg owner) {
            this.owner = owner;
        }
        
        /**
         * Visits node's children first. Then, if pendingItems were collected, it appends a
         * non-breaking space on its own line and places a qcg span built from the pending state.
         */
        public static void applySpan(final SpanState spanState, final mra visitor, final dq4 node) {
            final dtf content = visitor.c;
            // start is taken before the children are visited, so the span position refers to where
            // this node began.
            final int start = visitor.c();
            visitor.g(node);
            if (spanState.pendingItems != null) {
                final StringBuilder text = content.a;
                final int length = text.length();
                int needsNewline;
                // A '\n' is added only when the text is non-empty and does not already end with
                // one.
                if (length > 0 && '\n' != text.charAt(length - 1)) {
                    needsNewline = 1;
                }
                else {
                    needsNewline = 0;
                }
                if (needsNewline != 0) {
                    content.a('\n');
                }
                content.a('\u00a0');
                // The last argument is true for an odd counter, so spans made with counts 0, 1 and
                // 2 get false, true and false.
                final qcg qcg = new qcg(spanState.owner, spanState.pendingItems, spanState.spanOpen, spanState.spanCount % 2 == 1);
                int spanCount = 0;
                // With spanOpen false the counter goes up by one (3 becomes 4); with spanOpen true
                // it drops back to 0.
                if (!spanState.spanOpen) {
                    spanCount = spanState.spanCount + 1;
                }
                spanState.spanCount = spanCount;
                int position;
                if (needsNewline != 0) {
                    position = start + 1;
                }
                else {
                    position = start;
                }
                visitor.d(position, qcg);
                // pendingItems is cleared so each collected list goes into exactly one span.
                spanState.pendingItems = null;
            }
        }
    }
}
