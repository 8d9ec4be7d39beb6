/*
 * Composable content for one navigation record. It provides a registry entry keyed by the record
 * through the provider's CompositionLocal2 key, wrapping a remembered NavigableContentLambda. It
 * then runs two keyed effects. The first is keyed by the record's registry key and holds a
 * RecordEffect remembered per provider and record. The second is keyed by Unit and holds a
 * CollectorEffect remembered per stateHolder and callbacks.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class RecordContent implements Function4 {

  public final KeySetCollector stateHolder;
  public final NavigationCallbacks callbacks;

  public RecordContent(KeySetCollector sh, NavigationCallbacks cb) {
    this.stateHolder = sh;
    this.callbacks = cb;
  }

  @Override
  public Object invoke(Object record, Object provider, Object composer, Object changedFlags) {
    int n = (Integer) changedFlags;
    record.getClass();
    provider.getClass();
    int dirty = n;
    Composer comp = (Composer) composer;
    // Mark which arguments changed unless the caller already knows
    if ((n & 6) == 0) {
      boolean recordChanged = (n & 8) == 0
          ? comp.changedInstance(record)
          : comp.changed(record);
      dirty = n | (recordChanged ? 4 : 2);
    }
    // The provider is always compared by instance: 0x20 marks a change and 0x10 marks no change.
    if ((n & 0x30) == 0) {
      dirty |= comp.changedInstance(provider) ? 0x20 : 0x10;
    }
    // Example: dirty 0x12 masks to 0x12, which is not 0x92, so the body executes; only 0x92 (both
    // arguments unchanged, bit 0x80 set, bit 0 clear) lets the composer skip.
    int mask = dirty & 0x93;
    if (comp.shouldExecute(mask != 0x92, dirty & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-2007332043, dirty, -1, "com.slack.circuit.foundation.createRecordContent.<anonymous>"
                + " (NavigableCircuitContent.kt:481)");
      }
      comp.startReplaceGroup(-605774678);
      CompositionLocal2 key = ((KeyedProvider) provider).key;
      key.provide(
          NavigableRegistry.registryKey((CacheKeyHolder.CacheKey) record),
          ComposableLambdaKt.rememberComposableLambda(576460459, true, new NavigableContentLambda((KeyedProvider) provider, (CacheKeyHolder.CacheKey) record), comp, 54),
          comp,
          48);
      String registryKey = NavigableRegistry.registryKey((CacheKeyHolder.CacheKey) record);
      // The record counts as changed when its bits read 4, or when bit 8 is set and
      // changed(record) reports a change. The non-short-circuit | makes changedInstance(provider)
      // run on every pass as well.
      boolean changed = comp.changedInstance(provider)
          | ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !comp.changed(record)) ? false : true);
      Object sw = comp.rememberedValue();
      Object nextm = Composer.Companion.getEmpty();
      if (changed || sw == nextm) {
        sw = new RecordEffect(0, (KeyedProvider) provider, (CacheKeyHolder.CacheKey) record);
        comp.updateRememberedValue(sw);
      }
      Function1 onLifecycleEvent = (Function1) sw;
      ComposeEffects.keyedEffect(registryKey, onLifecycleEvent, comp, 0);
      comp.endReplaceGroup();
      KeySetCollector state = this.stateHolder;
      boolean callbacks = comp.changedInstance(state) | comp.changedInstance(this.callbacks);
      Object nnoorm = comp.rememberedValue();
      if (callbacks || nnoorm == nextm) {
        nnoorm = new CollectorEffect(state, this.callbacks);
        comp.updateRememberedValue(nnoorm);
      }
      ComposeEffects.keyedEffect(Unit.INSTANCE, (Function1) nnoorm, comp, 6);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      comp.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
