/*
 * Builds the three fixed category tabs and writes them into the view model's category state, first
 * as loading and then, within the same synchronous call, as a success holding the list.
 */
package allplayers

import android.content.Context
import com.weldaria.maker.common.R
import app.mapping3.Gender
import app.content.model.CategoryModel as Category
import app.domain.grid.MetadataCollection as PresetMetadata
import app.async.Async

class GetCategoriesCoroutine(
    private val viewModel: AllPlayersViewModel,
    private val presets: List<PresetMetadata>,
    private val context: Context
) {

    fun invoke()  {
        viewModel.uiStateCategories.value = AllPlayersViewModel.UiStateCategories(loading = true)
        // Gender comes only from the first preset. An empty list, a missing extra or a missing
        // gender gives null, which takes the else branch and the default players label.
        val gender = presets.firstOrNull()?.extra?.gender?.lowercase()
        val firstPlayersLabel = if (gender == Gender.MALE.key) {
            context.resources.getString(R.string.players)
        } else if (gender == Gender.FEMALE.key) {
            context.resources.getString(R.string.players_female)
        }  else {
            context.resources.getString(R.string.players)
        }
        // Ids 0, 1 and 2 follow the order of the lists returned by splitByRole, so a tab index
        // picks the matching list.
        val categories = listOf<Category>(
            Category(
                id = "0",
                name = firstPlayersLabel,
                slug = ""
            ),
            Category(
                id = "1",
                name = context.resources.getString(R.string.coaching_staff),
                slug = ""
            ),
            Category(
                id = "2",
                name = context.resources.getString(R.string.medical_staff),
                slug = ""
            )
        )
        viewModel.uiStateCategories.value = AllPlayersViewModel.UiStateCategories(loading = false, categories = Async.Success(categories))
    }

}
