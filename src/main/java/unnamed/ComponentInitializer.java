/*
 * Finds startup components listed in a metadata bundle and builds each one once, building the
 * dependencies it declares first. discoverComponents keeps only keys whose value matches a string
 * resource and whose class implements StartupComponent, then calls initialize for every class
 * found so far. initialize walks the dependencies depth first. It uses an in-progress set to
 * detect cycles and the shared initialized map to cache each component's result. getInstance keeps
 * one shared instance, built from the first context it receives.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ComponentInitializer {
    /**
     * Written under lock and read without it; volatile makes a fully built instance visible to the
     * unlocked check in getInstance.
     */
    public static volatile ComponentInitializer instance;
    public static final Object lock = new Object();
    /**
     * Taken from getApplicationContext(), and this is the context that every component's create
     * call receives.
     */
    public final Context appContext;
    /**
     * Only grows. Classes found by earlier calls are walked again, but initialize returns their
     * cached results.
     */
    public final HashSet discovered;
    /**
     * Maps each component class to the value its create call returned, and serves as the cache
     * that stops a second build.
     */
    public final HashMap initialized;

    public ComponentInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    // Collects the metadata entries whose value equals the marker string and initializes them.
    public final void discoverComponents(Bundle bundle) {
        String string = this.appContext.getString(R.string.component_initializer_string);
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                Iterator it = bundle.keySet().iterator();
                while (true) {
                    boolean z = true;
                    if (!it.hasNext()) {
                        break;
                    }
                    String str = (String) it.next();
                    // A key whose value equals the marker string is read as a class name. A name
                    // that cannot be resolved throws ClassNotFoundException, which is wrapped
                    // below. A resolved class that does not implement StartupComponent is skipped
                    // without error.
                    if (string.equals(bundle.getString(str, null))) {
                        Class<?> cls = Class.forName(str);
                        if (!StartupComponent.class.isAssignableFrom(cls)) {
                            z = false;
                        }
                        if (z) {
                            this.discovered.add(cls);
                        }
                    }
                }
                // One in-progress set is shared across the whole discovery pass, so cycles are
                // detected across all roots.
                Iterator it2 = this.discovered.iterator();
                while (it2.hasNext()) {
                    initialize((Class) it2.next(), hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new RuntimeFailureException(e);
            }
        }
    }

    /**
     * hashSet holds the classes whose build is still on the call stack. Example: A lists B and B
     * lists A. initialize(A) enters B, which enters A again, finds it in the set and throws
     * IllegalStateException. Each enclosing catch then wraps that in another
     * RuntimeFailureException.
     */
    public final Object initialize(Class cls, HashSet hashSet) {
        HashMap hashMap = this.initialized;
        boolean tracing = TraceHelper.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(TraceHelper.sectionName(cls.getSimpleName()));
            }
            if (hashSet.contains(cls)) {
                throw new IllegalStateException("Cannot initialize ".concat(cls.getName() + ". Cycle detected."));
            } else if (!hashMap.containsKey(cls)) {
                hashSet.add(cls);
                try {
                    // Every component needs an accessible no-arg constructor; any reflection or
                    // create failure is wrapped by the catch below.
                    StartupComponent component = (StartupComponent) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = component.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class cls2 = (Class) it.next();
                            // Dependencies that are already cached are skipped, so a dependency
                            // shared by several components is built only once.
                            if (!hashMap.containsKey(cls2)) {
                                initialize(cls2, hashSet);
                            }
                        }
                    }
                    Object result = component.create(this.appContext);
                    // Removed only on success and then cached, so a later request for the same
                    // class returns this result instead of building it again.
                    hashSet.remove(cls);
                    hashMap.put(cls, result);
                    return result;
                } catch (Throwable th) {
                    throw new RuntimeFailureException(th);
                }
            } else {
                return hashMap.get(cls);
            }
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Double-checked locking. The context argument matters only on the call that creates the
     * instance and is ignored after that.
     */
    public static ComponentInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ComponentInitializer(context);
                }
            }
        }
        return instance;
    }
}
