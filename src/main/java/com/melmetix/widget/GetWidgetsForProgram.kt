/*
 * Loads the widgets of one program. The ID must first pass UUID validation, then the program data
 * is fetched through the configured detail URL template and must carry a widgets URL. Optional
 * request parameters become query pairs, which are passed with that URL to buildWidgetList, and a
 * null list from there also ends in a MelmeTixException.
 */
package com.melmetix.widget

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.utils.validateUuid
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.WidgetsRequestParameters
import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.engagementsdk.widget.repository.ProgramRepository
import com.melmetix.utils.MelmeTixException

private suspend fun InternalMelmeTixWidgetClient.getWidgetsForProgram(programId: String, requestParams: WidgetsRequestParameters?, profileAndConfig: Pair<MelmeTixProfile, SdkConfiguration>): List<Resource> {
    val validation = validateUuid(programId)
    if (!validation) {
        throw MelmeTixException("invalid program ID")
    }
    // The repository takes its profile from getCurrentProfileOnce, not from the profile held in
    // profileAndConfig.
    val programService = ProgramRepository(programId, getCurrentProfileOnce(), networkApiClient)
    val programData = programService.getProgramData(profileAndConfig.second.programDetailUrlTemplate)
    val widgetsUrl = programData.widgetsUrl
            ?: throw MelmeTixException("Program Widgets Url is Null")
    val params: MutableList<Pair<String, String>> = mutableListOf()
    requestParams?.let { parameters ->
        parameters.widgetStatus?.let { params += "status" to it.parameterValue }
        parameters.ordering?.let { params += "ordering" to it.parameterValue }
        // Each type filter adds its own "kind" pair, so filtering on two kinds yields two "kind"
        // entries with the same key.
        parameters.widgetTypeFilter.forEach { widgetKind ->
            params += "kind" to widgetKind.kindName
        }
        parameters.interactive?.let { params += "interactive" to it.toString() }
        parameters.since?.let { params += "since" to it }
    }
    return buildWidgetList(programId, widgetsUrl, params)
            ?: throw MelmeTixException("Program Widgets Url is Null")
}
