package app.mapper3

import app.content.model.Gallery
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import mappers.DtoMappers

/** This gallery as the app's model, as [DtoMappers.toGallery] maps it. */
fun GalleryDto.toGallery(): Gallery = DtoMappers.toGallery(this)
