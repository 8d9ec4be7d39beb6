/*
 * Exposes the given PermissionChecker as model; only that argument becomes a property.
 */
package unnamed

class ModelHolder(owner: LauncherFactory, debugInnerDividerLike: ContactGrouper, val model: PermissionChecker)
