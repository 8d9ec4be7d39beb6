package unnamed

typealias IntentResultContract<I, O> = androidx.activity.result.contract.ActivityResultContract<I, O>
