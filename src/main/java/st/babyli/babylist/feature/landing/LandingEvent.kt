package st.babyli.babylist.feature.landing

/** The landing screen's clicks, as its state's event sink takes them. */
typealias LandingEvent = CartOffersPresenter
