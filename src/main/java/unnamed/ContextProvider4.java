/*
 * Builds a fresh ContextServices on every get, from the Context stored in the dependencies holder
 * plus new ClockSource and EventSink instances; nothing is cached.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider4 implements TypedProvider {
  public final ContextHolder dependencies;

  public ContextProvider4(ContextHolder dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public final Object get() {
    Context context = (Context)this.dependencies.value;
    ClockSource clockSource = new ClockSource();
    EventSink eventSink = new EventSink();
    return new ContextServices(context, clockSource, eventSink);
  }
}
