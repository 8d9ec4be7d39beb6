/*
 * A final subclass of BaseDispatcher that adds no members of its own.
 */
package unnamed;

public final class DefaultDispatcherBase extends BaseDispatcher {}
