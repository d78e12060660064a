// Stands in for the stories SDK's deep copy (com.ixsafen.blazesdk, not served here): a copy that
// shares nothing with the original, made through a JSON round trip.
package com.ixsafen.blazesdk.extentions

import com.google.gson.Gson

fun <T : Any> T.blazeDeepCopy(): T = Gson().let { gson -> gson.fromJson(gson.toJson(this), this::class.java) }
