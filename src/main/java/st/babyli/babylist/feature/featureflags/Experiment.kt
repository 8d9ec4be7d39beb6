/*
 * Defines the app's experiments as a sealed set of singletons. Each one fixes its key,
 * description, flag context, control variation, treatment variations and optional dev default
 * variation for IExperiment. Each experiment nests its own variation objects, and each of these
 * carries a string value. Some experiments add FeatureFlagsRepo extensions that compare the
 * variation from getExperimentVariation against these nested objects.
 */
package st.babyli.babylist.feature.featureflags

/**
 * Context defaults to USER and devDefaultVariation to null when an experiment omits them.
 */
sealed class Experiment(
    override val key: String,
    override val isLDFlag: Boolean,
    override val description: String,
    override val context: FlagContext = FlagContext.USER,
    override val controlVariation: IExperiment.Variation.Control,
    override val treatmentVariations: List<IExperiment.Variation.Treatment>,
    override val devDefaultVariation: IExperiment.Variation? = null,
) : IExperiment {
    /**
     * Delegates to the IExperiment default unchanged.
     */
    override fun variationForValue(value: String): IExperiment.Variation =
        super.variationForValue(value)

    data object CartPromoInput : Experiment(
        key = "26a_ex_commerce_cart_promo_input",
        isLDFlag = true,
        description = "Cart Promo Input",
        devDefaultVariation = Treatment2,
        controlVariation = Control,
        treatmentVariations = listOf(
            Treatment1,
            Treatment2,
        )
    ) {
        // True for either treatment: Treatment1 gives true, as does Treatment2; only Control gives
        // false.
        fun FeatureFlagsRepo.isCartPromoInVariation(): Boolean =
            getExperimentVariation(CartPromoInput) != controlVariation

        // Narrower than the check above: Treatment1 gives false here, and only Treatment2 gives
        // true.
        fun FeatureFlagsRepo.isCartPromoInVariation2(): Boolean =
            getExperimentVariation(CartPromoInput) == Treatment2

        /** The same check for callers that pass the flags rather than call on them. */
        @JvmName("isCartPromoInVariationFor")
        fun isCartPromoInVariation(featureFlags: FeatureFlagsRepo): Boolean = featureFlags.isCartPromoInVariation()

        // The JvmName is required because this function and the matching extension both take a
        // FeatureFlagsRepo as their only JVM parameter, so their signatures would clash; the same
        // holds for the first wrapper.
        @JvmName("isCartPromoInVariation2For")
        fun isCartPromoInVariation2(featureFlags: FeatureFlagsRepo): Boolean = featureFlags.isCartPromoInVariation2()

        data object Control : IExperiment.Variation.Control("control")

        data object Treatment1 : IExperiment.Variation.Treatment("treatment1")

        data object Treatment2 : IExperiment.Variation.Treatment("treatment2")
    }

    /**
     * The only experiment here that uses the UNAUTHENTICATED context instead of the USER default.
     */
    data object OtpEmailLogin : Experiment(
        key = "26b_ex_nux_otp_login",
        isLDFlag = true,
        description = "OTP Login With Email",
        controlVariation = Control,
        treatmentVariations = listOf(
            Treatment1
        ),
        devDefaultVariation = Treatment1,
        context = FlagContext.UNAUTHENTICATED
    ) {
        data object Control : IExperiment.Variation.Control("control")

        data object Treatment1 : IExperiment.Variation.Treatment("treatment1")
    }

    data object ExternalAddNudge : Experiment(
        key = "26q2_ex_nux_external_add_nudge",
        isLDFlag = true,
        description = "External Add Nudge",
        controlVariation = Control,
        treatmentVariations = listOf(
            Treatment
        ),
        devDefaultVariation = Treatment,
    ) {
        /**
         * True whenever the returned variation is not Control, which here can only mean Treatment.
         */
        fun FeatureFlagsRepo.isInExternalAddNudgeTreatment(): Boolean =
            getExperimentVariation(ExternalAddNudge) != controlVariation

        data object Control : IExperiment.Variation.Control("control")

        data object Treatment : IExperiment.Variation.Treatment("treatment")
    }

    /**
     * Like OtpEmailLogin, declares no FeatureFlagsRepo helper, only its variation objects.
     */
    data object SpringPromoPDPMessaging: Experiment (
        key = "26a_ex_commerce_spring_promo_pdp_messaging",
        isLDFlag = true,
        description = "Spring Promo PDP Messaging",
        controlVariation = Control,
        treatmentVariations = listOf(
            Treatment
        ),
        devDefaultVariation = Treatment,
    ){
        data object Control : IExperiment.Variation.Control("control")

        data object Treatment : IExperiment.Variation.Treatment("treatment")
    }
}
