/*
 * A lazily read configuration flag cached per instance and invalidated by a global generation
 * counter. getValue re-reads under the instance lock only when its cached generation lags the
 * counter. The order is an override map from the initializer's supplier, then a content-provider
 * snapshot, then FlagStore, then the default, and each string passes through the subclass's parse.
 * flagInitializer must be set before the first read.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class PhenotypeFlag {
	public static volatile FlagInitializer flagInitializer;
	public static final Object lock = new Object();
	/**
	 * Starts at 0 against the per-instance cachedGeneration of -1, so each flag reads once.
	 * Raising it makes every flag re-read on its next getValue.
	 */
	public static final AtomicInteger generation;
	public final Object defaultValue;
	public final String name;
	public final BaseChannel source;
	public volatile int cachedGeneration;
	public volatile Object cachedValue;

	static {
		new AtomicReference<>();
		generation = new AtomicInteger();
	}

	public PhenotypeFlag(BaseChannel baseChannel, String flagName, Object defaultVal) {
		cachedGeneration = -1;
		// A channel without contentProviderUri is rejected through Logs.throwIllegal.
		if (baseChannel.contentProviderUri == null) {
			Logs.throwIllegal("Must pass a valid SharedPreferences file name or ContentProvider URI");
			throw null;
		}

		this.source = baseChannel;
		this.name = flagName;
		this.defaultValue = defaultVal;
	}

	public abstract Object parse(Object s);

	public final Object getValue() {
		// Read once on entry, so the cache is stamped with the generation seen then. A bump during
		// the read makes the next call read again.
		final int stableReadGeneration = generation.get();
		if (cachedGeneration < stableReadGeneration) {
			synchronized (this) {
				// Checked again under the lock, so concurrent callers do not repeat a read that
				// another thread has just finished.
				if (cachedGeneration < stableReadGeneration) {
					FlagInitializer flagInit = flagInitializer;
					Optional contextSupplier = Optionals.ABSENT;
					String phFlagOverride = null;
					if (flagInit != null) {
						ContextSupplier base = flagInit.contextSupplier;
						if (base != null) {
							contextSupplier = (Optional) base.get();
							if (contextSupplier.isPresent()) {
								ProviderHolder3 optional = (ProviderHolder3) contextSupplier.get();
								ValueMap valueMap = null;
								if (source.contentProviderUri != null)
									valueMap = (ValueMap) optional.factory.get(((Uri) source.contentProviderUri).toString());
								else
									optional.getClass();

								if (valueMap != null)
									phFlagOverride = (String) valueMap.get("".concat(name));
							}
						}
					}
					// Runs after the override lookup, so a missing initializer is reported here
					// rather than failing earlier.
					Checks.checkState("Must call PhenotypeFlagInitializer.maybeInit() first", flagInit != null);
					String valueStr;
					Object parsed;
					Object objectValue;
					if (source.contentProviderUri != null) {
						Uri uri;
						ConfigSnapshot config;
						uri = (Uri) source.contentProviderUri;
						config = null;
						if (UriSupport.isSupported(flagInit.context, uri)) {
							config = ConfigSnapshot.create(flagInit.context.getContentResolver(),
									uri, new SnapshotCallback());
						}
						parsed = null;
						if (config != null) {
							// A snapshot value wins when it parses to non-null. Otherwise the flag
							// falls to FlagStore, unless skipStore is set, and finally to
							// defaultValue.
							valueStr = (String) config.getValues().get(name);
							if (valueStr != null)
								parsed = parse(valueStr);
						}
						if (parsed != null)
							objectValue =  parsed;
						else
							objectValue = null;
						if (objectValue == null) {
							if (!source.skipStore)
								valueStr = FlagStore.forContext(flagInit.context).getString(name);
							else
								valueStr = null;

							if (valueStr != null)
								parsed = parse(valueStr);

							if (parsed != null)
								objectValue =  parsed;
							else
								objectValue = null;
							if (objectValue == null)
								objectValue = defaultValue;
						}
					} else {
						Context context = flagInit.context;
						throw null;
					}
					// A present override provider decides the value, falling back to the default.
					if (((Optional) contextSupplier).isPresent()) {
						// This replaces whatever the snapshot or store produced, so a present
						// supplier with no entry for this flag yields the default even over a
						// stored value.
						if (phFlagOverride == null)
							objectValue = defaultValue;
						else
							objectValue = parse(phFlagOverride);
					}
					// The value is written before the generation. Both are volatile, so a reader
					// that skips the lock after seeing the new generation also sees its value.
					cachedValue = objectValue;
					cachedGeneration = stableReadGeneration;
				}
			}
		}
		return cachedValue;
	}
}
