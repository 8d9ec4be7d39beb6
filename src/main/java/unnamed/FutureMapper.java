/*
 * Adapts an er7 function to jg0: apply runs the function on the input and returns what ur7.c makes
 * of the result.
 */
package unnamed;

public final class FutureMapper implements jg0<Object, Object> {
    public final er7 function;

    public FutureMapper(er7 function) {
        this.function = function;
    }

    @Override // unnamed.jg0
    public final kaa<Object> apply(Object input) {
        return ur7.c(function.apply(input));
    }
}
