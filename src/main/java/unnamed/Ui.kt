package unnamed

typealias Ui = com.slack.circuit.runtime.ui.Ui
