/*
 * Describes one page layout as an immutable value: identity and type, an ordered list of grids
 * (ComparatorData), each holding its own tabs and modules, plus optional tab and filter presets,
 * access control, metadata collections and optional branding. The nested sample object builds two
 * complete instances out of literals. One is a modules page with a single tabbed grid and no
 * modules. The other is a football-player list page with two grids of one module each. No state is
 * shared: each sample call runs the constructor again and returns a new PageConfig, and
 * defaultFlag only reads the default property.
 */
package app.domain.grid

import app.content.model.BrandingConfig
import app.content.model.Image
import app.content.model.LinkTarget
import app.content2.ButtonPage
import app.content2.DataModule
import app.theme.ThemeMode

/**
 * Only id, name, branding, type, grids, hideTitle, accessControl and metadataCollections must be
 * passed; every other property is nullable and defaults to null, so callers can leave it out.
 * Being a data class, equals, hashCode, copy and componentN cover just the constructor properties.
 * defaultFlag is a body getter, so it is left out of these and can't be set through copy; it
 * follows default as it is. It does not turn null into false, so a page built without default
 * gives null from both default and defaultFlag, and callers must handle all three values.
 */
data class PageConfig(
    val id: String,
    val name: String,
    val branding: String,
    val exclusiveContent: Boolean? = null,
    val type: PageType,
    val subType: String? = null,
    val grids: List<ComparatorData>,
    val tabsConfig: FormPreset? = null,
    val filters: FormPreset? = null,
    val showRrSs: Boolean? = null,
    val hideTitle: Boolean,
    val accessControl: AccessControl,
    val metadataCollections: List<MetadataCollection>,
    val url: String? = null,
    val brandingEntity: BrandingConfig? = null,
    val entity: String? = null,
    val default: Boolean? = null,
) {
    /** Whether this is the default layout of its type. */
    val defaultFlag: Boolean? get() = default

    /**
     * Groups factory functions for fixed PageConfig instances built entirely from literals.
     * Because each function is an expression body calling the constructor, every call returns a
     * new object. Equal calls still produce data-class-equal results, unless the nested sample
     * helpers (Image.ImageSamples, DataModule.SampleFactory, ModuleHeaderModelPreviews) return
     * values that compare differently. A change to a constructor signature of any nested model
     * must also be made here, or these functions stop compiling.
     */
    object PageConfigSamples {
        /**
         * Builds a MODULES page that sets every optional property by name. Its single grid has an
         * empty id, NO_DIVISION sectioning, a GridConfig with three empty color strings, one tab
         * labelled ("id", "name") with an empty section, and no modules. So code that reads tabs
         * sees one entry, and code that reads modules sees none. Access is PUBLIC, and the
         * expiration values stay plain strings; nothing here parses them. The branding entity uses
         * LIGHT theme, three sample images and null brand colors. default is null, so defaultFlag
         * also yields null.
         */
        fun createBrandSample(): PageConfig =
            PageConfig(
                id = "1",
                name = "name",
                branding = "branding",
                exclusiveContent = false,
                type = PageType.MODULES,
                subType = "subtype",
                grids = listOf(
                    ComparatorData(
                        id = "",
                        sectionType = ModuleSectionType.NO_DIVISION,
                        gridConfig = GridConfig(colorConfig = ColorConfig("", "", "")),
                        tabs = listOf(
                            GridTab(
                                label = TabLabel("id", "name"),
                                section = TabSection(emptyList())
                            )
                        ),
                        modules = emptyList()
                    )
                ),
                tabsConfig = null,
                filters = null,
                showRrSs = true,
                hideTitle = true,
                accessControl = AccessControl(
                    AccessStatus.PUBLIC,
                    "title",
                    "subtitle",
                    "10-10-2023",
                    true,
                    "expired"
                ),
                metadataCollections = listOf(
                    MetadataCollection(
                        metadataId = "1",
                        source = "source",
                        target = "target",
                        targetEntity = "targetEntity",
                        targetEntityId = "3",
                        extra = MetadataExtra("gender")
                    )
                ),
                url = null,
                brandingEntity = BrandingConfig(
                    id = "id",
                    name = "name",
                    brandLogo = Image.ImageSamples.sample(),
                    brandLogoBlack = Image.ImageSamples.sample(),
                    brandLogoWhite = Image.ImageSamples.sample(),
                    default = false,
                    brandPrimary = null,
                    brandSecondary = null,
                    brandTertiary = null,
                    brandNeutral = null,
                    theme = ThemeMode.LIGHT
                ),
                entity = "entity",
                default = null
            )

        /**
         * Builds a LIST page with subtype "football_player". The name is passed by position;
         * Kotlin allows this because it sits in the constructor's second slot. Each of the two
         * grids has no tabs and one module: RUGBY_SQUAD_TABS first, then LIST_PLAYER. Their
         * positional ModuleConfig arguments differ only in the fourth string (card "-c" versus
         * "-a") and the seventh ("colorSyle" versus "default"). Colors.type is set from
         * HeaderType.ENTITY.type, giving the string "entity". The AccessControl texts hold the
         * four-letter string "null", because those fields are non-nullable String. brandingEntity,
         * entity and default are omitted, so all three are null.
         */
        fun createFootballPlayersSample(): PageConfig =
            PageConfig(
                id = "0bc30f73-6878-46a1-adce-819ea23d5626",
                "Jugadores C esquinas + sombras",
                branding = "7daca4be-8c54-4185-8d92-ccadcd69f3a9",
                exclusiveContent = false,
                type = PageType.LIST,
                subType = "football_player",
                grids = listOf(
                    ComparatorData(
                        id = "7ea08221-34f2-4e58-927c-7e385b97d715",
                        sectionType = ModuleSectionType.NO_DIVISION,
                        gridConfig = GridConfig(colorConfig = ColorConfig("", "", "")),
                        tabs = emptyList(),
                        modules = listOf(
                            Module(
                                moduleId = "169d2c7f-89fb-4bfb-a99b-775e0ec48e1a",
                                moduleType = ModuleType.RUGBY_SQUAD_TABS,
                                moduleHeaderModel = ModuleHeaderModel.ModuleHeaderModelPreviews.sampleModuleHeaderModel(),
                                modulePreset = FormPreset(
                                    "", "", emptyList(), null, emptyList(), 0, "", null, "", null, emptyList(), "", "",
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null
                                ),
                                content = "",
                                moduleData = DataModule.SampleFactory.sample(),
                                moduleInfo = InfoPage(
                                    title = "",
                                    button = ButtonPage(
                                        name = "",
                                        page = "",
                                        source = "",
                                        url = "",
                                        target = LinkTarget.EXTERNAL,
                                        position = "",
                                        type = ""
                                    ),
                                    subtitle = ""
                                ),
                                moduleConfig = ModuleConfig(
                                    "distribution",
                                    "cardDesign",
                                    "featured",
                                    "football-app-players-list-card-c",
                                    "design",
                                    false,
                                    "colorSyle",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    Colors(
                                        type = HeaderType.ENTITY.type,
                                        color1 = "#f1e81f",
                                        color2 = "#ffffff"
                                    ),
                                    "",
                                    "",
                                    "",
                                    ""
                                ),
                                moduleState = null, campaign = null, contentType = null, wscTags = null
                            )
                        )
                    ),
                    ComparatorData(
                        id = "989ddfca-d638-45eb-8872-f9c693831f02",
                        sectionType = ModuleSectionType.NO_DIVISION,
                        gridConfig = GridConfig(colorConfig = ColorConfig("", "", "")),
                        tabs = emptyList(),
                        modules = listOf(
                            Module(
                                moduleId = "cfad3f86-4019-4837-a10c-d724e76351ee",
                                moduleType = ModuleType.LIST_PLAYER,
                                moduleHeaderModel = ModuleHeaderModel.ModuleHeaderModelPreviews.sampleModuleHeaderModel(),
                                modulePreset = FormPreset(
                                    "", "", emptyList(), null, emptyList(), 0, "", null, "", null, emptyList(), "", "",
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null
                                ),
                                content = "",
                                moduleData = DataModule.SampleFactory.sample(),
                                moduleInfo = InfoPage(
                                    title = "",
                                    button = ButtonPage(
                                        name = "",
                                        page = "",
                                        source = "",
                                        url = "",
                                        target = LinkTarget.EXTERNAL,
                                        position = "",
                                        type = ""
                                    ),
                                    subtitle = ""
                                ),
                                contentType = "",
                                moduleConfig = ModuleConfig(
                                    "distribution",
                                    "cardDesign",
                                    "featured",
                                    "football-app-players-list-card-a",
                                    "design",
                                    false,
                                    "default",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    Colors(
                                        type = HeaderType.ENTITY.type,
                                        color1 = "#f1e81f",
                                        color2 = "#ffffff"
                                    ),
                                    "",
                                    "",
                                    "",
                                    ""
                                ),
                                moduleState = null, campaign = null, wscTags = null
                            )
                        )
                    )
                ),
                tabsConfig = null,
                filters = null,
                showRrSs = false,
                hideTitle = false,
                accessControl = AccessControl(
                    status = AccessStatus.PUBLIC,
                    accessControlTitle = "null",
                    accessControlSubtitle = "null",
                    accessControlExpirationDate = "null",
                    accessControlActiveAfterExpired = false,
                    accessControlExpirationMessage = "null"
                ),
                metadataCollections = listOf(
                    MetadataCollection(
                        metadataId = "4b1573ba-32ed-4613-b7fc-cbe27d90dfd5",
                        source = "client",
                        target = "football",
                        targetEntity = "team",
                        targetEntityId = "127a393f-daed-4c10-ae56-14b1096c5ac0",
                        extra = MetadataExtra("")
                    )
                ),
                url = null,
            )
    }
}
