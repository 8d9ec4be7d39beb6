/*
 * A shared handle with no parent whose dispose does nothing and which never handles cancellation.
 */
package unnamed

public object NonDisposableHandle : Disposable, ChildLink {
  public override val parent: ParentJob?
    get() = null

  public override fun dispose() {}

  public override fun handlesCancellation(e: Throwable): Boolean = false

  public override fun toString(): String = "NonDisposableHandle"
}
