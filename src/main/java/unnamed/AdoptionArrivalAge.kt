package unnamed

/** The adoption age kept in the resume data: the range chosen on the adoption-age step. */
typealias AdoptionArrivalAge = AdoptionAge
