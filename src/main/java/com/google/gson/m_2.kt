package com.google.gson

/** Gson's JsonObject under an invented name. */
typealias m_2 = JsonObject
