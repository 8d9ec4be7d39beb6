/*
 * Generic interface over a source type F and target type T that declares no methods.
 */
package unnamed;

public interface Converter2<F, T> {}
