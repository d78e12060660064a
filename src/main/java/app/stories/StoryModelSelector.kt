package app.stories

import com.ixsafen.blazesdk.features.stories.models.ui.StoryModel

/**
 * A single shared instance that exposes the lookup of model.q as a plain function value.
 */
object StoryModelSelector : (StoryModel) -> Any? {
  override fun invoke(model: StoryModel): Any? = model.q
}
