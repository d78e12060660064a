package app.slider.cta

import app.content2.CustomCollectionCTA
import app.domain.grid.FormPreset
import app.mappers2.AppMappers
import media.MediaCategory

// The preset's fields under the names the slider reads them by: the media it shows is its
// source, it lists the latest items when latest is set, and a CTA slider's cards are its custom
// collection.
internal val FormPreset.mediaType: String get() = source
internal val FormPreset.type: String get() = source
internal val FormPreset.enabled: Boolean? get() = latest
internal val FormPreset.players: List<CustomCollectionCTA> get() = customCollection

/** The media category that [value] names, as AppMappers reads it. */
internal fun toMediaCategory(value: String?): MediaCategory = with(AppMappers) { value.toMediaCategory() }
