/*
 * Decodes a venue page reply with Moshi. The outer record holds the scalar facts, and the records
 * nested inside it hold the rest, so every venue page type lives in one class. services, soltaNex
 * and specialEvents all reuse ServiceDto, and each list pairs with its own title field. The links
 * in page, ticketCta.appPage and each ServiceDto.page share PageTypeDto. Every field is nullable,
 * so a partial reply still decodes.
 */
package com.weldaria.maker.repositories.remote.dto.stadium

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto

/** A venue's page content: facts, images, services, events and documents. */
data class StadiumDataDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "sponsor") val sponsor: String?,
    @Json(name = "sponsorFormat") val sponsorFormat: String?,
    @Json(name = "logo") val logo: ImageDto?,
    @Json(name = "address") val address: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "phoneNumber") val phoneNumber: String?,
    @Json(name = "inaugurationYear") val inaugurationYear: Int?,
    @Json(name = "capacity") val capacity: Int?,
    @Json(name = "width") val width: String?,
    @Json(name = "length") val length: String?,
    @Json(name = "boxes") val boxes: Int?,
    @Json(name = "description") val description: String?,
    @Json(name = "page") val page: PageTypeDto?,
    @Json(name = "location") val location: LocationDto?,
    @Json(name = "planImage") val planImage: ImageDto?,
    @Json(name = "headerImage") val headerImage: ImageDto?,
    @Json(name = "headerMovementEffectActive") val headerMovementEffectActive: Boolean?,
    @Json(name = "gallery") val gallery: GalleryDto?,
    @Json(name = "layout") val layout: String?,
    @Json(name = "ticketCta") val ticketCta: TicketCtaDto?,
    @Json(name = "services") val services: List<ServiceDto>?,
    @Json(name = "servicesTitle") val servicesTitle: String?,
    @Json(name = "soltaNex") val soltaNex: List<ServiceDto>?,
    @Json(name = "soltaNexTitle") val soltaNexTitle: String?,
    @Json(name = "specialEvents") val specialEvents: List<ServiceDto>?,
    @Json(name = "specialEventsTitle") val specialEventsTitle: String?,
    @Json(name = "documents") val documents: List<DocumentDto>?,
    @Json(name = "sport") val sport: String?
) {
    // The venue's map: an enabled flag, with the location given both as a url and as iframe
    // markup. Both are nullable strings, so callers choose which one to show.
    data class LocationDto(
        @Json(name = "enabled") val enabled: Boolean?,
        @Json(name = "url") val url: String?,
        @Json(name = "iframe") val iframe: String?
    )

    // The ticket call to action: an image, title, subtitle and button text. appPage gives its link
    // in the same PageTypeDto shape as the venue's page.
    data class TicketCtaDto(
        @Json(name = "image") val image: ImageDto?,
        @Json(name = "title") val title: String?,
        @Json(name = "subtitle") val subtitle: String?,
        @Json(name = "buttonText") val buttonText: String?,
        @Json(name = "appPage") val appPage: PageTypeDto?
    )

    /** A service, VIP service or special event card (date only for events). */
    data class ServiceDto(
        @Json(name = "image") val image: ImageDto?,
        @Json(name = "title") val title: String?,
        @Json(name = "description") val description: String?,
        @Json(name = "date") val date: String?,
        @Json(name = "page") val page: PageTypeDto?
    )

    // A downloadable document: a title, a documentType string and the file itself as a FileDto.
    data class DocumentDto(
        @Json(name = "title") val title: String?,
        @Json(name = "document") val document: FileDto?,
        @Json(name = "documentType") val documentType: String?
    )

    // The file behind a document: id, name, url and type, all nullable strings.
    data class FileDto(
        @Json(name = "id") val id: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "url") val url: String?,
        @Json(name = "type") val type: String?
    )
}
