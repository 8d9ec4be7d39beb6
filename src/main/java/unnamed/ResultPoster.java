/*
 * Forwards the stored request to the owner's outer event handler, unpacking the pair as an Integer
 * first and a SourceNode.Ref second; other types in the pair fail the cast.
 */
package unnamed;

import android.util.Pair;

public final class ResultPoster implements Runnable {

  public final SourceRegistry.ParentHolder owner;
  public final Pair pair;
  public final Request3 request;

  public ResultPoster(SourceRegistry.ParentHolder owner, Pair pair, Request3 request) {
    this.owner = owner;
    this.pair = pair;
    this.request = request;
  }

  @Override
  public final void run() {
    PlaybackEventHandler handler = this.owner.outer.eventHandler;
    Pair pair = this.pair;
    handler.dispatch((Integer) pair.first, (SourceNode.Ref) pair.second, this.request);
  }
}
