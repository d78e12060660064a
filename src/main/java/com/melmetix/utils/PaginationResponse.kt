package com.melmetix.utils

import com.google.gson.annotations.SerializedName

/** One page of a list endpoint, with the links to its neighbours. */
data class PaginationResponse<T>(
    @SerializedName("next") val next: String? = null,
    @SerializedName("previous") val previous: String? = null,
    @SerializedName("count") val count: Int = 0,
    @SerializedName("results") val results: List<T>? = null
)
