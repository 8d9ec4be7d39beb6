/*
 * Generic interface that produces a TransformResult from a ModelLoaderRegistry.
 */
package unnamed;

public interface ValueTransformer2<T, Y> {
    TransformResult<T, Y> transform(ModelLoaderRegistry modelLoaderRegistry);
}
