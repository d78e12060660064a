package app.stadium.model

import app.content.model.Gallery
import app.content.model.Image

/** A venue's page content: facts, contact, map, images, ticket call to action, services, events and documents. */
data class StadiumData(
    val id: String,
    val name: String,
    val slug: String,
    val sponsor: String,
    val sponsorFormat: String,
    val logo: Image,
    val address: String,
    val email: String,
    val phoneNumber: String,
    val inaugurationYear: Int,
    val capacity: Int,
    val width: String,
    val length: String,
    val boxes: Int,
    val description: String,
    val page: PageLink,
    val location: WebsiteLink,
    val planImage: Image,
    val headerImage: Image,
    val headerMovementEffectActive: Boolean,
    val gallery: Gallery,
    val layout: String,
    val ticketCta: Ticket?,
    val services: List<Service>,
    val servicesTitle: String,
    val soltaNex: List<VipService>,
    val soltaNexTitle: String,
    val specialEvents: List<SpecialEvent>,
    val specialEventsTitle: String,
    val documents: List<Document>,
    val sport: String?
)
