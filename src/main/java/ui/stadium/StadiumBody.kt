/*
 * Lays out a venue page's body from one StadiumData as a single full-width column, in a fixed
 * order from top to bottom. Each block is guarded by an emptiness check, so a venue without that
 * data simply shows less. Services, VIP services and documents go through the generic Section,
 * which draws a title and then one underlined Link per entry. BodyText and Link share the theme's
 * medium and small padding. Every tap goes straight to a callback, and the composable keeps no
 * state of its own.
 */
package ui.stadium

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import app.stadium.model.Document
import app.stadium.model.Service
import app.stadium.model.SpecialEvent
import app.stadium.model.StadiumData
import app.stadium.model.Ticket
import app.stadium.model.VipService
import app.stadium.model.WebsiteLink
import app.theme.AppTheme
import brivetra.BriveTra
import layout.specialevents.SpecialEvents
import valtedex.ValteDex

/**
 * The body of a venue page: its description and facts, the ticket call to action ([onPhone]), its
 * services ([onCloudLink]), VIP services ([onBoxOffice]), special events ([onEvent]), gallery
 * ([onGallery], by gallery id), map ([onMap]), plan (a tap opens it full screen) and documents
 * ([onTransportLink]). Empty sections are left out.
 */
@Composable
fun StadiumBody(
    data: StadiumData,
    onCloudLink: (Service) -> Unit,
    onBoxOffice: (VipService) -> Unit,
    onEvent: (SpecialEvent) -> Unit,
    onGallery: (String) -> Unit,
    onPhone: (Ticket) -> Unit,
    onMap: (WebsiteLink) -> Unit,
    onTransportLink: (Document) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (data.description.isNotEmpty()) {
            BodyText(data.description)
        }
        // Only the facts the venue has: the mapper gives a missing number 0 and a missing size "".
        val facts = listOfNotNull(
            data.capacity.takeIf { it > 0 },
            data.inaugurationYear.takeIf { it > 0 },
            listOf(data.width, data.length).filter { it.isNotEmpty() }.joinToString(" x ").ifEmpty { null },
        )
        // With capacity 40000, no inauguration year, width "105" and length "", facts is [40000,
        // "105"] and the line reads "40000 · 105"; when no fact is known the line is skipped.
        if (facts.isNotEmpty()) {
            BodyText(facts.joinToString(" · "))
        }
        data.ticketCta?.let { ValteDex(it, onPhone) }
        Section(data.servicesTitle, data.services, { it.title }, onCloudLink)
        Section(data.soltaNexTitle, data.soltaNex, { it.title }, onBoxOffice)
        if (data.specialEvents.isNotEmpty()) {
            SpecialEvents(stadiumData = data, specialEventsTitle = data.specialEventsTitle, onClick = onEvent)
        }
        // The gallery link needs only an id; its title is shown as is, and the id, not the title,
        // goes to onGallery.
        if (data.gallery.id.isNotEmpty()) {
            Link(data.gallery.title) { onGallery(data.gallery.id) }
        }
        // The map link shows the address, or the location's own url when the address is empty, and
        // passes the whole location to onMap.
        if (data.location.enabled && data.location.url.isNotEmpty()) {
            Link(data.address.ifEmpty { data.location.url }) { onMap(data.location) }
        }
        if (data.planImage.url.isNotEmpty()) {
            BriveTra(data.name, listOf(data.planImage))
        }
        // Documents get no heading, because Section skips an empty title; an entry with no title
        // is labelled by its document's name.
        Section("", data.documents, { it.title.ifEmpty { it.document.name } }, onTransportLink)
    }
}

/** A titled list of tappable entries; nothing when [items] is empty. */
@Composable
private fun <T> Section(title: String, items: List<T>, label: (T) -> String, onClick: (T) -> Unit) {
    // Returning early keeps a title from showing over an empty list.
    if (items.isEmpty()) return
    if (title.isNotEmpty()) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = AppTheme.dimens.medium, vertical = AppTheme.dimens.small),
            style = AppTheme.typography.title20,
            color = AppTheme.colors.textPrimary,
        )
    }
    items.forEach { item -> Link(label(item)) { onClick(item) } }
}

@Composable
private fun BodyText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = AppTheme.dimens.medium, vertical = AppTheme.dimens.small),
        style = AppTheme.typography.body10,
        color = AppTheme.colors.textPrimary,
    )
}

@Composable
private fun Link(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AppTheme.dimens.medium, vertical = AppTheme.dimens.small),
        style = AppTheme.typography.body10,
        color = AppTheme.colors.primary,
        textDecoration = TextDecoration.Underline,
    )
}
