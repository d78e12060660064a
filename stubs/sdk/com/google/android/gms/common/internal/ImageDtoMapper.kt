// A name this project's files give, in play-services' common.internal package, to its image DTO
// mapping (see s_2.l).
package com.google.android.gms.common.internal

import app.content.model.Image
import com.weldaria.maker.repositories.remote.dto.ImageDto

object ImageDtoMapper {
    fun toImage(dto: ImageDto): Image = s_2.l(dto)
}
