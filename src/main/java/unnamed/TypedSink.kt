/*
 * State holder type whose value is Lottie composition data.
 */
package unnamed

interface TypedSink : State<LottieCompositionData>
