/*
 * Marks the preset's entry in sponsorsState as loading, runs the sponsors fetch on the IO
 * dispatcher, then overwrites that same entry with the result.
 */
package sponsors2

import app.content.model.Sponsor
import app.domain.grid.FormPreset
import app.repository.AppError
import app.async.Async
import com.google.android.gms.common.api.l_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sponsors.SponsorsByFormatFetch
import sponsors2.SponsorsViewModel.UiStateSponsors

suspend fun SponsorsViewModel.getSponsorsLambda(formPreset: FormPreset) {
    // Writing the loading entry first lets a screen reading this key show progress before the
    // fetch finishes.
    sponsorsState.put(l_2.m(formPreset), UiStateSponsors(loading = true))
    val resultState: Async<AppError, List<Sponsor>> = withContext(Dispatchers.IO) {
        SponsorsByFormatFetch(
            sponsorsUseCase,
            session.countryCode,
            formPreset.format,
            formPreset.collection
        )()
    }

    sponsorsState.put(l_2.m(formPreset), UiStateSponsors(loading = false, sponsors = resultState))

}
