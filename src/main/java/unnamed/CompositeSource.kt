/*
 * Joins ScopeProvider and dua into one interface type and adds no members.
 */
package unnamed

interface CompositeSource : ScopeProvider, dua
