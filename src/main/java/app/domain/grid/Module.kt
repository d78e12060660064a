/*
 * Describes one module of a page grid: its type, header, form preset, data, info page, display
 * config and optional state, with layout returning moduleConfig under a second name.
 * ModulePreviews builds a filled sample from fixed values. It takes the header from
 * ModuleHeaderModelPreviews and the data from DataModule's sample factory, so those fixtures must
 * stay constructible for it to build.
 */
package app.domain.grid

import app.content2.DataModule
import app.content.model.LinkTarget
import app.content2.ButtonPage

/**
 * Only moduleData, moduleState, campaign, contentType and wscTags are nullable, so callers must handle them
 * being absent.
 */
data class Module(
    val moduleId: String,
    val moduleType: ModuleType,
    val moduleHeaderModel: ModuleHeaderModel,
    val modulePreset: FormPreset,
    val content: String,
    val moduleData : FieldError?,
    val moduleInfo : InfoPage,
    val moduleConfig: ModuleConfig,
    val moduleState : ModuleState?,
    val campaign: String?,
    val contentType: String?,
    val wscTags: List<String>?,
){
    /** The module's display settings (its card style), as the players lists read them. */
    val layout: ModuleConfig get() = moduleConfig

    /**
     * Holds preview fixtures only. Every field of the sample is fixed except the one string that
     * id fills.
     */
    object ModulePreviews{
        /**
         * id only fills listCardDesign, so id "a" gives "football-app-players-list-card-a", while
         * moduleId stays empty. Because cardDesign is the non-empty "cardDesign", the sample's
         * layout.layoutVariant, tabKey and cardStyle all return "cardDesign" rather than null.
         * moduleState and campaign are null, while contentType and wscTags are empty instead of
         * null.
         */
        fun sampleModule(id: String): Module =Module(
            moduleId = "",
            moduleType = ModuleType.MODULE_FORM,
            moduleHeaderModel =  ModuleHeaderModel.ModuleHeaderModelPreviews.sampleModuleHeaderModel(),
            modulePreset = FormPreset(
              "123123",
                "asdasdasd",
                emptyList(),
                "",
                emptyList(),
                4,
                "2381c57e-63d7-472c-88fb-3d9fa4b673ad",
                null,
                "",
                false,
                emptyList(),
                "",
                "",
                null,
      null,null,null,null,null,null,null,null,null,
                null,
                null,
                null,
                null
            ),
            content = "content",

            moduleData = DataModule.SampleFactory.sample(),
            moduleInfo = InfoPage(
                "",
                ButtonPage(
                    "","","","", LinkTarget.EXTERNAL, "", ""),
                 ""
            ),
            moduleConfig = ModuleConfig(
                "distribution",
                "cardDesign",
                "featured",
                "football-app-players-list-card-${id}",
                "design",
                false,
                "colorSyle",
                "",
                "",
                "",
                "",
                "",
                Colors(
                    HeaderType.ENTITY.type,
                    "#f1e81f", "#ffffff"),
          "",
                "",
                "",
                "",

                ),
            moduleState = null,
            campaign = null,
            contentType = "",
            wscTags = emptyList(),

        )
    }


}
