/*
 * Holds a value and returns it cast to DeferredResult; a value of another type throws
 * ClassCastException.
 */
package unnamed;

public final class ValueHolder6 implements ViewProvider {
  public Object value;


  @Override
  public Holder2 getValue() {
    return (DeferredResult) this.value;
  }
}
