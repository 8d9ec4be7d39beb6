/*
 * Implements ServiceInfoProvider with methods that each throw a NullPointerException, because
 * throw null raises one.
 */
package unnamed;

public final class ThrowingStub implements ServiceInfoProvider {
  @Override
  public final ResultMessage getResult() {
    throw null;
  }

  @Override
  public final boolean isReady() {
    throw null;
  }

  @Override
  public final int getCode() {
    throw null;
  }
}
