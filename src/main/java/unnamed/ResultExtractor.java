/*
 * Casts the input to Result and returns whatever its getValue call returns.
 */
package unnamed;

public final class ResultExtractor implements Extractor {
    @Override
    public final Result extract(Object result) {
        Result res = (Result) result;
        return res.getValue();
    }
}
