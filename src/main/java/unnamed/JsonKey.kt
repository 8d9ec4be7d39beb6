package unnamed

typealias JsonKey = com.google.gson.annotations.SerializedName
