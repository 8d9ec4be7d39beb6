/*
 * Plugs markdown rendering into a TextView pipeline. It registers a factory per node class in one
 * registry and a renderer per node class in another, then post-processes the built text. After
 * text is set, it measures span widths with the view's Paint and ties a single TextViewSpan
 * covering the whole text to the view. A static helper writes a labeled block into the shared text
 * buffer and then renders the node.
 */
package unnamed;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.util.ArrayList;

public class MarkdownTextPlugin extends BaseModule {

    /**
     * Holds listeners added through addListener. The list starts empty with capacity 0, and
     * duplicates are kept.
     */
    public final ArrayList listeners =
            new ArrayList<>(0);


    /**
     * Each register call maps one node class to a factory. BlockQuoteNode is also given a renderer
     * in configureVisitor.
     */
    @Override
    public void registerNodeFactories(FactoryRegistry.Registrar registrar) {
        // Both node types share one factory
        EmphasisNodeFactory emphasisFactory = new EmphasisNodeFactory();
        registrar.register(VisitableItem.class, new DefaultComponentFactory());
        registrar.register(SessionStateNode.class, new SessionStateMapper());
        registrar.register(BlockNode.class, new BlockNodeFactory());
        registrar.register(VisitableNode.class, new VisitableNodeFactory());
        registrar.register(ItalicNode.class, emphasisFactory);
        registrar.register(StrongNode.class, emphasisFactory);
        registrar.register(NodeVisitAdapter.class, new BulletPrefixFactory());
        registrar.register(VisitableHolder.class, new ResultMapper());
        registrar.register(BlockQuoteNode.class, new BlockQuoteNodeFactory());
        registrar.register(VisitableNode2.class, new VisitableNode2Factory());
    }

    @Override
    public void configureVisitor(AdapterRegistryB.Registrar registrar) {
        // TextAppender is the only renderer built with the plugin itself, which gives it access to
        // this plugin.
        registrar.register(TextNode.class, new TextAppender(this));
        registrar.register(VisitableItem.class, new VisitableItemRenderer());
        registrar.register(SessionStateNode.class, new SessionStateRenderer());
        registrar.register(BlockNode.class, new BlockNodeRenderer());
        registrar.register(VisitableNode.class, new TextSerializer());
        registrar.register(ItalicNode.class, new ItalicRenderer());
        registrar.register(StrongNode.class, new StrongRenderer());
        registrar.register(ContentNode.class, new ContentNodeRenderer());
        // HtmlNode and HtmlBlockNode get separate HtmlNodeRenderer instances.
        registrar.register(HtmlNode.class, new HtmlNodeRenderer());
        registrar.register(HtmlBlockNode.class, new HtmlNodeRenderer());
        registrar.register(NodeVisitAdapter.class, new NodeVisitAdapterRenderer());
        registrar.register(VisitableNode2.class, new VisitableNode2Renderer());
        registrar.register(VisitableHolder.class, new VisitableHolderRenderer());
        registrar.register(ListNode.class, new ListNodeRenderer());
        registrar.register(SelfVisitingNode.class, new SelfVisitingRenderer());
        registrar.register(VisitableNode3.class, new VisitableNode3Renderer());
        registrar.register(BlockQuoteNode.class, new EntityWriter());
    }

    @Override
    public final void ensureLinkMovement(TextView textView) {
        // An existing movement method is left in place; LinkMovementMethod is installed only when
        // none is set.
        if (textView.getMovementMethod() == null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public final void afterSetText(TextView textView, SpannableStringBuilder out) {
        MeasuredSpan[] measuredSpans = out.getSpans(
                0,
                out.length(),
                MeasuredSpan.class
        );
        if (measuredSpans != null) {
            Paint paint = textView.getPaint();

            // Cache the rendered width of each span's text
            for (MeasuredSpan span : measuredSpans) {
                // Adding 0.5 before truncating rounds non-negative widths to the nearest pixel.
                // For example, 12.6 becomes 13 and 12.4 becomes 12.
                span.width = (int) (paint.measureText(span.text) + 0.5f);
            }
        }
        TextViewSpan[] textViewSpans = out.getSpans(
                0,
                out.length(),
                TextViewSpan.class
        );
        if (textViewSpans != null) {
            // Old TextViewSpans are removed first, so only the one for this view remains after the
            // new span is added.
            for (TextViewSpan span : textViewSpans) {
                out.removeSpan(span);
            }
        }
        // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either end stays inside
        // the span.
        out.setSpan(
                new TextViewSpan(textView),
                0,
                out.length(),
                18
        );
    }

    /**
     * Writes a non-breaking space and a newline, then the content, with its label registered at
     * the content's start offset. It then writes another line break and non-breaking space, closes
     * a span over everything from the mark, and finally renders the node.
     */
    static void appendLabeledText(
            AdapterRegistryB context,
            String label,
            String content,
            ListItemBase node) {

        context.beginLine();
        int start = context.mark();
        TextBuffer buffer = context.textBuffer;
        StringBuilder builder = buffer.buffer;

        builder.append('\u00A0');
        builder.append('\n');

        // Throws NullPointerException if the registry config is null, before the label is
        // registered.
        context.registry.config.getClass();
        buffer.registerLabel(
                builder.length(),
                content
        );

        builder.append((CharSequence) content);
        context.beginLine();
        buffer.append('\u00A0');

        TextStyles.LABEL.apply(
                context.context,
                label
        );

        context.endSpan(
                node,
                start
        );

        context.renderNode(
                node
        );
    }

    public void addListener(ListenerRegistry.Listener listener) {
        listeners.add(listener);
    }

    public interface Listener {
        void render(AdapterRegistryB context, String label, int length);
    }
}
