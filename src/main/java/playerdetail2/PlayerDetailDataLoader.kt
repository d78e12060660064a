/*
 * Loads player detail screen state in order: player info, the page layout it names, header variant
 * and branding, then metadata and related content, writing results into the view model's
 * observable values. Each async block is awaited at once, so the steps run one after another, and
 * a missing result ends loading early.
 */
package playerdetail2

import app.content.CampaignTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class PlayerDetailDataLoader(private val viewModel: PlayerDetailLayoutViewModel) {
    suspend fun CoroutineScope.load() {
        viewModel.playerInfo.value = async { viewModel.getDetailPlayerInfo() }.await()

        // Without player info, loading stops here and isLoading is left unchanged.
        val info = viewModel.getPlayerInfo() ?: return

        val fetchedPage = async { viewModel.getLayoutByType(info.layout) }.await()
        viewModel.pageConfig.value = fetchedPage

        viewModel.pageConfig.value?.let { page ->
            val headerModule = page.grids
                .asSequence()
                .flatMap { it.modules }
                .firstOrNull { it.moduleType.typeName() == "football_header" }
            val cardDesign = headerModule?.moduleConfig?.cardDesign
            // A card design that is absent or matches no variant key falls back to variant A.
            viewModel.layoutVariant.value = if (cardDesign != null) {
                PlayerLayoutVariant.values()
                    .firstOrNull { it.getKey() == cardDesign }
                    ?: PlayerLayoutVariant.A
            } else {
                PlayerLayoutVariant.A
            }
            val branding = page.branding
            // The error flag is set when the branding is empty or already equals the session's
            // brandingId.
            if (branding.isNotEmpty() && viewModel.session.settings.brandingId != branding) {
                viewModel.sessionManager.value = async { viewModel.getBrandingsById(page) }.await()
            } else {
                viewModel._hasError.value = true
            }
        }

        val metadata = async { viewModel.getMetadata(viewModel.playerId) }.await() ?: run {
            viewModel.isLoading.value = false
            return
        }
        val related = async { viewModel.getRelatedContent(metadata.metadataId) }.await() ?: run {
            viewModel.isLoading.value = false
            return
        }

        // Tracking finishes before related content is published and loading is marked done.
        async {
            CampaignTracker.track(viewModel.getCampaignUseCase, viewModel.session, this, related)
        }.await()

        viewModel._relatedContent.value = related
        viewModel.isLoading.value = false
    }
}
