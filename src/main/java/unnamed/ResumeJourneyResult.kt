package unnamed

import com.slack.circuit.runtime.screen.PopResult

/** The result the resume journey's later steps (arrival date, adoption age, emails) pop back with. */
typealias ResumeJourneyResult = PopResult
