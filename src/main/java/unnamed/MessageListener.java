/*
 * Node listener that casts each visited node to a dispatcher and passes it, with the registry and
 * the span state given at construction, to applySpan.
 */
package unnamed;

public final class MessageListener implements NodeListener<DefaultDispatcherBase> {
    public final PeekSpanHandler.SpanState spanState;

    public MessageListener(PeekSpanHandler.SpanState spanState) {
        this.spanState = spanState;
    }

    @Override // unnamed.NodeListener
    public final void onNode(AdapterRegistryB extractorD, TreeNode node) {
        DefaultDispatcherBase dispatcher = (DefaultDispatcherBase) node;
        ((PeekSpanHandler.SpanState) null).applySpan(this.spanState, extractorD, dispatcher);
    }
}
