/*
 * Renders one layout module by switching on its type. Header and content modules need stadium
 * data; without it they report Placeholder.Loading through the callback. FAQs render only when
 * data exists and report nothing otherwise. The related news, gallery and video sliders always
 * render, using an empty id when data is null, and report their own states. Any other type renders
 * nothing. Taps go through NavController extension helpers, so a null navController turns those
 * taps into no-ops.
 */
package app.venue.layout

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import app.domain.grid.Module
import app.domain.grid.ModuleType.MODULE_FAQS
import app.domain.grid.ModuleType.MODULE_RELATED_GALLERY
import app.domain.grid.ModuleType.MODULE_RELATED_NEWS
import app.domain.grid.ModuleType.MODULE_RELATED_VIDEO
import app.domain.grid.ModuleType.MODULE_VENUE_CONTENT
import app.domain.grid.ModuleType.MODULE_VENUE_HEADER
import app.format.navigateToGallery
import app.format.navigateToNews
import app.format.navigateToVideo
import app.format.openExternalUrl
import app.format.openLink
import app.weldalix.ui.WeldaLixHorizontalSlider
import app.relatedvideos.RelatedVideosHorizontalSlider
import app.stadium.model.StadiumData
import app.state.Placeholder
import relatednews.RelatedNewsHorizontalSlider
import ui.stadium.StadiumBody
import ui.stadium.StadiumHeader

@Composable
fun showVenueModules(navController: NavController? = null, module: Module,
                     isErrorOrEmptyModule: (Placeholder) -> Unit,
                     stadiumData: StadiumData? = null
){

    // The URI handler is passed into every link helper, and the context is used only to start the
    // map intent.
    val uriHandler = LocalUriHandler.current
    val ctx = LocalContext.current

    when(module.moduleType){

        MODULE_VENUE_HEADER  -> {

            stadiumData?.let { stadiumData ->
                StadiumHeader(stadiumData ) { url ->
                    if (url.isNotEmpty()) {
                        // Empty URLs from the header are ignored; otherwise the URL opens through
                        // the external-URL helper.
                        navController?.openExternalUrl( uriHandler, url)
                    }
                }
            } ?: run {
                // Reports Loading instead of rendering, so the caller can track this module as not
                // ready.
                isErrorOrEmptyModule( Placeholder.Loading)
            }

        }

        MODULE_VENUE_CONTENT -> {

            // Most link callbacks pass the item's page type, target, page, title and URL to
            // openLink; the phone item uses appPage instead of page. Transport links are forced to
            // type "url", target "_blank" and an empty page, and use the document URL.
            stadiumData?.let { stadiumData ->
                StadiumBody(data = stadiumData,
                    onCloudLink = { service ->
                        navController?.openLink(service.page.type, service.page.target,
                            service.page.page, service.title, service.page.url, uriHandler)
                    },
                    onBoxOffice = {  vip ->
                        navController?.openLink(vip.page.type, vip.page.target,
                            vip.page.page, vip.title, vip.page.url, uriHandler)
                    },
                    onEvent = { event ->
                        navController?.openLink(event.page.type, event.page.target,
                            event.page.page, event.title, event.page.url, uriHandler)
                    },
                    onGallery = { id ->
                        navController?.navigateToGallery(id)
                    },
                    onPhone = {ticket ->
                        navController?.openLink(ticket.appPage.type, ticket.appPage.target,
                            ticket.appPage.page, ticket.title, ticket.appPage.url, uriHandler)
                    },
                    onMap = { map ->
                        (Intent(Intent.ACTION_VIEW, Uri.parse(map.url))).also {
                            // The map URL is opened with a generic ACTION_VIEW intent; if no app
                            // can handle it, the exception is swallowed and the tap does nothing.
                            try { ctx.startActivity(it) } catch (e: ActivityNotFoundException) { }
                        }
                    },
                    onTransportLink = { data ->
                        navController?.openLink("url", "_blank",
                            "", data.title, data.document.url, uriHandler)
                    }
                )
            } ?: run {
                // Same fallback as the header: null data reports Loading.
                isErrorOrEmptyModule( Placeholder.Loading)
            }

        }

        MODULE_FAQS -> {
            // No fallback branch here: with null data the module neither renders nor reports a
            // state.
            stadiumData?.let { FaqsModule(it.id, isErrorOrEmptyModule = isErrorOrEmptyModule) }
        }

        MODULE_RELATED_NEWS -> {
            // The slider's callback receives a nullable state; only non-null states are forwarded.
            // News opens with an empty second argument.
            RelatedNewsHorizontalSlider(stadiumData?.id?:"", module, onNewsClick = {  id ->
                navController?.navigateToNews(id, "")
            } , isErrorOrEmptyModule = { it?.let(isErrorOrEmptyModule) } )
        }

        MODULE_RELATED_GALLERY -> {
            // The gallery slider forwards its state callback unchanged and opens the gallery by
            // the tapped id.
            WeldaLixHorizontalSlider(stadiumData?.id?:"", module
                , onGalleryClick = { id ->
                    navController?.navigateToGallery(id)
                }, isErrorOrEmptyModule = isErrorOrEmptyModule )
        }

        MODULE_RELATED_VIDEO -> {
            // The video slider works like the gallery slider but navigates to the video screen.
            RelatedVideosHorizontalSlider(stadiumData?.id?:"", module, onVideoClick = { id ->
                navController?.navigateToVideo(id)
            }, isErrorOrEmptyModule = isErrorOrEmptyModule )
        }

        else -> {}

    }

}
