package unnamed

import st.babyli.babylist.feature.featureflags.IFeatureFlag

/**
 * Fixes the generic base type to IFeatureFlag and adds no members.
 */
class FeatureFlagState : u5h<IFeatureFlag>()
