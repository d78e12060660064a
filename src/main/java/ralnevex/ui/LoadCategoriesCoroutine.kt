package ralnevex.ui

import android.content.Context
import app.domain.grid.FormPreset
import com.google.android.gms.common.api.l_2

/**
 * Loading is published before the suspending call, so observers see it while the use case runs.
 */
suspend fun RalneVexViewModel.loadCategories(
    request: FormPreset,
    context: Context
) {
    // Inicializa estado de loading
    categoriesStates[l_2.m(request)] = RalneVexViewModel.UiStateCategories(loading = true)
    // Same key as the loading entry, so the result overwrites it.
    val key = l_2.m(request)
    // Llama al use case y guarda el resultado
    val result = this.getMagazineCategories(context)
    categoriesStates[key] = RalneVexViewModel.UiStateCategories(
        loading = false,
        categories = result
    )
}
