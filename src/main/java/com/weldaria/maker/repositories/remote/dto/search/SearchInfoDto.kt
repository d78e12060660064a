package com.weldaria.maker.repositories.remote.dto.search

/** Common supertype of the search result items (news, galleries, players, videos). */
abstract class SearchInfoDto
