/*
 * A page of content items, with a flag saying whether more exist.
 */
package unnamed

public class ContentState(
    public val items: List<ContentItem>,
    public val hasMore: Boolean
)
