package app.stories

import com.ixsafen.blazesdk.features.stories.models.ui.StoryModel

/**
 * A single shared instance that exposes the lookup of it.q as a plain function value.
 */
object StoryModelSelector : (StoryModel) -> Any? {
  override fun invoke(it: StoryModel): Any? = it.q
}
