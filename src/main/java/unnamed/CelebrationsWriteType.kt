/*
 * Supplies the generic type List<RegistryChecklistCelebrations> through its type property so Gson
 * can encode the list.
 */
package unnamed

import st.babyli.babylist.model.registry.RegistryChecklistCelebrations

class CelebrationsWriteType : TypeReference<List<RegistryChecklistCelebrations>>()
