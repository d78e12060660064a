package app.mapper3

import com.weldaria.maker.repositories.remote.dto.profile.CountriesInfoDto
import model.Country
import model.CountryList

/** Entries keep the server's order; a missing code or name becomes "". */
fun CountriesInfoDto.toCountriesInfo(): CountryList =
    CountryList(data?.map { Country(code = it.isoCode.orEmpty(), name = it.name.orEmpty()) } ?: emptyList())
