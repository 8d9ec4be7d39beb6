/*
 * Node listener that writes each visited span node to the registry and then resets the span
 * state's count to zero.
 */
package unnamed;

public final class ResetListener implements NodeListener<SpanNode> {
	public final PeekSpanHandler.SpanState state;

	public ResetListener(PeekSpanHandler.SpanState spanState) {
		this.state = spanState;
	}

	@Override
	public final void onNode(AdapterRegistryB registry,TreeNode node) {
		AdapterRegistryB registry2 = (AdapterRegistryB)registry;
		registry2.write((SpanNode)node);
		this.state.spanCount = 0;
	}
}
