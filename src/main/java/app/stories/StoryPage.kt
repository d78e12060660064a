/*
 * Pairs a story with one of its pages as a BasePage.
 */
package app.stories

import com.ixsafen.blazesdk.features.stories.models.ui.StoryModel

data class StoryPage(
    val story: StoryModel,
    val page: PageModel
) : BasePage()
