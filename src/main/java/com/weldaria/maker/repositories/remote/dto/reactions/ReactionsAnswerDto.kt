/*
 * Wraps one nullable ReactionsDto under the key reactions, tagged with the SpecifiedTypeOrNull
 * qualifier set to the BEGIN_OBJECT token.
 */
package com.weldaria.maker.repositories.remote.dto.reactions

import com.weldaria.maker.common.utils.SpecifiedTypeOrNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonReader

data class ReactionsAnswerDto(
    @SpecifiedTypeOrNull(token = JsonReader.Token.BEGIN_OBJECT)
    @Json(name = "reactions")
    val reactions: ReactionsDto?
)
