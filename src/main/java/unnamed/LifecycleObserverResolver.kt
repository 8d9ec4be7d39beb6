/*
 * Sorts an observer class into type 1 or type 2 and memoizes the answer in observerTypeCache; for
 * type 2, the adapter constructors go into callbackCache. The search order is: a generated adapter
 * class named after the observer, then ytb-annotated methods tracked through c23.c, then a merge
 * of the adapter lists of the class's p6a supertypes. The supertype step works by calling
 * getObserverType recursively. createGeneratedAdapter then builds an adapter from one of the
 * stored constructors.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.HashMap

object LifecycleObserverResolver {
    val callbackCache = HashMap<Class<*>, List<Constructor<*>>>()
    val observerTypeCache = HashMap<Class<*>, Int>()

    // 1: callbacks are invoked reflectively, 2: generated adapters are used.
    fun getObserverType(klass: Class<*>): Int {
        val f = observerTypeCache[klass]
        if (f != null) {
            return f
        }

        val canonicalName = klass.getCanonicalName()
        var type = 1
        if (canonicalName != null) {
            // Look for a generated adapter named after the observer class.
            val constructor: Constructor<*>? = try {
                val aPackage = klass.getPackage()
                val fullPackage = if (aPackage != null) aPackage.getName() else ""
                // Example: in package com.a, the canonical name com.a.Outer.Inner becomes
                // Outer.Inner, so the class loaded is com.a.Outer_Inner_LifecycleAdapter. In the
                // default package the name stays unqualified.
                val name = canonicalName.substring(if (fullPackage.isEmpty()) 0 else fullPackage.length + 1)
                val adapterName = getAdapterName(name)
                val qualifiedName = if (fullPackage.isEmpty()) adapterName else ("$fullPackage.$adapterName")
                // The adapter must declare a constructor that takes the observer class itself. A
                // missing class gives null and the search goes on; a missing constructor goes
                // through rethrow and returns 0 without caching.
                val declaredConstructor = Class.forName(qualifiedName).getDeclaredConstructor(klass)
                if (!declaredConstructor.isAccessible) {
                    declaredConstructor.setAccessible(true)
                }
                declaredConstructor
            } catch (e: ClassNotFoundException) {
                null
            } catch (e: NoSuchMethodException) {
                rethrow(e)
                return 0
            }

            if (constructor != null) {
                callbackCache[klass] = n63.c(constructor)
                type = 2
            } else {
                val infoCache = c23.c
                var hasLifecycleMethods = false
                // c23.c.b holds one Boolean per class. This method writes only false into it
                // directly; when an annotated method is found, all declared methods are handed to
                // infoCache.a instead.
                val cached = infoCache.b[klass] as Boolean?
                if (cached == null) {
                    val declaredMethods = try {
                        klass.getDeclaredMethods()
                    } catch (e: NoClassDefFoundError) {
                        // Loading declared methods fails as a whole if any signature references an
                        // unavailable class, so the error is rethrown as IllegalArgumentException.
                        throw IllegalArgumentException(
                            "The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                            e
                        )
                    }
                    for (method in declaredMethods) {
                        if (method.getAnnotation(ytb::class.java) != null) {
                            infoCache.a(klass, declaredMethods)
                            hasLifecycleMethods = true
                            break
                        }
                    }
                    if (!hasLifecycleMethods) {
                        infoCache.b[klass] = false
                    }
                } else {
                    hasLifecycleMethods = cached
                }

                // Supertypes are merged only for classes that have neither a generated adapter nor
                // ytb-annotated methods.
                if (!hasLifecycleMethods) {
                    // Combine the adapters of the observer supertypes.
                    var constructors: MutableList<Constructor<*>>? = null
                    val superclass = klass.getSuperclass()
                    if (superclass != null && p6a::class.java.isAssignableFrom(superclass)) {
                        // A single type-1 supertype makes the class type 1. It is cached right
                        // away, and the interfaces are not examined.
                        if (getObserverType(superclass) == 1) {
                            observerTypeCache[klass] = type
                            return type
                        }
                        // The copy keeps later addAll calls from changing the superclass's cached
                        // list. The !! relies on the recursive call having stored a list for a
                        // supertype of type 2.
                        constructors = ArrayList<Constructor<*>>(
                            callbackCache[superclass]!!
                        )
                    }
                    for (intrface in klass.getInterfaces()) {
                        if (intrface == null || !p6a::class.java.isAssignableFrom(intrface)) {
                            continue
                        }
                        if (getObserverType(intrface) == 1) {
                            observerTypeCache[klass] = type
                            return type
                        }
                        if (constructors == null) {
                            constructors = ArrayList<Constructor<*>>()
                        }
                        constructors.addAll(callbackCache[intrface]!!)
                    }
                    // A class with no p6a supertype leaves constructors null and stays type 1.
                    if (constructors != null) {
                        callbackCache[klass] = constructors
                        type = 2
                    }
                }
            }
        }
        observerTypeCache[klass] = type
        return type
    }

    /**
     * Every reflective failure is passed to rethrow; null comes back only if rethrow returns
     * normally.
     */
    fun createGeneratedAdapter(
        constructor: Constructor<*>,
        `object`: p6a
    ): ht7? {
        //noinspection TryWithIdenticalCatches
        try {
            return constructor.newInstance(`object`) as ht7
        } catch (e: IllegalAccessException) {
            rethrow(e)
            return null
        } catch (e: InstantiationException) {
            rethrow(e)
            return null
        } catch (e: InvocationTargetException) {
            rethrow(e)
            return null
        }
    }

    private fun getAdapterName(className: String): String {
        // Example: "Outer.Inner" becomes "Outer_Inner_LifecycleAdapter".
        return className.replace(".", "_") + "_LifecycleAdapter"
    }
}
