/*
 * Provider that, on each get, resolves two lazily supplied polling configs and wraps them in a new
 * PairHolder, first then second.
 */
package unnamed;

public final class PairProvider implements ReadableState {
   public final Lazy2<PollingConfig> first;
   public final Lazy2<PollingConfig> second;

   public PairProvider(Lazy2<PollingConfig> first, Lazy2<PollingConfig> second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object get() {
      PollingConfig firstConfig = this.first.get();
      PollingConfig secondConfig = this.second.get();
      return new PairHolder(firstConfig, secondConfig);
   }
}
