/*
 * Holds one content module's data as an immutable value: texts, schedule strings, media, form
 * questions, linked collection entries, audio, page configurations, and optional player and team
 * references. The class extends FieldError through its no-argument constructor, so every instance
 * can be passed wherever a FieldError is expected. The nested SampleFactory builds one complete
 * instance from fixed values. It creates each nested model either through that model's constructor
 * or through the model's own sample helper.
 */
package app.content2

import app.common.model.TeamCommon
import app.content.model.Audio
import app.content.model.CommonPlayer
import app.content.model.Image
import app.content.model.Thumbnails
import app.domain.grid.FieldError
import app.domain.grid.PageConfig
import collection.DataCollection
import app.form.FormConfiguration
import app.form.FormExtraInfo
import app.form.FormField
import app.form.FormOption

/**
 * As a data class, equals, hashCode, toString and copy use every constructor property. Only the
 * properties typed with a question mark accept null: campaign, the three page configurations,
 * competitionId, both players, both teams and the two live date-times. Every other value must be
 * supplied when the object is built.
 */
data class DataModule(
    val id: String,
    val title: String,
    val subtitle: String,
    val message: String,
    val notificationEmail: String,
    val textButton: String,

    val startAt: String,
    val endAt: String,
    val excerpt: String,
    val slug: String,
    val code: String,
    val source: String,

    val isStreaming: Boolean,
    val alt: String,

    val url: String,
    val height: Int,
    val width: Int,
    val thumbnails: Thumbnails,
    val image: Image,
    val imageBackground: Image,

    val questions: List<FormField>,
    val exclusiveContent: Boolean,
    val maxResponsesReached: Boolean,
    val maxResponses: Int,
    val hideIfResponsesReachMax: Boolean,
    val messageIfResponsesReachMax: String,
    val collection: List<DataCollection>,
    val audio: Audio,

    val campaign: String?,
    val identifierProcessed: String,
    val teamPage: PageConfig?,
    val playerPage: PageConfig?,
    val page: PageConfig?,

    val competitionId: String?,

    val player: CommonPlayer?,
    val player2: CommonPlayer?,
    val team: TeamCommon?,
    val team2: TeamCommon?,

    val liveStartDateTime: String?,
    val liveEndDateTime: String?,

    val isHighlight: Boolean

) : FieldError() {
    /**
     * Being an object, SampleFactory is a single instance reached as DataModule.SampleFactory, so
     * sample() is called without creating anything first.
     */
    object SampleFactory {
        /**
         * Each call constructs every nested value again and returns a new DataModule, so callers
         * can change their copy without affecting later results.
         */
        fun sample(): DataModule {
            val thumbnails = Thumbnails(xlarge = "", xsmall = "")
            val image = Image.ImageSamples.sample()
            val imageBackground = Image.ImageSamples.sample()
            // One optional text question of 1 to 20 characters.
            val questions = listOf(
                FormField(
                    id = "1",
                    type = "text",
                    name = "Prueba de texto",
                    label = "label",
                    placeholder = "placeholder",
                    position = 1,
                    required = false,
                    unique = false,
                    configuration = FormConfiguration(
                        buttonText = "button",
                        maxLength = 20,
                        multiline = false,
                        description = "description",
                        minLength = 1, maxFiles = 1
                    ),
                    options = listOf(
                        FormOption(
                            id = "1",
                            name = "name",
                            position = 1
                        )
                    ),
                    extraInfo = FormExtraInfo(
                        buttonText = "button",
                        description = "description"
                    )

                )
            )
            // The collection holds exactly one DataCollection, so code that iterates it over the
            // sample sees a single entry.
            val collection = listOf(
                DataCollection(
                    id = "id",
                    body = "body",
                    header = "header",
                    name = "name",
                    page = "page",
                    url = "url",
                    source = "source",
                    target = "target"
                )
            )
            // A single Audio is built directly with fixed strings for every field.
            val audio = Audio(
                id = "id",
                name = "name",
                url = "url",
                type = "type",
                fileName = "fileName",
                format = "format"
            )
            // The three page fields are filled by three separate calls to createBrandSample rather
            // than sharing one stored result.
            val teamPage = PageConfig.PageConfigSamples.createBrandSample()
            val playerPage = PageConfig.PageConfigSamples.createBrandSample()
            val page = PageConfig.PageConfigSamples.createBrandSample()

            // The response settings describe a form still open: maxResponses is 10,
            // maxResponsesReached is false and hideIfResponsesReachMax is false. Optional values
            // are mixed: campaign and competitionId hold non-null strings, while player, player2,
            // team and team2 are null. As a result, code reading this sample meets both the
            // present and the absent case.
            return DataModule(
                id = "1",
                title = "title",
                subtitle = "subtitle",
                message = "message",
                notificationEmail = "email",
                textButton = "button",
                startAt = "start",
                endAt = "end",
                excerpt = "excerpt",
                slug = "slug",
                code = "code",
                source = "source",
                isStreaming = false,
                alt = "alt",
                url = "google.com",
                height = 20,
                width = 20,
                thumbnails = thumbnails,
                image = image,
                imageBackground = imageBackground,
                questions = questions,
                exclusiveContent = false,
                maxResponsesReached = false,
                maxResponses = 10,
                hideIfResponsesReachMax = false,
                messageIfResponsesReachMax = "Max",
                collection = collection,
                audio = audio,
                campaign = "",
                identifierProcessed = "identifierProcessed",
                teamPage = teamPage,
                playerPage = playerPage,
                page = page,
                competitionId = "",
                player = null,
                player2 = null,
                team = null,
                team2 = null,
                liveStartDateTime = "2025-05-06T22:00:00Z",
                liveEndDateTime = "2025-05-30T22:00:00Z",
                isHighlight = false
            )
        }
    }
}
