package unnamed

/** An in-app action a call to action can start through DeeplinkNavigator.babylask. */
enum class BabylaskAction {
    /** The insurance check: the user's state and insurance, then whether a breast pump is covered. */
    HealthInsuranceCheck,
}
