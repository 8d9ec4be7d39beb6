package unnamed

typealias z0f = com.google.gson.annotations.SerializedName
