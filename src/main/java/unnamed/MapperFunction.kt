/*
 * Builds a MapperResult pairing BoundsToRectMapper with a MapperAdapter over the given scope.
 */
package unnamed

object MapperFunction : (MapperScope) -> Any {
    override fun invoke(scope: MapperScope): Any {
        return MapperResult(
            BoundsToRectMapper,
            MapperAdapter(scope),
        )
    }
}
