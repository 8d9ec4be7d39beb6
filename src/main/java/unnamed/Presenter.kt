package unnamed

typealias Presenter = com.slack.circuit.runtime.presenter.Presenter
