package unnamed

typealias PickVisualMediaContract = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
