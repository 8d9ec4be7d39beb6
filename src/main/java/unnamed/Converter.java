/*
 * Single-method conversion from an input of one type to a result of another.
 */
package unnamed;

public interface Converter<Param1T, ReturnT> {
    ReturnT apply(Param1T input);
}
