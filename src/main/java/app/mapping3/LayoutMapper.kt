package app.mapping3

import app.domain.grid.Layout
import app.domain.grid.PageType
import app.mapper3.toBrandingConfig
import app.mapper.DtoMapper.Companion.toMetadataModels
import app.mappers3.ModelMappers.toGrids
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
        brandingEntity = branding?.let {
            it.toBrandingConfig()
        }, // Optional mapping for nested DTO config
        type = when (type) {
            "list" -> PageType.LIST
            "link" -> PageType.LINK
            "with_modules" -> PageType.MODULES
            "football_match" -> PageType.FOOTBALL_MATCH
            "home" -> PageType.HOME
            else -> PageType.LIST
        },
        grids = grids.toGrids(), // Optional mapping for nested DTO grids
        branding = branding?.id.orEmpty(),
        metadataCollection = metadataCollection.toMetadataModels()
    )
}
