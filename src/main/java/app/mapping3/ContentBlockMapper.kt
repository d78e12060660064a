/*
 * Turns a list of remote content-block DTOs into domain ContentBlock objects, one for each block
 * whose type string is among the seven handled here, kept in input order. Each branch casts the
 * DTO to the subclass that matches its type string and converts the payload with the imported
 * mapping functions. A missing payload is replaced by fixed sample or placeholder values, so the
 * block is still kept. Only a type string outside the seven produces no block.
 */
package app.mapping3

import app.mapper.DtoMapper.Companion.toAudioModel
import app.content.block.AudioContentBlock
import app.content.block.ContentBlock
import app.content.block.FormContentBlock
import app.content.block.GalleryContentBlock
import app.content.block.ImageContentBlock
import app.content.block.ScriptContentBlock
import app.content.block.TextContentBlock
import app.content.block.VideoContentBlock
import app.content.model.Audio
import app.content.model.CategoryModel
import app.content.model.ContentType2
import app.content.model.Gallery
import app.content.model.Image
import app.content.model.PlayerInfo
import app.content.model.Sponsor
import app.content.model.Thumbnails
import app.content.model.Video
import app.content.model.VideoPlayerType
import app.content2.DataModule
import app.domain.grid.FormPreset
import mappers.DtoMappers
import app.mappers3.ModelMappers.randomAlphanumeric
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.news.contentblocks.ContentBlockDto
import mapping.toVideoModel

// Blocks are dispatched on their declared type string; unknown types are skipped.
fun List<ContentBlockDto>.toContentBlocks(): List<ContentBlock> {
    // mapNotNull keeps input order and discards the nulls returned for unknown types. If a type
    // string comes with a different DTO subclass, the cast throws ClassCastException, which
    // propagates out of this function and no list is returned.
    return mapNotNull { dto ->
        when (dto.type) {
            "text" -> {
                // A null text becomes an empty string, so the text block is kept with no text.
                TextContentBlock((dto as ContentBlockDto.TextContentBlockDto).text.orEmpty())
            }

            "image" -> {
                // A missing image is replaced by Image.ImageSamples.sample(), so an image block always carries
                // an image.
                val imageDto = dto as ContentBlockDto.ImageContentBlockDto
                // The block's content defaults to an empty string when the DTO has none.
                ImageContentBlock(
                    image = imageDto.image?.let { s_2.l(it) } ?: Image.ImageSamples.sample(),
                    content = imageDto.content.orEmpty(),
                )
            }

            "video" -> {
                // When the DTO's video is null, a placeholder Video built from literal sample
                // values is used instead, with a Vimeo player entry and one generic sponsor. So
                // every video block carries a Video.
                val video = (dto as ContentBlockDto.VideoContentBlockDto).video?.toVideoModel() ?: Video(
                    id = "id",
                    title = "name",
                    exclusiveContent = true,
                    excerpt = "excerpt",
                    thumbnails = Thumbnails("", ""),
                    slug = "slug",
                    playerInfo = PlayerInfo("videourl", "videocode", VideoPlayerType.VIMEO, true),
                    image = Image.ImageSamples.sample(),
                    mainCategory = CategoryModel("id", "Category Name", "slug"),
                    publishedAt = "publishedAt",
                    filterDate = "filterDate",
                    contentBlockList = emptyList(),
                    webUrl = "webUrl",
                    campaign = "a4549031-5478-4815-a0fe-128108dbe3b9",
                    sponsors = listOf(
                        Sponsor(
                            "1",
                            "name",
                            "url",
                            Image.ImageSamples.sample(),
                            Image.ImageSamples.sample(),
                            Image.ImageSamples.sample(),
                            emptyList(),
                            emptyList(),
                            ContentType2.GENERIC,
                        ),
                    ),
                    null,
                    null,
                    false,
                )
                VideoContentBlock(video)
            }

            "audio" -> {
                // A null audio falls back in the same way, to an Audio whose fields are literal
                // sample strings.
                AudioContentBlock((dto as ContentBlockDto.AudioContentBlockDto).audio?.toAudioModel() ?: Audio(
                    id = "id",
                    name = "name",
                    url = "url",
                    type = "type",
                    fileName = "fileName",
                    format = "format",
                ))
            }

            "script" -> {
                // Script content is passed through as a string, empty when null.
                ScriptContentBlock((dto as ContentBlockDto.ScriptContentBlockDto).content.orEmpty())
            }

            "gallery" -> {
                val galleryDto = dto as ContentBlockDto.GalleryContentBlockDto
                // The block title is read from the block DTO itself, not from the gallery. A null
                // gallery gives a placeholder Gallery with no images, meaning totalImages 0 and an
                // empty imageCollection, plus one generic sponsor.
                GalleryContentBlock(
                    gallery = galleryDto.gallery?.let { DtoMappers.toGallery(it) } ?: Gallery(
                        id = "test",
                        title = "",
                        image = Image.ImageSamples.sample(),
                        exclusiveContent = true,
                        publishedAt = "24/28/2510",
                        category = "asdasd",
                        totalImages = 0,
                        imageCollection = emptyList(),
                        webUrl = "",
                        isHighlight = false,
                        campaign = "a4549031-5478-4815-a0fe-128108dbe3b9",
                        sponsors = listOf(
                            Sponsor(
                                "1",
                                "name",
                                "url",
                                Image.ImageSamples.sample(),
                                Image.ImageSamples.sample(),
                                Image.ImageSamples.sample(),
                                emptyList(),
                                emptyList(),
                                ContentType2.GENERIC,
                            ),
                        ),
                    ),
                    title = galleryDto.title.orEmpty(),
                )
            }

            "form" -> {
                // The preset's id is the form's id, and its key a new 16-character random string on
                // every call, so each mapped form block keeps its own answer state. With no form,
                // the module comes from DataModule.sample() and the id is empty.
                val formDto = dto as ContentBlockDto.FormContentBlockDto
                // Apart from id and hashKey, every preset field is fixed to an empty string, empty
                // list, zero or null.
                FormContentBlock(
                    form = formDto.form?.toDataModule() ?: DataModule.SampleFactory.sample(),
                    preset = FormPreset(
                        id = formDto.form?.id.orEmpty(),
                        hashKey = randomAlphanumeric(16),
                        collection = emptyList(),
                        category = null,
                        tagList = emptyList(),
                        limit = 0,
                        team = "",
                        order = null,
                        source = "",
                        latest = null,
                        customCollection = emptyList(),
                        path = "",
                        format = "",
                        mode = null,
                        competition = null,
                        reload = null,
                        teamFilter = null,
                        positionFilter = null,
                        searcherFilter = null,
                        nationalityFilter = null,
                        rankings = null,
                        edition = null,
                        round = null,
                        group = null,
                        eventTypes = null,
                        typology = null,
                        teams = null,
                    ),
                )
            }

            else -> {
                // This null is the value mapNotNull drops, which removes the block from the
                // result.
                null
            }
        }
    }.toList()
}
