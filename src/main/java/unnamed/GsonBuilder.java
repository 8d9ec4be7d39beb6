/*
 * Collects Gson settings and adapter registrations and builds a Gson from them.
 * registerTypeAdapter routes each adapter into the instance creator map, the factory list or both,
 * depending on the interfaces it implements. setModifiers swaps in a new excluder, and create
 * orders the factories and passes fresh copies of the collections to the Gson constructor, so
 * later builder changes leave an instance's collections as they were.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;

import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public final class GsonBuilder {
    public Excluder excluder = Excluder.d;
    public final LongSerializationPolicy.DefaultPolicy objectToNumberPolicy = LongSerializationPolicy.DEFAULT;
    public FieldNamingIdentity fieldNamingStrategy = FieldNamingIdentity.IDENTITY;
    /**
     * Maps a Type to its TypeAdapterFactoryHolder; registering the same type again replaces the
     * earlier entry.
     */
    public final HashMap instanceCreators = new HashMap<>();
    public final ArrayList factories = new ArrayList<>();
    public final ArrayList hierarchyFactories = new ArrayList<>();

    public boolean prettyPrinting = false;
    public final int dateStyle = 2;
    public final int timeStyle = 2;
    public final boolean serializeNulls = true;
    public final JsonAdapterPolicy jsonAdapterPolicy = Gson.n;
    public FieldNamingPolicyImpl fieldNamingPolicy = null;
    public final boolean escapeHtmlChars = true;
    public final NumberReadingPolicy.ObjectDefault longSerializationPolicy = Gson.p;
    public final NumberReadingPolicy.NumberDefault numberPolicy = Gson.q;
    public final ArrayDeque<AccessFilter> pendingFactories = new ArrayDeque<>();

    public GsonBuilder() {
    }

    public final Gson create() {
        // The extra 3 leaves room for the default date factory and the two sql factories that may
        // be appended.
        int factoriesSize = this.factories.size() + this.hierarchyFactories.size() + 3;
        ArrayList factories = new ArrayList(factoriesSize);
        factories.addAll(this.factories);
        // After reversing, the most recently registered factory comes first; for example,
        // registrations A, B, C give C, B, A, followed by the reversed hierarchy factories.
        Collections.reverse(factories);
        ArrayList hierarchyFactories = new ArrayList(this.hierarchyFactories);
        Collections.reverse(hierarchyFactories);
        factories.addAll(hierarchyFactories);

        boolean sqlTypesSupported = com.google.gson.internal.sql.a.a;
        AdapterFactory sqlTimestampAdapter = null;
        AdapterFactory sqlDateAdapter = null;
        // Date factories are appended after all registered factories, and only when either style
        // differs from 2.
        if (this.dateStyle != 2 || this.timeStyle != 2) {
            AdapterFactory defaultDateTypeAdapter = DefaultDateTypeAdapter.a.b.a(this.dateStyle, this.timeStyle);
            if (sqlTypesSupported) {
                sqlTimestampAdapter = com.google.gson.internal.sql.a.c.a(this.dateStyle, this.timeStyle);
                sqlDateAdapter = com.google.gson.internal.sql.a.b.a(this.dateStyle, this.timeStyle);
            }
            factories.add(defaultDateTypeAdapter);
            if (sqlTypesSupported) {
                factories.add(sqlTimestampAdapter);
                factories.add(sqlDateAdapter);
            }
        }

        Excluder excluderCopy = excluder;

        return new Gson(
                excluderCopy,
                fieldNamingStrategy,
                new HashMap<>(instanceCreators),
                prettyPrinting,
                serializeNulls,
                jsonAdapterPolicy,
                fieldNamingPolicy,
                escapeHtmlChars,
                objectToNumberPolicy,
                new ArrayList<>(this.factories),
                new ArrayList<>(this.hierarchyFactories),
                factories,
                longSerializationPolicy,
                numberPolicy,
                new ArrayList<AccessFilter>(pendingFactories));
    }

    /**
     * The clone's a field becomes the bitwise OR of all arguments: for example, 8 and 128 give
     * 136, and an empty call leaves 0. The previous excluder object is not modified.
     */
    public final void setModifiers(int... modifiers) {
        Excluder newExcluder = excluder.clone();
        newExcluder.a = 0;
        for (int modifier : modifiers) {
            newExcluder.a |= modifier;
        }
        excluder = newExcluder;
    }

    public final void registerTypeAdapter(Object typeAdapter, Type type) {
        // A null type throws NullPointerException before anything is checked or stored.
        Objects.requireNonNull(type);

        boolean isTypeAdapter = typeAdapter instanceof ValueConverterFactory
                || typeAdapter instanceof ObjectDeserializer
                || typeAdapter instanceof TypeAdapterFactoryHolder
                || typeAdapter instanceof TypeAdapter;
        ValueSupplier.ensureTrue(isTypeAdapter);

        // Only Class types are tested here, so a parameterized Type skips this check; when it
        // fails, nothing is registered.
        if (type instanceof Class<?> && (type == Object.class || JsonElement2.class.isAssignableFrom((Class<?>) type))) {
            TypeAdapterErrors.fail(type, "Cannot override built-in adapter for ");
            return;
        }

        // The three checks below are independent, so an object implementing several of these types
        // is registered once for each; for example, a TypeAdapter that is also a
        // ValueConverterFactory adds two factories.
        if (typeAdapter instanceof TypeAdapterFactoryHolder) {
            instanceCreators.put(type, (TypeAdapterFactoryHolder) typeAdapter);
        }

        if (typeAdapter instanceof ValueConverterFactory || typeAdapter instanceof ObjectDeserializer) {
            // Each call appends a new factory even for a type that is already registered, and
            // create's reversal then puts the newer factory first.
            factories.add(TreeTypeAdapter.b(TypeToken.get(type), typeAdapter));
        }

        if (typeAdapter instanceof TypeAdapter) {
            factories.add(TypeAdapters.a(TypeToken.get(type), (TypeAdapter<?>) typeAdapter));
        }
    }
}
