package st.babyli.babylist.feature.registry.details.partnerandcollaborator

import kotlinx.parcelize.Parcelize

/**
 * What the screen pops with once adding a partner is skipped (the registry's partner cleared).
 */
@Parcelize
data object PartnerAndCollaboratorsPopResult : PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent
