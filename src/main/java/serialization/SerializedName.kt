package serialization

typealias SerializedName = com.google.gson.annotations.SerializedName
