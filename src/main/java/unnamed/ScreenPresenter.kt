package unnamed

/** A screen's presenter (Circuit's). */
typealias ScreenPresenter<UiState> = com.slack.circuit.runtime.presenter.Presenter<UiState>
