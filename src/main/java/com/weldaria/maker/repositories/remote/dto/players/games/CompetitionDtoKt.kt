/*
 * Builds a fixed CompetitionDto sample from the ImageDto, GenderDto and CurrentEditionDto mocks;
 * JvmName sets the Java-facing class name for this top-level function.
 */
@file:JvmName("CompetitionDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.games

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.GenderDtoMock

fun CompetitionDtoMock(): CompetitionDto {
    // Arguments are positional, so their order must follow CompetitionDto's constructor; shortName
    // is left out and stays null.
    return CompetitionDto(
        "18d6fee0-d3bb-4624-b4d2-ac5b16ab498c",
        "Jupiler Pro League",
        "Alevín",
        ImageDto.getMock(),
        GenderDtoMock(),
        "354c48b0-712d-4c1b-abb3-73623203d5c4",
        true,
        true,
        "jupiler-pro-league",
        "Competition Seo Title",
        "Competition Seo Description",
        false,
        listOf("354c48b0-712d-4c1b-abb3-73623203d5c4"),
        "generic",
        "afa72719-a101-4eec-8e94-6dd2426fcbb0",
        true,
        "client",
        listOf("23"),
        CurrentEditionDtoMock()
    )
}
