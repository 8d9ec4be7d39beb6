package com.google.gson.v

/** Gson's @SerializedName under an invented name. */
typealias c = com.google.gson.annotations.SerializedName
