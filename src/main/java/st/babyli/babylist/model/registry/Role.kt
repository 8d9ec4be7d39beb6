package st.babyli.babylist.model.registry

/**
 * Roles a user can hold on a registry.
 */
enum class Role { Owner, Partner, Collaborator, GiftGiver }
