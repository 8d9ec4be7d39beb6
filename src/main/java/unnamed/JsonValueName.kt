package unnamed

typealias JsonValueName = com.google.gson.annotations.SerializedName
