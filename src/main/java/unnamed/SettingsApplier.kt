package unnamed

/**
 * Applies the shadow layer [settings] (elevation, shape, clip, ambient color and
 * spot color) to the receiving [LayerScope].
 */
class SettingsApplier(val settings: ShadowLayerSettings) : (LayerScope) -> Unit {
    override fun invoke(scope: LayerScope) {
        // Elevation is converted to pixels through the scope before use; the other settings pass
        // through unchanged.
        scope.setPivotY(scope.toPx(settings.elevation))
        scope.setClip(settings.shape)
        scope.setVisible(settings.clip)
        scope.onSeek(settings.ambientColor)
        scope.onDuration(settings.spotColor)
    }
}
