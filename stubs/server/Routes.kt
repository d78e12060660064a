// Stand-in content server (stubs/): every endpoint the app's APIs call, each answer computed
// from the data files and the request (ids in the path, filters, sort and paging in the query).
package stubs.server

import stubs.server.Listing.listing
import stubs.server.Listing.values

@Suppress("UNCHECKED_CAST")
class Routes(private val db: DataStore) {
    private class Route(val method: String, val services: Set<String>, val pattern: List<String>, val handler: (Call) -> Reply)

    private val table = mutableListOf<Route>()
    private val sport = setOf("msfootball", "msmasterfootball", "msrugby")

    private fun on(method: String, services: Set<String>, pattern: String, handler: (Call) -> Reply) {
        table += Route(method, services, pattern.split('/'), handler)
    }

    private fun get(services: Set<String>, pattern: String, handler: (Call) -> Reply) = on("GET", services, pattern, handler)
    private fun get(service: String, pattern: String, handler: (Call) -> Reply) = on("GET", setOf(service), pattern, handler)
    private fun post(service: String, pattern: String, handler: (Call) -> Reply) = on("POST", setOf(service), pattern, handler)

    fun handle(call: Call): Reply {
        val service = call.service.lowercase()
        for (r in table) {
            if (r.method != call.method || service !in r.services) continue
            if (r.pattern == listOf("*")) return r.handler(call)
            if (r.pattern.size != call.path.size) continue
            call.params.clear()
            val ok = r.pattern.indices.all { i ->
                val seg = r.pattern[i]
                if (seg.startsWith("{")) { call.params[seg.trim('{', '}')] = call.path[i]; true } else seg == call.path[i]
            }
            if (ok) return r.handler(call)
        }
        return Reply.notFound("route ${call.method} ${call.service}/${call.path.joinToString("/")}")
    }

    // ---- helpers ----
    private fun one(coll: String, id: String, sportName: String? = null): Reply =
        db.byId(coll, id, sportName)?.let { Reply.ok(it) } ?: Reply.notFound("$coll/$id")

    private fun ok(body: Any?) = Reply.ok(body)

    private fun Map<String, Any?>.has(field: String, value: String) = value in values(this, field)

    private fun games(c: Call) = db.all("games", c.sport)
    private fun plays(g: Map<String, Any?>, team: String) = g.has("homeTeam", team) || g.has("awayTeam", team)
    private fun played(g: Map<String, Any?>) = g["homeScore"] != null && g["awayScore"] != null
    private fun byDate(items: List<Map<String, Any?>>) = Listing.sort(items, "date,time")

    private fun currentEdition(c: Call, competition: String) =
        db.all("editions", c.sport).firstOrNull { it.has("competition", competition) && it["current"] == true }

    private fun inCountry(item: Map<String, Any?>, country: String): Boolean {
        val inc = values(item, "includedCountries"); val exc = values(item, "excludedCountries")
        return (inc.isEmpty() || country in inc) && country !in exc
    }

    /** Two maps of figures added up key by key (groups of figures in nested maps). */
    private fun addUp(a: Map<String, Any?>, b: Any?): Map<String, Any?> {
        val more = (b as? Map<String, Any?>).orEmpty()
        return (a.keys + more.keys).associateWith { k ->
            val x = a[k]; val y = more[k]
            if (x is Number && y is Number) x.toDouble() + y.toDouble() else if (x is Map<*, *>) addUp(x as Map<String, Any?>, y) else y ?: x
        }
    }

    private fun detail(coll: String, id: String, key: String, c: Call): Reply =
        (db.byId(coll, id, c.sport)?.get(key))?.let { ok(it) } ?: Reply.notFound("$key of $id")

    private fun teamEditions(c: Call, edition: String) = db.all("teams", c.sport).filter { it.has("editions", edition) }

    private fun userPredictions(user: String): Map<String, Any?> {
        val mine = db.predictions.filter { it["user"] == user }
        val data = mine.mapNotNull { p ->
            // The user's scores stand in the item's homeScore/awayScore, as the app's prediction list reads them.
            val sent = (p["body"] as? Map<String, Any?>).orEmpty()
            db.byId("predictions", p["predictionId"].toString())?.let { it + mapOf("userPrediction" to p["body"], "homeScore" to sent["homeScore"], "awayScore" to sent["awayScore"]) }
        }
        return linkedMapOf("total" to data.size, "data" to data)
    }

    private fun predict(id: String, user: String, body: Any?): Reply {
        val prediction = db.byId("predictions", id) ?: return Reply.notFound("prediction $id")
        if (prediction["closed"] == true) return Reply.error(409, "Prediction $id is closed")
        synchronized(db) {
            db.predictions.removeAll { it["predictionId"] == id && it["user"] == user }
            db.predictions += mapOf("predictionId" to id, "user" to user, "body" to body)
        }
        return ok(mapOf("code" to "200", "message" to "Prediction saved"))
    }

    private fun gamesOfModule(c: Call, team: String, competition: String?, module: String): Reply {
        db.byId("teams", team, c.sport) ?: return Reply.notFound("team $team")
        // The competition segment may name the competition or one of its editions.
        val mine = games(c).filter { plays(it, team) && (competition == null || it.has("competition", competition) || it.has("edition", competition)) }
        val list = when (module) {
            "next", "upcoming", "calendar_next" -> byDate(mine.filterNot(::played))
            "previous", "results", "last" -> byDate(mine.filter(::played)).reversed()
            else -> byDate(mine)
        }
        return ok(listing(list, c.query))
    }

    /** A games module (carousel, calendar…): the team's played games (newest first), those to come and those on today's date. */
    private fun gamesSplit(c: Call, team: String, competition: String?): Reply {
        db.byId("teams", team, c.sport) ?: return Reply.notFound("team $team")
        val mine = games(c).filter { plays(it, team) && (competition == null || it.has("competition", competition) || it.has("edition", competition)) }
        val today = java.time.LocalDate.now().toString()
        val size = c.query["page[size]"]?.toIntOrNull() ?: 20
        val current = byDate(mine.filter { it["date"] == today })
        val previous = byDate(mine.filter { played(it) && it !in current }).reversed().take(size)
        val next = byDate(mine.filter { !played(it) && it !in current }).take(size)
        return ok(mapOf("total" to previous.size + next.size + current.size, "previous" to previous, "next" to next, "current" to current))
    }

    init {
        val layout = setOf("mslayout")
        // ---------------- msLayout ----------------
        // The hero carousel: the newest news item, video and gallery, each as the item it opens.
        get(layout, "hero") { _ ->
            fun newest(coll: String) = Listing.sort(db.all(coll), "-publishedAt").firstOrNull()
            ok(mapOf("data" to listOfNotNull(
                newest("news")?.let { mapOf("target" to "news", "news" to it) },
                newest("videos")?.let { mapOf("target" to "video", "video" to it) },
                newest("galleries")?.let { mapOf("target" to "gallery", "gallery" to it) },
            )))
        }
        get(layout, "banners/{id}/country/{country}") { c ->
            db.byId("banners", c.p("id"))?.takeIf { inCountry(it, c.p("country")) }?.let(::ok) ?: Reply.notFound("banner ${c.p("id")}")
        }
        get(layout, "adverts/audience/{audience}/country/{country}") { c ->
            db.all("adverts").firstOrNull { it["audience"] == c.p("audience") && inCountry(it, c.p("country")) }?.let(::ok)
                ?: Reply.notFound("adverts for ${c.p("audience")}")
        }
        get(layout, "layouts/by-type/{type}") { c ->
            val pages = db.all("pages").filter { it["type"] == c.p("type") || it["subtype"] == c.p("type") }
            ok(mapOf("total" to pages.size, "data" to pages))
        }
        get(layout, "layouts/{layoutId}") { c -> one("layouts", c.p("layoutId")) }
        get(layout, "pages/{id}") { c ->
            val page = db.byId("pages", c.p("id")) ?: return@get Reply.notFound("page ${c.p("id")}")
            // A restricted page shows no modules until its password is sent to /restricted.
            if (values(page, "accessControl.status").firstOrNull() == "restricted") ok(page + ("grids" to emptyList<Any>())) else ok(page)
        }
        get(layout, "pages/{id}/preview/{hash}") { c ->
            db.all("previews").firstOrNull { it["id"] == c.p("id") && it["_hash"] == c.p("hash") }?.let(::ok)
                ?: Reply.notFound("preview ${c.p("id")}")
        }
        get(layout, "pages/{id}/sections/{sectionId}") { c ->
            db.all("hiddenPages").firstOrNull { it["id"] == c.p("id") && it["_section"] == c.p("sectionId") }?.let(::ok)
                ?: Reply.notFound("hidden page ${c.p("id")}")
        }
        get(layout, "social-networks") { _ -> ok(mapOf("data" to db.all("socialNetworks"))) }
        on("POST", layout, "pages/{id}/restricted") { c ->
            val page = db.byId("pages", c.p("id")) ?: return@on Reply.notFound("page ${c.p("id")}")
            val sent = (c.body as? Map<String, Any?>)?.get("password")
            if (sent != null && sent == page["_password"]) ok(page) else Reply.error(403, "Wrong password")
        }
        get(layout, "venues/all") { c -> ok(listing(db.all("venues"), c.query + ("page[disabled]" to "true"))) }
        get(layout, "venues/{id}/faqs") { c ->
            if (db.byId("venues", c.p("id")) == null) Reply.notFound("venue ${c.p("id")}")
            else ok(listing(db.all("faqs").filter { it["_venue"] == c.p("id") }, c.query))
        }
        get(layout, "venues/{id}") { c -> one("venues", c.p("id")) }
        on("POST", layout, "forms/{id}/form-responses") { c ->
            val form = db.byId("forms", c.p("id")) ?: return@on Reply.notFound("form ${c.p("id")}")
            val count = synchronized(db) { db.formResponses.count { it["form"] == c.p("id") } }
            val max = (form["maxResponses"] as? Number)?.toInt()
            if (max != null && count >= max) return@on Reply(409, mapOf("code" to "form_max_responses_reached_exception",
                "message" to (form["messageIfResponsesReachMax"]?.toString() ?: "Form is full"), "violations" to emptyList<Any>()))
            val answers = c.body as? Map<String, Any?> ?: return@on Reply.error(400, "No answers")
            val missing = values(form, "_required").filter { f -> Json.write(answers).contains("\"$f\"").not() }
            if (missing.isNotEmpty()) {
                return@on Reply(422, mapOf("code" to "422", "message" to "Validation failed",
                    "violations" to missing.map { mapOf("propertyPath" to it, "message" to "This value should not be blank.") }))
            }
            val id = synchronized(db) { db.formResponses += mapOf("form" to c.p("id"), "answers" to answers); "${c.p("id")}-${db.formResponses.size}" }
            ok(mapOf("id" to id, "code" to "200", "message" to (form["_successMessage"] ?: "Thank you"), "violations" to emptyList<Any>()))
        }

        // ---------------- msmaster ----------------
        get("msmaster", "countries") { c -> ok(listing(db.all("countries"), c.query + ("page[disabled]" to "true"), defaultSort = "name")) }
        get("msmaster", "iso-code") { _ -> ok(mapOf("isoCode" to (db.all("config").firstOrNull()?.get("isoCode") ?: "XX"))) }
        get("msmaster", "products/{subscription}") { c -> one("products", c.p("subscription")) }

        // ---------------- msmiscellaneous ----------------
        val misc = "msmiscellaneous"
        get(misc, "fan-directory") { c -> ok(listing(db.all("fanDirectory"), c.query)) }
        get(misc, "secured/game-predictions/user-predictions") { c ->
            val user = c.headers["authorization"] ?: return@get Reply.error(401, "Unauthorized")
            ok(userPredictions(user))
        }
        get(misc, "sponsors/{country}") { c ->
            val sponsors = Listing.filter(db.all("sponsors").filter { inCountry(it, c.p("country")) }, Listing.filtersOf(c.query))
            ok(sponsors.groupBy { values(it, "category").firstOrNull() }.map { (_, list) ->
                mapOf("category" to list.first()["category"], "sponsors" to list)
            })
        }
        get(misc, "sponsors/{country}/splash-screen") { c ->
            val splash = db.all("splash").firstOrNull { inCountry(it, c.p("country")) } ?: return@get Reply.notFound("splash")
            ok(mapOf("splash" to splash, "sponsors" to db.all("sponsors").filter { inCountry(it, c.p("country")) && it.has("formats", "splash") }))
        }
        get(misc, "sponsors/format/{format}/{country}") { c ->
            ok(listing(db.all("sponsors").filter { inCountry(it, c.p("country")) && it.has("formats", c.p("format")) }, c.query + ("page[disabled]" to "true")))
        }
        get(misc, "articles") { c -> ok(listing(db.all("articles"), c.query, defaultSort = "-publishedAt")) }
        get(misc, "events/{beginDate}/{endDate}") { c ->
            val from = c.p("beginDate"); val to = c.p("endDate")
            val inRange = db.all("events").filter { val d = it["date"]?.toString().orEmpty(); d >= from && d.take(to.length) <= to }
            ok(listing(inRange, c.query, defaultSort = "date"))
        }
        get(misc, "menu") { _ -> ok(db.all("menu")) }
        // The open predictions; each one the caller (signed-in token, else the anonymous user "") already
        // predicted carries that prediction's scores, and result "pending" until the game is decided.
        get(misc, "game-predictions") { c ->
            val user = c.headers["authorization"] ?: ""
            val mine = synchronized(db) { db.predictions.filter { it["user"] == user }.associateBy { it["predictionId"] } }
            val list = db.all("predictions").map { p ->
                val sent = mine[p["id"]]?.get("body") as? Map<String, Any?> ?: return@map p
                p + mapOf("homeScore" to sent["homeScore"], "awayScore" to sent["awayScore"], "result" to (p["result"] ?: "pending"))
            }
            ok(listing(list, c.query, defaultSort = "-date"))
        }
        get(misc, "game-predictions/{predictionId}") { c -> one("predictions", c.p("predictionId")) }
        get(misc, "game-predictions/user-predictions/{userId}") { c -> ok(userPredictions(c.p("userId"))) }
        post(misc, "game-predictions/{predictionId}/predict") { c ->
            val user = (c.body as? Map<String, Any?>)?.let { it["userId"] ?: it["user"] }?.toString() ?: "guest"
            predict(c.p("predictionId"), user, c.body)
        }
        post(misc, "secured/game-predictions/{predictionId}/predict") { c ->
            val user = c.headers["authorization"] ?: return@post Reply.error(401, "Unauthorized")
            predict(c.p("predictionId"), user, c.body)
        }
        // The broadcasters of each game asked for (filter[gameId][in]), in the country; no country means any.
        fun broadcastersByGame(c: Call, country: String?): Reply {
            val ids = c.query["filter[gameId][in]"].orEmpty().split(',').filter { it.isNotBlank() }
            val mine = db.all("broadcasters").filter { country == null || it.has("countries", country) }
            return ok(mapOf("data" to ids.map { id -> mapOf("gameId" to id, "broadcasters" to mine.filter { it.has("games", id) }) }))
        }
        get(misc, "broadcasters/country/{country}") { c -> broadcastersByGame(c, c.p("country").ifEmpty { null }) }
        get(misc, "broadcasters/country") { c -> broadcastersByGame(c, null) }
        get(misc, "broadcasters/games/{gameId}/country/{country}") { c ->
            val list = db.all("broadcasters").filter { it.has("countries", c.p("country")) && it.has("games", c.p("gameId")) }
            ok(mapOf("total" to list.size, "data" to list))
        }
        get(misc, "campaigns/{id}/country/{country}") { c ->
            db.byId("campaigns", c.p("id"))?.takeIf { inCountry(it, c.p("country")) }?.let(::ok) ?: Reply.notFound("campaign ${c.p("id")}")
        }

        // ---------------- msstories (the stories SDK's service) ----------------
        // The stories or moments carrying every label of the comma-separated labels query (an empty label names none).
        get("msstories", "{kind}") { c ->
            if (c.p("kind") !in setOf("stories", "moments")) return@get Reply.notFound(c.p("kind"))
            val labels = c.query["labels"].orEmpty().split(',').filter { it.isNotEmpty() }
            ok(mapOf("data" to db.all(c.p("kind")).filter { item -> labels.all { item.has("labels", it) } }))
        }

        // ---------------- mscontent / msassets ----------------
        get("mscontent", "news") { c -> ok(listing(db.all("news"), c.query, defaultSort = "-publishedAt")) }
        get("mscontent", "videos") { c -> ok(listing(db.all("videos"), c.query, defaultSort = "-publishedAt")) }
        get("mscontent", "categories") { c ->
            val all = listOf("news", "videos", "galleries", "magazines").flatMap { db.all(it) }
                .mapNotNull { it["mainCategory"] as? Map<String, Any?> }.distinctBy { it["id"] }
            ok(listing(all, c.query + ("page[disabled]" to "true"), defaultSort = "name"))
        }
        get("mscontent", "magazines") { c -> ok(listing(db.all("magazines"), c.query, defaultSort = "-publishedAt")) }
        // Related content of a document (a metadata id): the news, videos and galleries tagged with it,
        // newest first, paged; filter[targetEntity][eq] narrows the type and contentId leaves one out.
        get("mscontent", "related-content") { c ->
            val doc = c.query["documentId"].orEmpty()
            val items = listOf("news" to "news", "videos" to "video", "galleries" to "gallery").flatMap { (coll, type) ->
                db.all(coll).filter { doc in values(it, "metadataCollection") && it["id"] != c.query["contentId"] }
                    .map { linkedMapOf("id" to it["id"], "targetEntity" to type, "publishedAt" to it["publishedAt"], "data" to it) }
            }
            ok(listing(items, c.query - "documentId" - "contentId", defaultSort = "-publishedAt"))
        }
        get("mscontent", "search") { c ->
            val filters = Listing.filtersOf(c.query)
            val text = filters.firstOrNull { it.field == "query" }?.value.orEmpty()
            val type = filters.firstOrNull { it.field == "type" }?.value.orEmpty()
            val paging = c.query.filterKeys { it.startsWith("page[") }
            // The app's type filter names one kind ("news", "gallery", "video", "player"); it opens each player found
            // as a football player, so rugby players are left out.
            fun section(name: String, kind: String, coll: String, field: String) =
                if (type.isNotEmpty() && type != name && type != kind) null
                else listing(Listing.filter(db.all(coll, "football".takeIf { coll == "players" }), listOf(Filter(field, "like", text))), paging, defaultSort = "-publishedAt")
            ok(mapOf("news" to section("news", "news", "news", "title"), "galleries" to section("galleries", "gallery", "galleries", "title"),
                "players" to section("players", "player", "players", "name"), "videos" to section("videos", "video", "videos", "title")))
        }
        get("mscontent", "deeplink-generator") { c ->
            val url = c.query["url"].orEmpty()
            val hit = listOf("news", "videos", "galleries").firstNotNullOfOrNull { coll ->
                db.all(coll).firstOrNull { it["webUrl"] == url }?.let { "maker://$coll?id=${it["id"]}" }
            }
            hit?.let { ok(mapOf("scopeUrl" to it)) } ?: Reply.notFound("deeplink for $url")
        }
        get("msassets", "galleries") { c -> ok(listing(db.all("galleries"), c.query)) }
        get("msassets", "galleries/{id}") { c -> one("galleries", c.p("id")) }
        post("msassets", "files") { c -> upload(c) }
        get("msassets", "files/{key}") { c -> db.files.firstOrNull { it["key"] == c.p("key") }?.let(::ok) ?: Reply.notFound("file ${c.p("key")}") }

        // ---------------- mssettings / msstaging ----------------
        get("mssettings", "brand-styles") { _ -> db.all("brandStyles").firstOrNull()?.let(::ok) ?: Reply.notFound("brand styles") }
        get("mssettings", "brandings/default") { _ -> db.all("brandings").firstOrNull { it["default"] == true }?.let(::ok) ?: Reply.notFound("default branding") }
        get("mssettings", "brandings/{brandId}") { c -> one("brandings", c.p("brandId")) }
        get("mssettings", "languages") { c -> ok(listing(db.all("languages"), c.query + ("page[disabled]" to "true"))) }
        get("mssettings", "languages/app") { c -> ok(listing(db.all("languages").filter { it["_app"] == true }, c.query + ("page[disabled]" to "true"))) }
        get("mssettings", "welcome") { _ -> db.all("welcome").firstOrNull()?.let(::ok) ?: Reply.notFound("welcome") }
        get("mssettings", "welcome/teams") { c ->
            val ids = values(db.all("welcome").firstOrNull(), "teams")
            ok(listing(db.all("teams", "football").filter { it["id"] in ids }, c.query))
        }
        get("msstaging", "metadata") { c -> ok(mapOf("data" to Listing.filter(db.all("metadata"), Listing.filtersOf(c.query)))) }
        // DranoLin sign-in stand-in: e-mail and password are checked against data/accounts.json;
        // a known account gets a token, anything else is refused as the service refuses it.
        post("msdranolin", "auth/token") { c ->
            val sent = c.body as? Map<String, Any?>
            val account = db.all("accounts").firstOrNull {
                it["email"] == sent?.get("email") && it["password"] == sent?.get("password")
            }
            if (account != null) ok(mapOf("accessToken" to "token-${account["id"]}", "refreshToken" to "refresh-${account["id"]}", "expiresIn" to 3600))
            else Reply(401, mapOf("Description" to "Invalid e-mail or password"))
        }
        ralriVel()
        // Food and beverage store (Zig): the token that opens a user's store page, derived from
        // the store slug sent with the integration key in X-Platform; kept for the life of the server.
        post("mssettings", "zig/token") { c ->
            val sent = c.body as? Map<String, Any?> ?: return@post Reply.error(400, "No body")
            val key = c.headers["x-platform"].orEmpty()
            val slug = sent["slug"]?.toString().orEmpty()
            val store = db.all("zigStores").firstOrNull { it["slug"] == slug }
            if (store == null || store["integrationToken"] != key) return@post Reply.error(401, "Unknown store or integration token")
            val token = "zig-$slug-" + Integer.toHexString("${sent["email"]}|${sent["name"]}".hashCode())
            synchronized(db) { db.zigTokens[token] = sent }
            ok(mapOf("token" to token))
        }
        // Fan platform (msdsp) sign-in stand-in: its login page is not rebuilt; the page's redirect
        // carries the code of an account in data/accounts.json, which the token route exchanges for
        // that account's tokens. A fan is known by the access token it sends; its consents (ids
        // accepted) and the guests linked to it are kept while the server runs.
        val fanConsents = mutableMapOf<String, List<String>>()
        val deletedFans: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
        fun fanOf(c: Call) = c.headers["authorization"]?.removePrefix("Bearer ")?.takeIf { it.isNotEmpty() }
            ?.let { t -> db.all("accounts").firstOrNull { "token-${it["id"]}" == t && it["id"] !in deletedFans } }
        fun fanConsentsOf(fanId: String): Map<String, Any?> {
            val accepted = synchronized(fanConsents) { fanConsents[fanId] } ?: emptyList()
            val all = db.all("consents")
            return mapOf("consents" to all.filter { it["id"] in accepted }, "noConsents" to all.filter { it["id"] !in accepted })
        }
        val dspGuests = mutableListOf<Any?>()
        post("msdsp", "guests") { c ->
            val body = c.body as? Map<String, Any?> ?: return@post Reply.error(400, "No guest")
            val uuid = synchronized(dspGuests) { dspGuests += body; "guest-${dspGuests.size}" }
            ok(mapOf("uuid" to uuid))
        }
        get("msdsp", "login-url") { c ->
            val base = "http://${c.headers["host"]}/makerapp/msdsp/api/app/v1"
            ok(mapOf("url" to "$base/login-page", "signUpUrl" to "$base/sign-up-page"))
        }
        post("msdsp", "token") { c ->
            val code = (c.body as? Map<String, Any?>)?.get("token")?.toString()
            val account = db.all("accounts").firstOrNull { it["code"] != null && it["code"] == code && it["id"] !in deletedFans }
                ?: return@post Reply(401, mapOf("message" to "Unknown or used sign-in code"))
            ok(mapOf("accessToken" to "token-${account["id"]}", "refreshToken" to "refresh-${account["id"]}", "idToken" to account["id"]))
        }
        get("msdsp", "{who}/privacy-policy/show") { c ->
            if (fanOf(c) == null && c.headers["authorization"]?.isNotBlank() == true) Reply.error(401, "Unknown token")
            else ok(mapOf("show" to false, "major" to 1, "minor" to 0))
        }
        get("msdsp", "fans/{userId}") { c ->
            val fan = fanOf(c) ?: return@get Reply.error(401, "Unknown token")
            ok(fan.filterKeys { it != "password" && it != "code" } + ("uuid" to fan["id"]))
        }
        post("msdsp", "fans/{fanId}/prospect") { c ->
            db.byId("accounts", c.p("fanId")) ?: return@post Reply.notFound("fan ${c.p("fanId")}")
            val guest = (c.body as? Map<String, Any?>)?.get("guestId")?.toString()
            if (guest == null || guest.removePrefix("guest-").toIntOrNull() !in 1..synchronized(dspGuests) { dspGuests.size }) return@post Reply.notFound("guest $guest")
            ok(mapOf("id" to c.p("fanId")))
        }
        // The app deletes the fan by its id (the call carries no token): later sign-ins with its code are refused.
        on("DELETE", setOf("msdsp"), "fans/{fanId}") { c ->
            if (db.byId("accounts", c.p("fanId")) == null || !deletedFans.add(c.p("fanId"))) return@on Reply.notFound("fan ${c.p("fanId")}")
            ok(mapOf("id" to c.p("fanId")))
        }
        get("msdsp", "fans/{userId}/consents") { c ->
            db.byId("accounts", c.p("userId")) ?: return@get Reply.notFound("fan ${c.p("userId")}")
            ok(fanConsentsOf(c.p("userId")))
        }
        on("PUT", setOf("msdsp"), "fans/{userId}/consents") { c ->
            db.byId("accounts", c.p("userId")) ?: return@on Reply.notFound("fan ${c.p("userId")}")
            val accepted = values(c.body as? Map<String, Any?>, "accepted")
            val unknown = accepted.filter { id -> db.byId("consents", id) == null }
            if (unknown.isNotEmpty()) return@on Reply.error(422, "Unknown consents $unknown")
            synchronized(fanConsents) { fanConsents[c.p("userId")] = accepted }
            ok(fanConsentsOf(c.p("userId")))
        }
        // Ueno sign-in stand-in: its sign-in page is not rebuilt; the page hands the app the id of an
        // account in data/accounts.json, whose user this route gives (a token sent must be that
        // account's); any other id or token is refused.
        post("msueno", "user/current") { c ->
            val id = c.headers["x-user-id"].orEmpty()
            val token = (c.body as? Map<String, Any?>)?.get("accessToken")?.toString().orEmpty()
            val account = db.byId("accounts", id)?.takeIf { id !in deletedFans && (token.isEmpty() || token == "token-$id") }
                ?: return@post Reply.error(401, "Unknown account")
            ok(mapOf("data" to mapOf("uuid" to id, "name" to account["name"], "lastname" to account["surname"], "email" to mapOf("value" to account["email"]))))
        }
        // Other calls to the sign-in services (fan platform, Unidy, Ueno, DranoLin) are not rebuilt:
        // they are refused as unauthorized.
        for (service in listOf("msdsp", "msunidy", "msueno", "msdranolin")) signInStandIn(service)

        // ---------------- msreactions (engagement back end) ----------------
        // Counts per reaction type of a content item, and each user's reaction; posting the
        // reaction a user already gave takes it back, posting another replaces it.
        val reactionTypes = listOf("sad", "celebration", "champions", "surprise")
        fun given(c: Call) = synchronized(db) { db.reactions["${c.p("kind")}/${c.p("contentId")}"].orEmpty().toMap() }
        get("msreactions", "reactions/{kind}/{contentId}") { c ->
            val all = given(c).values
            ok(mapOf("reactions" to reactionTypes.associateWith { t -> all.count { it == t } }))
        }
        get("msreactions", "reactions/{kind}/{contentId}/users/{userId}") { c -> ok(mapOf("reaction" to given(c)[c.p("userId")])) }
        post("msreactions", "reactions/{kind}/{contentId}") { c ->
            val sent = c.body as? Map<String, Any?> ?: return@post Reply.error(400, "No body")
            val user = sent["userId"]?.toString()?.takeIf { it.isNotBlank() } ?: return@post Reply.error(400, "userId is required")
            val type = sent["type"]?.toString()
            if (type !in reactionTypes) return@post Reply.error(422, "Unknown reaction type $type")
            val now = synchronized(db) {
                val mine = db.reactions.getOrPut("${c.p("kind")}/${c.p("contentId")}") { mutableMapOf() }
                if (mine[user] == type) { mine.remove(user); null } else { mine[user] = type!!; type }
            }
            ok(mapOf("reaction" to now))
        }

        // ---------------- msfootball / msmasterfootball / msrugby ----------------
        // filter[filterCompetition] (the comparator's) keeps the players with stats in that competition.
        get(sport, "players") { c -> ok(listing(db.all("players", c.sport), c.query.mapKeys { it.key.replace("[filterCompetition]", "[stats.competition]") }, defaultSort = "name")) }
        get(sport, "players/{id}") { c -> one("players", c.p("id"), c.sport) }
        get(sport, "players/{id}/tracks") { c -> detail("playerDetails", c.p("id"), "tracks", c) }
        get(sport, "positions") { c -> ok(listing(db.all("positions", c.sport), c.query + ("page[disabled]" to "true"))) }
        get(sport, "nationalities") { c -> ok(listing(db.all("nationalities", c.sport), c.query + ("page[disabled]" to "true"), defaultSort = "name")) }
        get(sport, "teams") { c ->
            // A team plays in each of its editions: filter[edition] matches any of them.
            // filter[competition] (the comparator's filter[filterCompetition]) keeps the teams with an edition of that
            // competition; sent empty, it narrows nothing.
            val competitionKeys = setOf("filter[competition][eq]", "filter[filterCompetition][eq]")
            val competition = competitionKeys.firstNotNullOfOrNull { c.query[it] }
            val teams = db.all("teams", c.sport).filter { t ->
                competition.isNullOrEmpty() || values(t, "editions").any { e -> db.byId("editions", e, c.sport)?.has("competition", competition) == true }
            }
            val query = c.query.filterKeys { it !in competitionKeys }.mapKeys { it.key.replace("filter[edition]", "filter[editions]") }
            ok(listing(teams, query, plain = setOf("teamMaster")))
        }
        get(sport, "teams/{id}") { c -> one("teams", c.p("id"), c.sport) }
        get(sport, "teams/{teamId}/squad") { c ->
            if (db.byId("teams", c.p("teamId"), c.sport) == null) Reply.notFound("team ${c.p("teamId")}")
            // A squad entry names its player under "playerName"; its card reads one map of stats, the
            // player's stats per competition (the player page's list) added up.
            else ok(listing(db.all("players", c.sport).filter { it.has("team", c.p("teamId")) }.map { p ->
                p + ("playerName" to p.filterKeys { it in setOf("id", "name", "nickname", "playerMaster", "slug", "image", "position", "preferredFoot") }) +
                    ("stats" to (p["stats"] as? List<*>).orEmpty().map { (it as? Map<*, *>)?.get("stats") }.fold(emptyMap(), ::addUp))
            }, c.query + ("page[disabled]" to "true"), defaultSort = "shirtNumber"))
        }
        get(sport, "teams/{id}/games") { c -> ok(listing(byDate(games(c).filter { plays(it, c.p("id")) }), c.query)) }
        get(sport, "teams/{id}/statswidget") { c ->
            val widget = db.byId("teamDetails", c.p("id"), c.sport)?.get("statswidget") as? Map<String, Any?>
                ?: return@get Reply.notFound("statswidget of ${c.p("id")}")
            // The standings: the table of the current edition of the competition asked for (else the main one).
            val competition = c.query["filter[competition][eq]"]
            val edition = if (!competition.isNullOrEmpty()) currentEdition(c, competition)
                else db.all("editions", c.sport).firstOrNull { it["current"] == true && "true" in values(it, "competition.main") }
            ok(widget + ("standings" to db.all("standings", c.sport).filter { edition != null && it.has("_edition", edition["id"].toString()) }
                .sortedBy { (it["position"] as Number).toInt() }))
        }
        get(sport, "teams/{teamId}/ticketing") { c ->
            ok(listing(byDate(games(c).filter { plays(it, c.p("teamId")) && it["ticketing"] != null && !played(it) }), c.query))
        }
        get(sport, "teams/{teamId}/competitions/{competitionId}/ticketing") { c ->
            ok(listing(byDate(games(c).filter { plays(it, c.p("teamId")) && it.has("competition", c.p("competitionId")) && it["ticketing"] != null && !played(it) }), c.query))
        }
        get(sport, "teams/{teamId}/games/module/{moduleType}") { c -> gamesSplit(c, c.p("teamId"), null) }
        get(sport, "teams/{teamId}/competitions/{competitionId}/games/module/{moduleType}") { c ->
            gamesSplit(c, c.p("teamId"), c.p("competitionId"))
        }
        get(sport, "teams/{teamId}/competitions/{competitionId}/games/previous") { c -> gamesOfModule(c, c.p("teamId"), c.p("competitionId"), "previous") }
        get(sport, "teams/{teamId}/competitions/{competitionId}/games/current-gameweek") { c ->
            val edition = currentEdition(c, c.p("competitionId")) ?: return@get Reply.notFound("current edition of ${c.p("competitionId")}")
            val week = db.all("gameweeks", c.sport).firstOrNull { it.has("edition", edition["id"].toString()) && it["current"] == true }
            ok(listing(byDate(games(c).filter { plays(it, c.p("teamId")) && it.has("edition", edition["id"].toString()) && week != null && it.has("gameweek", week["id"].toString()) }), c.query))
        }
        get(sport, "teams/{teamId}/editions/{editionId}/games/previous-and-next") { c ->
            val mine = byDate(games(c).filter { plays(it, c.p("teamId")) && it.has("edition", c.p("editionId")) })
            ok(mapOf("previousGame" to mine.lastOrNull(::played), "nextGame" to mine.firstOrNull { !played(it) }))
        }
        get(sport, "teams/{teamId}/competitions/{competitionId}/editions/current") { c ->
            currentEdition(c, c.p("competitionId"))?.let(::ok) ?: Reply.notFound("current edition of ${c.p("competitionId")}")
        }
        get(sport, "games/{id}") { c -> one("games", c.p("id"), c.sport) }
        for (part in listOf("events", "comments", "stats", "lineups", "source", "ticketing")) {
            get(sport, "games/{id}/$part") { c ->
                if (part == "ticketing") db.byId("games", c.p("id"), c.sport)?.get("ticketing")?.let(::ok) ?: Reply.notFound("ticketing of ${c.p("id")}")
                // A game without its details yet (one to come) has no events, comments, stats or line-ups.
                else if (db.byId("gameDetails", c.p("id"), c.sport) == null && db.byId("games", c.p("id"), c.sport) != null && part != "source") ok(
                    if (part == "events" || part == "comments") mapOf("total" to 0, "data" to emptyList<Any>())
                    else mapOf("homeTeam" to emptyList<Any>(), "awayTeam" to emptyList<Any>()))
                else detail("gameDetails", c.p("id"), part, c)
            }
        }
        get(sport, "games/h2h/{teamAId}/{teamBId}") { c ->
            val a = c.p("teamAId"); val b = c.p("teamBId")
            val both = byDate(games(c).filter { plays(it, a) && plays(it, b) && played(it) })
            fun score(g: Map<String, Any?>, team: String) = ((if (g.has("homeTeam", team)) g["homeScore"] else g["awayScore"]) as Number).toInt()
            val aWins = both.filter { score(it, a) > score(it, b) }; val bWins = both.filter { score(it, b) > score(it, a) }
            val teamOf = { id: String -> both.firstNotNullOfOrNull { g -> listOf(g["homeTeam"], g["awayTeam"]).firstOrNull { (it as? Map<*, *>)?.get("id") == id } } ?: db.byId("teams", id, c.sport) }
            ok(mapOf("teamA" to teamOf(a), "teamB" to teamOf(b), "playedGames" to both.size,
                "homeGamesWon" to listOf(aWins.count { it.has("homeTeam", a) }, bWins.count { it.has("homeTeam", b) }),
                "awayGamesWon" to listOf(aWins.count { it.has("awayTeam", a) }, bWins.count { it.has("awayTeam", b) }),
                "wonGames" to listOf(aWins.size, bWins.size), "lostGames" to listOf(bWins.size, aWins.size),
                "drawnGames" to listOf(both.size - aWins.size - bWins.size, both.size - aWins.size - bWins.size),
                "earliestGame" to both.firstOrNull(), "lastGames" to both.takeLast(5).reversed()))
        }
        get(sport, "man-of-the-match") { c -> ok(listing(db.all("manOfTheMatch", c.sport), c.query)) }
        get(sport, "competitions") { c -> ok(listing(db.all("competitions", c.sport), c.query)) }
        get(sport, "competitions/{competitionId}") { c -> one("competitions", c.p("competitionId"), c.sport) }
        get(sport, "competitions/{competitionId}/editions") { c ->
            // The player page names the competition by its id, slug, short name or name.
            val named = db.all("competitions", c.sport).firstOrNull { comp -> listOf("id", "slug", "shortName", "name").any { comp[it] == c.p("competitionId") } }
            ok(listing(db.all("editions", c.sport).filter { it.has("competition", named?.get("id")?.toString() ?: c.p("competitionId")) }, c.query, defaultSort = "-season.name"))
        }
        get(sport, "competitions/{competitionId}/editions/current") { c ->
            currentEdition(c, c.p("competitionId"))?.let(::ok) ?: Reply.notFound("current edition of ${c.p("competitionId")}")
        }
        get(sport, "competitions/{id}/editions/current/teams") { c ->
            val edition = currentEdition(c, c.p("id")) ?: return@get Reply.notFound("current edition of ${c.p("id")}")
            ok(listing(teamEditions(c, edition["id"].toString()), c.query))
        }
        get(sport, "competitions/{competitionId}/editions/current/players") { c ->
            val edition = currentEdition(c, c.p("competitionId")) ?: return@get Reply.notFound("current edition of ${c.p("competitionId")}")
            val teams = teamEditions(c, edition["id"].toString()).map { it["id"].toString() }.toSet()
            ok(listing(db.all("players", c.sport).filter { values(it, "team").any(teams::contains) }, c.query, defaultSort = "name"))
        }
        get(sport, "competitions/{competitionId}/skeleton") { c -> skeleton(c, currentEdition(c, c.p("competitionId"))) }
        get(sport, "editions/{editionId}/skeleton") { c -> skeleton(c, db.byId("editions", c.p("editionId"), c.sport)) }
        get(sport, "seasons/{seasonId}/competitions/{competitionId}/edition") { c ->
            db.all("editions", c.sport).firstOrNull { it.has("season", c.p("seasonId")) && it.has("competition", c.p("competitionId")) }?.let(::ok)
                ?: Reply.notFound("edition")
        }
        get(sport, "editions/{id}/teams") { c ->
            if (db.byId("editions", c.p("id"), c.sport) == null) return@get Reply.notFound("edition ${c.p("id")}")
            val entries = teamEditions(c, c.p("id")).map { t -> mapOf("id" to "${c.p("id")}-${t["id"]}", "team" to t, "venue" to t["venue"], "group" to null) }
            ok(listing(entries, c.query, defaultSort = "team.name"))
        }
        get(sport, "editions/{id}/games") { c ->
            // A team filter keeps the games that team plays, at home or away.
            val team = c.query.entries.firstOrNull { it.key.startsWith("filter[team]") }?.value
            val mine = games(c).filter { it.has("edition", c.p("id")) && (team == null || plays(it, team)) }
            ok(listing(byDate(mine), c.query.filterKeys { !it.startsWith("filter[team]") }))
        }
        get(sport, "editions/{editionId}/gameweeks") { c ->
            ok(listing(db.all("gameweeks", c.sport).filter { it.has("edition", c.p("editionId")) }, c.query, defaultSort = "week"))
        }
        get(sport, "editions/{id}/standings") { c ->
            ok(listing(db.all("standings", c.sport).filter { it.has("_edition", c.p("id")) }, c.query, defaultSort = "position"))
        }
        get(sport, "editions/{id}/teams/stats") { c ->
            ok(listing(db.all("teamStats", c.sport).filter { it.has("_edition", c.p("id")) }, c.query))
        }
        get(sport, "editions/{editionId}/players/rankings") { c -> detail("editionDetails", c.p("editionId"), "playerRankings", c) }
        get(sport, "editions/{editionId}/teams/rankings") { c -> detail("editionDetails", c.p("editionId"), "teamRankings", c) }
        get(sport, "editions/{editionId}/teams/{teamId}/players/{playerId}/top-stats") { c -> detail("playerDetails", c.p("playerId"), "topStats", c) }
        get(sport, "editions/{editionId}/player-stats-by-team/home/{homeTeamId}/away/{awayTeamId}") { c ->
            // Each team's leader in each stat of the edition, by its dotted key in the players' editionStats.
            fun stat(p: Map<String, Any?>, key: String) =
                values(db.byId("playerDetails", p["id"].toString(), c.sport), "editionStats.${c.p("editionId")}.$key").firstOrNull()?.toFloat()
            fun side(team: String) = db.all("players", c.sport).filter { it.has("team", team) }.let { players ->
                listOf("scoring.tryScored", "defence.tackle", "attack.metresMade").associateWith { key ->
                    players.mapNotNull { p -> stat(p, key)?.let { mapOf("value" to it, "player" to p) } }.maxByOrNull { it["value"] as Float }
                }
            }
            ok(mapOf("homeTeam" to side(c.p("homeTeamId")), "awayTeam" to side(c.p("awayTeamId"))))
        }
    }

    /** Stores a form file sent as multipart parts "key" and "file", and answers its key and URL. */
    private fun upload(c: Call): Reply {
        val text = c.body as? String ?: return Reply.error(400, "multipart body expected")
        val parts = text.split(Regex("""\r?\n--[^\r\n]*""")).map { it.trim('\r', '\n') }
        fun header(part: String, name: String) = Regex("""$name="([^"]*)"""").find(part.substringBefore("\r\n\r\n").substringBefore("\n\n"))?.groupValues?.get(1)
        fun content(part: String) = part.substringAfter("\r\n\r\n", part.substringAfter("\n\n"))
        val file = parts.firstOrNull { header(it, "filename") != null } ?: return Reply.error(400, "no file part")
        val key = parts.firstOrNull { header(it, "name") == "key" }?.let(::content)?.trim()?.takeIf { it.isNotEmpty() }
            ?: "file-${db.files.size + 1}"
        val host = c.headers["host"] ?: "127.0.0.1"
        val stored = mapOf("key" to key, "fileName" to header(file, "filename"), "size" to content(file).length,
            "url" to "http://$host/makerapp/msassets/api/app/v1/files/$key")
        db.files.removeAll { it["key"] == key }
        db.files += stored
        return ok(mapOf("key" to key, "url" to stored["url"]))
    }

    /**
     * Digital pass (RalriVel) service: every call goes to ralrivel/{account} on the settings
     * service (the app joins its RalriVel base URL and the account's e-mail) and is told apart
     * by method and query (a login by its form's password). Accounts, tickets and street types
     * come from data/ralrivelAccounts, ralrivelTickets and streetTypes; logins, given and
     * recovered tickets and edited personal data are kept in memory and read back by the GET calls.
     */
    private fun ralriVel() {
        val base = "ralrivel/{account}"
        fun account(c: Call) = db.all("ralrivelAccounts").firstOrNull { it["account"] == c.p("account") }
        fun tickets(c: Call) = db.all("ralrivelTickets").filter { it["_account"] == c.p("account") }
        fun personalData(id: String?): Map<String, Any?>? = synchronized(db) { db.ralriVelPersonalData[id] }
            ?: db.all("ralrivelAccounts").firstOrNull { it["id"] == id }?.get("personalData") as? Map<String, Any?>
        fun gameId(t: Map<String, Any?>) = (t["game"] as? Map<*, *>)?.get("id")?.toString()?.removeSuffix(".0")
        fun passTicket(c: Call, pass: String?, game: String?) = tickets(c).firstOrNull { account(c)?.get("id") == pass && gameId(it) == game }
        fun status(t: Map<String, Any?>) = synchronized(db) { db.ralriVelStatus[t["id"].toString()] } ?: t["status"]?.toString() ?: "active"

        // The profile's favourites (team, player) and interests (news, videos, …) use the same address with the
        // fan's id from data/accounts.json in place of the e-mail: one settings record per fan, kept in memory;
        // a PUT sets the fields it carries, a GET reads them all back.
        val fanSettings = mutableMapOf<String, MutableMap<String, Any?>>()
        fun fanSettings(c: Call): MutableMap<String, Any?>? = db.byId("accounts", c.p("account"))?.let {
            synchronized(fanSettings) { fanSettings.getOrPut(c.p("account")) { mutableMapOf("id" to c.p("account")) } }
        }

        get("mssettings", "$base/street-types") { c -> ok(listing(db.all("streetTypes"), c.query + ("page[disabled]" to "true"))) }
        get("mssettings", base) { c ->
            fanSettings(c)?.let { return@get ok(synchronized(fanSettings) { it.toMap() }) }
            val q = c.query
            when {
                q["passId"] != null -> {
                    val pass = q["passId"].orEmpty()
                    if (account(c)?.get("id") != pass) return@get Reply.error(404, "Pass $pass not found")
                    val host = c.headers["host"] ?: "127.0.0.1"
                    ok(mapOf("url" to "http://$host/makerapp/mssettings/api/app/v1/ralrivel/passes/$pass.pkpass"))
                }
                q["ticketId"] != null && q["seatId"] != null -> {
                    // The ticket detail asks by the pass id (ticketId) and the game id (seatId).
                    val t = passTicket(c, q["ticketId"], q["seatId"]) ?: return@get Reply.notFound("ticket ${q["ticketId"]}")
                    ok(mapOf("status" to status(t), "game" to t["game"]))
                }
                q["ticketId"] != null -> {
                    // A ticket's holder: asked by the game (ticketId) and the pass (personalDataId); the relative
                    // it was given to, else the pass holder.
                    val t = passTicket(c, q["personalDataId"], q["ticketId"]) ?: return@get Reply.notFound("ticket ${q["ticketId"]}")
                    val holder = synchronized(db) { db.ralriVelRelatives[t["id"].toString()] } ?: personalData(q["personalDataId"]).orEmpty()
                    val game = t["game"] as? Map<String, Any?>
                    ok(mapOf("id" to t["id"], "name" to holder["name"], "surname" to holder["surname"],
                        "documentNumber" to holder["documentNumber"], "email" to holder["email"],
                        "phone" to holder["phone"], "gameId" to game?.get("id")?.toString(), "gameName" to game?.get("name"),
                        "gameDate" to game?.get("date"), "image" to t["image"]))
                }
                q["personalDataId"] != null -> personalData(q["personalDataId"])?.let(::ok) ?: Reply.notFound("personal data ${q["personalDataId"]}")
                else -> {
                    val games = tickets(c).mapNotNull { it["game"] }.distinct()
                    ok(mapOf("total" to games.size, "data" to games))
                }
            }
        }
        post("mssettings", base) { c ->
            val q = c.query
            val password = (c.body as? Map<*, *>)?.get("password")
            when {
                password != null -> {
                    // The login sheet's PIN travels as the device id, the password in the form body.
                    val a = account(c)?.takeIf { it["email"] == q["email"] && it["password"] == password && it["pin"] == q["deviceId"] }
                        ?: return@post Reply.error(401, "Wrong e-mail, password or PIN")
                    synchronized(db) { db.ralriVelDevices[a["id"].toString()] = q["deviceId"].orEmpty() }
                    ok(mapOf("id" to a["id"]))
                }
                q["seatId"] != null -> {
                    // Giving a ticket to the club (to sell): the app sends the game as seatId and the pass as code.
                    val t = passTicket(c, q["code"], q["seatId"]) ?: return@post Reply.notFound("ticket ${q["seatId"]}")
                    if (status(t) != "available") return@post Reply.error(409, "Ticket ${t["id"]} is ${status(t)}")
                    synchronized(db) { db.ralriVelStatus[t["id"].toString()] = "transferred_to_club" }
                    ok(mapOf("id" to t["id"], "status" to "transferred_to_club"))
                }
                q["ticketCode"] != null -> {
                    // Recover and resend share a request (the pass as email, the game as ticketCode): a ticket
                    // given to a relative has its e-mail sent again; one given to the club comes back available.
                    val t = passTicket(c, q["email"], q["ticketCode"]) ?: return@post Reply.notFound("ticket ${q["ticketCode"]}")
                    when (status(t)) {
                        "given_to_relative" -> return@post ok(mapOf("id" to t["id"], "email" to synchronized(db) { db.ralriVelRelatives[t["id"].toString()] }?.get("email")))
                        "transferred_to_club" -> synchronized(db) { db.ralriVelStatus[t["id"].toString()] = "available" }
                        else -> return@post Reply.error(409, "Ticket ${t["id"]} is ${status(t)}")
                    }
                    ok(mapOf("id" to t["id"], "status" to status(t)))
                }
                q["transactionId"] != null -> {
                    // Giving a ticket to a relative: the game as transactionId, the pass as ticketId, and the booking
                    // form's fields (name, surname, document, e-mail, phone) in the body's fields in that order.
                    val t = passTicket(c, q["ticketId"], q["transactionId"]) ?: return@post Reply.notFound("ticket ${q["transactionId"]}")
                    if (status(t) != "available") return@post Reply.error(409, "Ticket ${t["id"]} is ${status(t)}")
                    val sent = c.body as? Map<String, Any?> ?: return@post Reply.error(400, "No relative")
                    val relative = listOf("name", "surname", "documentNumber", "email", "phone")
                        .zip(listOf("eventId", "seasonId", "gameId", "packageId", "ticketNumber").map { sent[it]?.toString().orEmpty() }).toMap()
                    if (relative.values.any { it.isBlank() } || !relative.getValue("email").contains('@')) return@post Reply(422, mapOf("message" to "The relative's data and a valid e-mail are required"))
                    synchronized(db) { db.ralriVelRelatives[t["id"].toString()] = relative; db.ralriVelStatus[t["id"].toString()] = "given_to_relative" }
                    ok(mapOf("id" to t["id"], "status" to "given_to_relative"))
                }
                else -> Reply.error(400, "Unknown digital pass request")
            }
        }
        on("PUT", setOf("mssettings"), base) { c ->
            fanSettings(c)?.let { settings ->
                val sent = (c.body as? Map<String, Any?>)?.filterValues { it != null } ?: return@on Reply.error(400, "No settings")
                return@on ok(synchronized(fanSettings) { settings.putAll(sent - "id"); settings.toMap() })
            }
            val pass = c.query["passId"] ?: account(c)?.get("id")?.toString() ?: return@on Reply.notFound("pass")
            // The edit form sends the fields it edits (the others null): they replace the stored ones.
            val sent = (c.body as? Map<String, Any?>)?.filterValues { it != null } ?: return@on Reply.error(400, "No personal data")
            if (sent["email"]?.toString()?.contains('@') != true) {
                // The form reads the refused fields from the body's violations.
                return@on Reply(422, mapOf("violations" to listOf(mapOf("propertyPath" to "email", "message" to "A valid e-mail is required"))))
            }
            val data = personalData(pass).orEmpty() + sent
            synchronized(db) { db.ralriVelPersonalData[pass] = data }
            ok(data)
        }

        // ---------------- msnotifications (push preferences) ----------------
        // The topics come from the data file; each user's switches, the device topics and the
        // guest-to-fan links are kept while the server runs. A topic never set reads as off.
        val userTopics = mutableMapOf<String, MutableMap<String, Boolean>>()
        val deviceTopics = mutableMapOf<String, Boolean>()
        val fanOfGuest = mutableMapOf<String, String>()
        fun topicsOf(user: String) = synchronized(userTopics) { userTopics[fanOfGuest[user] ?: user].orEmpty().toMap() }
        get("msnotifications", "notifications") { _ -> ok(db.all("notifications")) }
        get("msnotifications", "users/{userId}/notifications") { c -> ok(topicsOf(c.p("userId"))) }
        post("msnotifications", "users/{userId}/notifications") { c ->
            val sent = c.body as? Map<String, Any?> ?: return@post Reply.error(400, "No topics")
            val user = c.p("userId")
            synchronized(userTopics) {
                val mine = userTopics.getOrPut(fanOfGuest[user] ?: user) { mutableMapOf() }
                sent.forEach { (topic, on) -> mine[topic] = on == true }
            }
            ok(topicsOf(user))
        }
        on("PUT", setOf("msnotifications"), "topics/{topic}") { c ->
            val on = (c.body as? Map<String, Any?>)?.get("enabled") as? Boolean ?: return@on Reply.error(400, "enabled is required")
            synchronized(userTopics) { deviceTopics[c.p("topic")] = on }
            ok(mapOf("topic" to c.p("topic"), "enabled" to on))
        }
        post("msnotifications", "users/{guestId}/fan") { c ->
            val fan = (c.body as? Map<String, Any?>)?.get("fanId")?.toString()?.takeIf { it.isNotBlank() }
                ?: return@post Reply.error(400, "fanId is required")
            synchronized(userTopics) {
                userTopics[c.p("guestId")]?.let { userTopics.getOrPut(fan) { mutableMapOf() }.putAll(it) }
                fanOfGuest[c.p("guestId")] = fan
            }
            ok(mapOf("guestId" to c.p("guestId"), "fanId" to fan))
        }
    }

    private fun signInStandIn(service: String) {
        for (method in listOf("GET", "POST", "PUT", "DELETE")) {
            table += Route(method, setOf(service), listOf("*"), { Reply.error(401, "Sign-in is not available on the local content server") })
        }
    }

    private fun skeleton(c: Call, edition: Map<String, Any?>?): Reply {
        edition ?: return Reply.notFound("edition")
        val weeks = Listing.sort(db.all("gameweeks", c.sport).filter { it.has("edition", edition["id"].toString()) }, "week")
        return ok(mapOf("season" to edition["season"], "edition" to edition, "competition" to edition["competition"],
            "rounds" to weeks.mapNotNull { it["round"] as? Map<String, Any?> }.distinct().map { round ->
                val mine = weeks.filter { (it["round"] as? Map<*, *>)?.get("id") == round["id"] }
                round + mapOf("gameweeks" to mine, "currentGameweek" to mine.firstOrNull { it["current"] == true })
            },
            "currentGameweek" to weeks.firstOrNull { it["current"] == true }))
    }
}
