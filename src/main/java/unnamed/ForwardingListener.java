/*
 * Passes each failure ConnectionResult straight to the wrapped callback's onResult, unchanged.
 */
package unnamed;

public final class ForwardingListener implements RemoteServiceClient.FailureListener {
  public final ResultCallback7 delegate;

  public ForwardingListener(ResultCallback7 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onEvent(ConnectionResult result) {
    this.delegate.onResult(result);
  }
}
