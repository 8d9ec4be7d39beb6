package unnamed

/**
 * Only model is stored; owner and the other parameter are not kept.
 */
class ModelHolder(owner: ModelOwner, debugInnerDividerLike: ContactGrouper, val model: ModelState)
