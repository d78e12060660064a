package app.mappers3

import app.mappers3.ModelMappers.toColorPalette
import com.weldaria.maker.repositories.remote.dto.config.BaseColorPaletteDto
import app.palette.Palette

/** A palette of the content server as the app's [Palette] (see ModelMappers.toColorPalette). */
fun BaseColorPaletteDto.toColorPalette(): Palette = with(ModelMappers) { this@toColorPalette.toColorPalette() }
