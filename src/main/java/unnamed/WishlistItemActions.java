/*
 * Message builder whose four action methods each call ensureBuilder and then pass this.builder,
 * cast to WishlistActionHandler, to the matching static add, remove, share or archive operation.
 * Only the constructor that takes a GeneratedMessage is usable.
 */
package unnamed;

public final class WishlistItemActions extends MessageBuilder implements CopyableMarker2 {
    // Not usable: always fails with a NullPointerException.
    public WishlistItemActions() {
        super((GeneratedMessage) null);
        throw null;
    }

    public WishlistItemActions(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }

    public final void addToWishlist() {
        // ensureBuilder runs before builder is read. The cast fails with ClassCastException if
        // builder is not a WishlistActionHandler, and the other three methods work the same way.
        ensureBuilder();
        WishlistActionHandler.add((WishlistActionHandler) this.builder);
    }

    public final void removeFromWishlist() {
        ensureBuilder();
        WishlistActionHandler.remove((WishlistActionHandler) this.builder);
    }

    public final void shareWishlist() {
        ensureBuilder();
        WishlistActionHandler.share((WishlistActionHandler) this.builder);
    }

    public final void archiveWishlist() {
        ensureBuilder();
        WishlistActionHandler.archive((WishlistActionHandler) this.builder);
    }
}
