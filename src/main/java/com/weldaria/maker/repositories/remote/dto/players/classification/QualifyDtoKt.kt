/*
 * Builds a fixed sample QualifyDto from four string values.
 */
package com.weldaria.maker.repositories.remote.dto.players.classification

fun QualifyDtoMock() = QualifyDto("q-promotion", "Promotion", "#2E7D32", "promotion")
