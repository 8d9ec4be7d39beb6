package unnamed

/** The result the resume journey's later steps (arrival date, adoption age, emails) pop back with. */
typealias ResumeJourneyResult = ScreenResult
