package unnamed

/**
 * One shared holder built from an OfferSerializerFactory.
 */
val offerSerializer = SerializerHolder(OfferSerializerFactory())
