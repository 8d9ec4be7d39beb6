/*
 * Abstract subtype of BaseHolder that adds no members of its own.
 */
package unnamed;

public abstract class AbstractBaseHolder2 extends BaseHolder {}
