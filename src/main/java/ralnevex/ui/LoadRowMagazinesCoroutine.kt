/*
 * Loads one row's magazines, storing a loading state in rowStates before the use case runs and the
 * result afterwards, under the same request key.
 */
package ralnevex.ui

import app.domain.grid.FormPreset
import com.google.android.gms.common.api.l_2

suspend fun RalneVexViewModel.loadRowMagazines(request: FormPreset) {
    rowStates[l_2.m(request)] = RalneVexViewModel.UiRowState(loading = true)
    val key = l_2.m(request)
    val result = this.getRowMagazinesUseCase(request)
    rowStates[key] = RalneVexViewModel.UiRowState(
        loading = false,
        data = result
    )
}
