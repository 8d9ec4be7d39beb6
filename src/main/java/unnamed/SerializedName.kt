package unnamed

typealias SerializedName = com.google.gson.annotations.SerializedName
