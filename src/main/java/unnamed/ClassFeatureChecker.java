/*
 * Declares two lookups by class: fetching a quirk object, and testing whether a quirk is present.
 */
package unnamed;

public interface ClassFeatureChecker {
   Quirk getQuirkOf(Class<?> quirkClass);

   boolean hasQuirk(Class<?> quirkClass);
}
