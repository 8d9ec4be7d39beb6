/*
 * Captures the IFeatureFlag type as a Gson TypeToken for generic type lookup.
 */
package unnamed

import st.babyli.babylist.feature.featureflags.IFeatureFlag
import com.google.gson.reflect.TypeToken

class FeatureFlagState : TypeToken<IFeatureFlag>()
