/*
 * A provider that takes a Context from its lazy source on each get and wraps it in a new
 * AppContextHolder, so each call returns a fresh holder.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundProvider implements Provider2 {
   public final Lazy2<Context> contextProvider;


   @Override
   public final Object get() {
      Context context = contextProvider.get();

      return new AppContextHolder(context);
   }

   public ContextBoundProvider(AppContextFactory contextProvider) {
      super();
      this.contextProvider = contextProvider;
   }
}
