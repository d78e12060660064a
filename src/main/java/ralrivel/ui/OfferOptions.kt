package ralrivel.ui

import app.domain.grid.FormPreset

/**
 * The preset a ticket form is keyed and checked by, built from its offer: the offer's id and name,
 * its title ([maxTitle], the preset's category) and the bonus it grants ([bonus_id], its team).
 */
fun OfferOptions(offer_id: String, offer_name: String, maxTitle: String, bonus_id: String): FormPreset = FormPreset(
    id = offer_id,
    hashKey = offer_name,
    collection = emptyList(),
    category = maxTitle,
    tagList = emptyList(),
    limit = 0,
    team = bonus_id,
    order = null,
    source = "",
    latest = null,
    customCollection = emptyList(),
    path = "",
    format = "",
    mode = null,
    competition = null,
    reload = null,
    teamFilter = null,
    positionFilter = null,
    searcherFilter = null,
    nationalityFilter = null,
    rankings = null,
    edition = null,
    round = null,
    group = null,
    eventTypes = null,
    typology = null,
    teams = null,
)
