/*
 * Subclasses Gson's TypeToken to capture the IExperiment type at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import st.babyli.babylist.feature.featureflags.IExperiment

class ExperimentFlagStore : TypeToken<IExperiment>()
