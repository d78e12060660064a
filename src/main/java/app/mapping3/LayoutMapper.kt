package app.mapping3

import app.domain.grid.Layout
import app.domain.grid.PageType
import app.mapper3.toBrandingConfig
import com.weldaria.maker.repositories.remote.dto.page.LayoutDto

/**
 * Maps a DTO Layout into a domain Layout model.
 *
 * @return A domain Layout model
 */
fun LayoutDto.toLayout(): Layout {
    return Layout(
        id = id.orEmpty(),
        name = name.orEmpty(),
        branding = branding?.let {
            toBrandingConfig(it)
        }, // Optional mapping for nested DTO config
        type = when (type) {
            "list" -> PageType.LIST
            "link" -> PageType.LINK
            "with_modules" -> PageType.MODULES
            "football_match" -> PageType.FOOTBALL_MATCH
            "home" -> PageType.HOME
            else -> PageType.LIST
        },
        grids = toGrids(grids), // Optional mapping for nested DTO grids
        brandingId = branding?.id.orEmpty(),
        metadata = toMetadataModels(metadataCollection)
    )
}
