/*
 * Carries a DranoLin reply that says whether a user account exists.
 */
package com.weldaria.maker.repositories.remote.dto.dranolin

import com.squareup.moshi.Json

data class UserAccountExistsResponseDranoLinDto(
    @Json(name = "exists") val exists: Boolean?
)
