package app.mapping3

import app.content.model.Image
import app.content.model.LinkTarget
import app.content.model.Thumbnails
import app.content2.ButtonPage
import app.domain.grid.ButtonPosition
import app.domain.grid.Colors
import app.domain.grid.Module
import app.domain.grid.ModuleConfig
import app.domain.grid.ModuleEmptyState
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.ModuleState
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.page.InfoDto
import com.weldaria.maker.repositories.remote.dto.page.ModuleConfigDto
import com.weldaria.maker.repositories.remote.dto.page.ModuleDto
import com.weldaria.maker.repositories.remote.dto.page.ModuleStateDto
import logging.AppLogger

/**
 * Null fields become empty strings, showLegend defaults to true, and colors to three empty values.
 */
fun ModuleConfigDto.toModuleConfig() = ModuleConfig(
    distribution = distribution.orEmpty(),
    cardDesign = cardDesign.orEmpty(),
    featuredCardDesign = featuredCardDesign.orEmpty(),
    listCardDesign = listCardDesign.orEmpty(),
    design = design.orEmpty(),
    showLegend = showLegend ?: true,
    colorStyle = colorStyle.orEmpty(),
    color1 = color_1.orEmpty(),
    color2 = color_2.orEmpty(),
    color3 = color_3.orEmpty(),
    titleColor = title_color.orEmpty(),
    subtitleColor = subtitle_color.orEmpty(),
    colors = colors?.let { Colors(it.type.orEmpty(), it.color1.orEmpty(), it.color2.orEmpty()) }
        ?: Colors("", "", ""),
    position = position.orEmpty(),
    fontSize = fontSize.orEmpty(),
    titleAlignment = titleAlignment.orEmpty(),
    contentDirection = contentDirection.orEmpty(),
)

/**
 * Position is read only from button; buttonTop and buttonBottom are ignored, and a missing or
 * unknown value falls back to TOP.
 */
fun InfoDto.toModuleInfo(): ModuleHeaderModel = ModuleHeaderModel(
    title = title.orEmpty(),
    button = button?.toLink(),
    buttonTop = buttonTop?.toLink(),
    buttonBottom = buttonBottom?.toLink(),
    position = when (button?.position) {
        "top" -> ButtonPosition.TOP
        "bottom" -> ButtonPosition.BOTTOM
        else -> ButtonPosition.TOP
    }
)

/**
 * Each DTO is mapped alone; one that throws is logged and dropped so the rest still map. distinct
 * then removes equal modules, keeping first occurrences in order.
 */
fun List<ModuleDto>.toModuleView(): List<Module> =
    mapNotNull { dto ->
        kotlin.runCatching {
            dto.toModuleView()
        }.onFailure {
            AppLogger.e("ERROR: $it")
        }.getOrNull()
    }.distinct()

/**
 * The empty state is never null: a missing block, image or button becomes a placeholder of empty
 * strings with a SELF target.
 */
fun ModuleStateDto.toModuleState(): ModuleState =
    ModuleState(
        empty = this.empty?.let {
            ModuleEmptyState(
                image = it.image?.let { image -> s_2.l(image) }
                    ?: Image("", "", "", "", Thumbnails("", "")),
                title = it.title.orEmpty(),
                subtitle = it.subtitle.orEmpty(),
                button = it.button?.toButton()
                    ?: ButtonPage("", "", "", "", LinkTarget.SELF, "", "")
            )
        } ?: ModuleEmptyState(
            image = Image("", "", "", "", Thumbnails("", "")),
            "",
            "",
            button = ButtonPage("", "", "", "", LinkTarget.SELF, "", ""),
        )
    )
