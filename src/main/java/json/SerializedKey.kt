package json

typealias SerializedKey = com.google.gson.annotations.SerializedName
