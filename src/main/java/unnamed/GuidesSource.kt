package unnamed

/** The guides tab reads the featured guides from the guide repository. */
typealias GuidesSource = GuideRepository
