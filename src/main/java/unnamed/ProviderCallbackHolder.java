/*
 * Implements ImageDecoding.Callbacks by holding only the two pools passed to its constructor; it
 * overrides nothing.
 */
package unnamed;

public final class ProviderCallbackHolder implements ImageDecoding.Callbacks {

  public final ip1 bitmapPool;
  public final ValueStore arrayPool;

  public ProviderCallbackHolder(ip1 bitmapPool, ValueStore arrayPool) {
    this.bitmapPool = bitmapPool;
    this.arrayPool = arrayPool;
  }
}
