/*
 * Builds the content screen's tab list from string resources and publishes it to the view model as
 * a success, clearing its loading flag.
 */
package peltarel.content

import android.content.Context
import app.async.Async
import app.content.model.CategoryModel
import com.weldaria.maker.common.R

fun loadTabsCategories(
    context: Context,
    isLoggedIn: Boolean,
    isMediaBlocked: Boolean,
    viewModel: PeltaRelContentViewModel
) {
    // Five tabs always appear, with ids "0" to "4" in display order, each with a localized title
    // and a fixed key.
    val categoriesList = mutableListOf(
        CategoryModel(
            "0",
            context.resources.getString(R.string.ch_front_page),
            "front_page"
        ),
        CategoryModel(
            "1",
            context.resources.getString(R.string.ch_matches),
            "matches"
        ),
        CategoryModel(
            "2",
            context.resources.getString(R.string.ch_classification),
            "classification"
        ),
        CategoryModel(
            "3",
            context.resources.getString(R.string.ch_stats),
            "stats"
        ),
        CategoryModel(
            "4",
            context.resources.getString(R.string.ch_clubs),
            "clubs"
        )
    )
    // The media tab is added as the sixth tab only for a logged-in user without a media block;
    // otherwise five tabs remain.
    if (isLoggedIn && !isMediaBlocked) {
        categoriesList.add(
            CategoryModel(
                "5",
                context.resources.getString(R.string.media),
                "media"
            )
        )
    }
    viewModel.loading.value = false
    viewModel.categoriesState.value = PeltaRelContentViewModel.UiCategoriesState(
        categories = Async.Success(categoriesList)
    )
}
