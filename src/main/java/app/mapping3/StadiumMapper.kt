/*
 * Turns nullable remote DTOs for stadium pages, FAQ lists and venues into domain models, so
 * callers never see null for most fields. Missing strings become "", missing numbers 0 and missing
 * flags false. toStadium first builds each nested part (images, location link, gallery, ticket
 * call-to-action, item lists) and then assembles StadiumData from them. toPageLink is shared by
 * every nested page reference. The functions keep no state, so they can be called in any order,
 * and the JvmName annotation exposes them to Java as static methods of StadiumMappers.
 */
@file:JvmName("StadiumMappers")

package app.mapping3

import app.content.model.Gallery
import app.content.model.Image
import app.content.model.Thumbnails
import mappers.DtoMappers
import app.stadium.model.Document
import app.stadium.model.DocumentData
import app.stadium.model.Faq
import app.stadium.model.Faqs
import app.stadium.model.PageLink
import app.stadium.model.Service
import app.stadium.model.SpecialEvent
import app.stadium.model.StadiumData
import app.stadium.model.Ticket
import app.venue.Venue
import app.stadium.model.VipService
import app.stadium.model.WebsiteLink
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.players.VenueDto
import com.weldaria.maker.repositories.remote.dto.stadium.PageTypeDto
import com.weldaria.maker.repositories.remote.dto.stadium.StadiumDataDto
import com.weldaria.maker.repositories.remote.dto.stadium.StadiumFAQSListDto

/**
 * Each of the five link fields falls back to "" on its own, so a partly filled DTO yields a link
 * with only the missing parts empty.
 */
fun PageTypeDto.toPageLink() =
    PageLink(
        type = this.type.orEmpty(),
        page = this.page.orEmpty(),
        url = this.url.orEmpty(),
        target = this.target.orEmpty(),
        buttonText = this.buttonText.orEmpty()
    )

/**
 * One defaultImage instance is shared by the logo, plan, header and list-item fallbacks, so they
 * all refer to the same object.
 */
fun StadiumDataDto.toStadium(): StadiumData {
    // Placeholder image used wherever the DTO has no image
    val defaultImage = Image("", "", "", "", Thumbnails("", ""))
    val imageLogo = this.logo?.let { s_2.l(it) } ?: defaultImage
    // An absent location gives a disabled link with empty url and iframe; a present location with
    // a null enabled flag is also treated as disabled.
    val websiteLink =
        this.location?.let { location ->
            WebsiteLink(
                enabled = location.enabled ?: false,
                url = location.url.orEmpty(),
                iframe = location.iframe.orEmpty()
            )
        } ?: WebsiteLink(false, "", "")

    val planImage = this.planImage?.let { s_2.l(it) } ?: defaultImage
    val headerImage = this.headerImage?.let { s_2.l(it) } ?: defaultImage

    // With no gallery DTO, the fallback Gallery uses empty strings, false flags, 0, an empty list,
    // defaultImage and a null final argument.
    val gallery = this.gallery?.let { DtoMappers.toGallery(it) } ?: Gallery("", "", defaultImage, false, "", "", 0, emptyList(), "", false, "", null)

    // Unlike the other parts, ticket stays null when ticketCta is absent, and its image stays null
    // instead of falling back to defaultImage.
    val ticket =
        this.ticketCta?.let { ticketCta ->
            Ticket(
                image = ticketCta.image?.let { s_2.l(it) },
                title = ticketCta.title.orEmpty(),
                subtitle = ticketCta.subtitle.orEmpty(),
                buttonText = ticketCta.buttonText.orEmpty(),
                appPage = ticketCta.appPage?.toPageLink() ?: PageLink("", "", "", "", "")
            )
        }

    // The services, soltaNex and specialEvents lists follow the same pattern. A null list becomes
    // an empty list, and each item falls back to defaultImage and an empty PageLink.
    val services =
        this.services?.map { serviceDto ->
            Service(
                image = serviceDto.image?.let { s_2.l(it) } ?: defaultImage,
                title = serviceDto.title.orEmpty(),
                page = serviceDto.page?.toPageLink() ?: PageLink("", "", "", "", "")
            )
        } ?: emptyList()

    val soltaNex =
        this.soltaNex?.map { vipServiceDto ->
            VipService(
                image = vipServiceDto.image?.let { s_2.l(it) } ?: defaultImage,
                title = vipServiceDto.title.orEmpty(),
                description = vipServiceDto.description.orEmpty(),
                page = vipServiceDto.page?.toPageLink() ?: PageLink("", "", "", "", "")
            )
        } ?: emptyList()

    val specialEvents =
        this.specialEvents?.map { eventDto ->
            SpecialEvent(
                image = eventDto.image?.let { s_2.l(it) } ?: defaultImage,
                title = eventDto.title.orEmpty(),
                description = eventDto.description.orEmpty(),
                date = eventDto.date.orEmpty(),
                page = eventDto.page?.toPageLink() ?: PageLink("", "", "", "", "")
            )
        } ?: emptyList()

    // A document entry without file data still appears, holding a DocumentData of four empty
    // strings.
    val documents =
        this.documents?.map { documentDto ->
            Document(
                title = documentDto.title.orEmpty(),
                document =
                    documentDto.document?.let { document ->
                        DocumentData(
                            id = document.id.orEmpty(),
                            name = document.name.orEmpty(),
                            url = document.url.orEmpty(),
                            type = document.type.orEmpty()
                        )
                    } ?: DocumentData("", "", "", ""),
                documentType = documentDto.documentType.orEmpty()
            )
        } ?: emptyList()

    // Integer fields default to 0 here, so a stadium with unknown capacity and one with a real
    // capacity of 0 look the same. sport is passed through unchanged and can keep a null.
    return StadiumData(
        id = this.id.orEmpty(),
        name = this.name.orEmpty(),
        slug = this.slug.orEmpty(),
        sponsor = this.sponsor.orEmpty(),
        sponsorFormat = this.sponsorFormat.orEmpty(),
        logo = imageLogo,
        address = this.address.orEmpty(),
        email = this.email.orEmpty(),
        phoneNumber = this.phoneNumber.orEmpty(),
        inaugurationYear = this.inaugurationYear ?: 0,
        capacity = this.capacity ?: 0,
        width = this.width.orEmpty(),
        length = this.length.orEmpty(),
        boxes = this.boxes ?: 0,
        description = this.description.orEmpty(),
        page = this.page?.toPageLink() ?: PageLink("", "", "", "", ""),
        location = websiteLink,
        planImage = planImage,
        headerImage = headerImage,
        headerMovementEffectActive = this.headerMovementEffectActive ?: false,
        gallery = gallery,
        layout = this.layout.orEmpty(),
        ticketCta = ticket,
        services = services,
        servicesTitle = this.servicesTitle.orEmpty(),
        soltaNex = soltaNex,
        soltaNexTitle = this.soltaNexTitle.orEmpty(),
        specialEvents = specialEvents,
        specialEventsTitle = this.specialEventsTitle.orEmpty(),
        documents = documents,
        sport = this.sport
    )
}

/**
 * data is read without a null check, while total falls back to 0. total comes from the DTO and is
 * not counted from the list: a null total with three FAQs gives total 0 and three entries.
 */
fun StadiumFAQSListDto.toFaqs(): Faqs {
    val faqs =
        this.data.map { faqDto ->
            Faq(
                question = faqDto.question.orEmpty(),
                answer = faqDto.answer.orEmpty()
            )
        }
    return Faqs(
        total = this.total ?: 0,
        data = faqs
    )
}

/**
 * Each of the three fields falls back to "" separately, so a missing linkedVenueId cannot be told
 * apart from an empty one.
 */
fun VenueDto.toVenue(): Venue =
    Venue(
        id = this.id.orEmpty(),
        name = this.name.orEmpty(),
        linkedVenueId = this.linkedVenueId.orEmpty()
    )
