package com.weldaria.maker.repositories.remote.dto

import com.weldaria.maker.repositories.remote.dto.page.PresetDto

/** Each filter becomes filter[field][condition]=value; a later filter on the same key wins. */
fun encodeQueryMap(filters: List<FilterDto>): Map<String, String> =
    filters.associate { "filter[${it.field}][${it.condition}]" to it.value }

@JvmName("encodeQueryMapOf")
fun List<FilterDto>.encodeQueryMap(): Map<String, String> = encodeQueryMap(filters = this)

/** The filters a module preset sets: categories, tags, metadata, team and competition; empty ones are left out. */
fun PresetDto.toQueryMap(): Map<String, String> = encodeQueryMap(buildList {
    category?.takeIf { it.isNotEmpty() }?.let { add(FilterDto("categories", "in", it)) }
    tagList?.takeIf { it.isNotEmpty() }?.let { add(FilterDto("tags", "in", it.joinToString(","))) }
    collection?.takeIf { it.isNotEmpty() }?.let { add(FilterDto("metadataCollection", "containsAll", it.joinToString(","))) }
    team?.takeIf { it.isNotEmpty() }?.let { add(FilterDto("team", "eq", it)) }
    competition?.takeIf { it.isNotEmpty() }?.let { add(FilterDto("competition", "eq", it)) }
})
