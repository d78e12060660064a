package app.mapping

import app.content.model.CommonCaption
import app.content.model.CommonQualify
import com.weldaria.maker.repositories.remote.dto.players.classification.CaptionDto
import com.weldaria.maker.repositories.remote.dto.players.classification.QualifyDto

/** The qualification mapping called on the DTO (see toQualifyItem(dto)). */
fun QualifyDto.toQualifyItem(): CommonQualify = toQualifyItem(this)

/** The caption mapping called on the DTO (see toCaptionItem(dto)). */
fun CaptionDto.toCaptionItem(): CommonCaption = toCaptionItem(this)
