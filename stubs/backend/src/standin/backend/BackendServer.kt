// Backend stand-in: an in-process HTTP server answering the app's Retrofit APIs from its catalogue file.
package standin.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Binds 127.0.0.1 on [port] (0: a free one) and serves the paths AppModule puts under one backend
 * root ([rootUrl], given to the app as the jalmebex.backend property): baseUrl api/, masterUrl
 * master/, tokenUrl the root itself, playbackProxyUrl playback/, playerProxyUrl player/, trackUrl
 * track/, uNextLoginToken login-token/, migrationMessages [migrationMessagesUrl]. Requests are
 * handled one at a time (under the server's lock), so the state needs no other locking; several
 * requests are served at once, so a held one ([holdStreams]) keeps no other waiting.
 */
class BackendServer @JvmOverloads constructor(port: Int = 0, catalogueJson: String = defaultCatalogue()) {
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    val port: Int get() = http.address.port
    val rootUrl: String = "http://127.0.0.1:${http.address.port}/"
    val migrationMessagesUrl: String get() = rootUrl + "migration/messages.json"

    @Suppress("UNCHECKED_CAST")
    private val data = expandTemplates(Json.parse(catalogueJson), rootUrl, System.currentTimeMillis()) as Obj
    private val catalogue = Catalogue(data)
    private val users = Users(data) { System.currentTimeMillis() }
    private val received = mutableListOf<Map<String, String>>()
    private var executor: ExecutorService? = null
    private val routes: List<Route> = routes()

    fun start(): BackendServer = apply {
        http.createContext("/") { exchange -> serve(exchange) }
        executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        http.executor = executor
        http.start()
    }

    fun stop() {
        http.stop(0)
        executor?.shutdownNow()
    }

    /** Test hook only: while set, every request is answered 503, as a backend that is down answers behind its gateway. */
    @Volatile var unavailable = false

    /** Test hook only: while set, log uploads (track/upload/) are answered 500, as a failing upload endpoint answers. */
    @Volatile var refuseUploads = false

    /** Test hook only: while set, stream files (streams/) are held back until it is cleared, as a slow network holds them; other requests are served meanwhile. */
    @Volatile var holdStreams = false

    /** Test hook only: the most items one page holds, whatever limit is asked (null: as asked). */
    @Volatile var pageLimit: Int? = null

    /** Test hook only: marks the account as having paid (subscription and rentals) or not. */
    fun setPaid(accountId: Int, paid: Boolean) = synchronized(this) {
        users.accounts[accountId]!!.paidSince = if (paid) System.currentTimeMillis() else null
    }

    /** Test hook only: a one-time sign-in token for the account, as another signed-in device publishes it. */
    fun publishOnetimeToken(accountId: Int): String = synchronized(this) { users.publishOnetime(accountId) }

    /** Test hook only: the migration messages served from now on (a JSON object in the catalogue's form). */
    @Suppress("UNCHECKED_CAST")
    fun setMigrationMessages(json: String) = synchronized(this) {
        catalogue.migrationMessages.run { clear(); putAll(Json.parse(json) as Obj) }
    }

    /** Test hook only: the master's close_mode from now on (a JSON object in the catalogue's form; {days_ago:N} allowed). */
    fun setCloseMode(json: String) = synchronized(this) {
        catalogue.master["close_mode"] = expandTemplates(Json.parse(json), rootUrl, System.currentTimeMillis())
    }

    /** Test hook only: adds a meta (a JSON object as the catalogue file writes one), or replaces the one with its meta_id. */
    fun putMeta(json: String) = synchronized(this) {
        val meta = expandTemplates(Json.parse(json), rootUrl, System.currentTimeMillis()) as Obj
        catalogue.metas[meta.int("meta_id")!!] = meta
    }

    /** Lets every issued access token run out, as if their lifetime had passed. */
    fun expireAccessTokens() = synchronized(this) { users.expireAll() }

    /** Query maps received on beacon and track, oldest first, each with its "path"; log uploads give "file" and "bytes". */
    fun receivedBeacons(): List<Map<String, String>> = synchronized(this) { received.toList() }

    // ---- plumbing ----

    private class Req(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: Obj, val size: Int) {
        fun header(name: String): String? = headers[name.lowercase()]
    }

    private class Route(val method: String, pattern: String, val handle: (Req, List<String>) -> Any?) {
        val regex = Regex(pattern)
    }

    private class ApiError(val status: Int, val body: Any?) : RuntimeException()

    private object NoContent

    private class Raw(val contentType: String, val bytes: ByteArray)

    private fun serve(exchange: HttpExchange) {
        var status = 200
        val result: Any? = try {
            if (unavailable) throw ApiError(503, error(503, "service_unavailable", "the backend is down"))
            val req = read(exchange)
            while (holdStreams && req.path.startsWith("streams/")) Thread.sleep(20)
            val matches = routes.mapNotNull { r -> r.regex.matchEntire(req.path)?.let { r to it.groupValues.drop(1) } }
            val hit = matches.firstOrNull { it.first.method == req.method }
            when {
                hit != null -> synchronized(this) { hit.first.handle(req, hit.second) }
                matches.isNotEmpty() -> throw ApiError(405, error(405, "method_not_allowed", "${req.method} not allowed"))
                else -> throw notFound(req.path)
            }
        } catch (e: ApiError) {
            status = e.status
            e.body
        } catch (e: Exception) {
            status = 500
            error(500, "internal_error", e.toString())
        }
        if (result === NoContent) {
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
            return
        }
        if (result is Raw) {
            exchange.responseHeaders.add("Content-Type", result.contentType)
            exchange.sendResponseHeaders(status, result.bytes.size.toLong())
            exchange.responseBody.use { it.write(result.bytes) }
            return
        }
        val bytes = Json.write(result ?: LinkedHashMap<String, Any?>()).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun read(exchange: HttpExchange): Req {
        val uri = exchange.requestURI
        val query = LinkedHashMap<String, String>()
        uri.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach { pair ->
            val i = pair.indexOf('=')
            val k = if (i < 0) pair else pair.substring(0, i)
            query[URLDecoder.decode(k, "UTF-8")] = if (i < 0) "" else URLDecoder.decode(pair.substring(i + 1), "UTF-8")
        }
        val headers = exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to (v.firstOrNull() ?: "") }
        val bytes = exchange.requestBody.use { it.readBytes() }
        val text = if (headers["content-type"].orEmpty().contains("x-compress")) "" else String(bytes, Charsets.UTF_8)
        @Suppress("UNCHECKED_CAST")
        val body = if (text.isBlank()) LinkedHashMap() else (runCatching { Json.parse(text) }.getOrNull() as? Obj
            ?: throw badRequest("the body is not a JSON object"))
        return Req(exchange.requestMethod, uri.rawPath.trimStart('/').split('/').joinToString("/") { URLDecoder.decode(it, "UTF-8") }, query, headers, body, bytes.size)
    }

    private fun error(status: Int, type: String, message: String, code: Int = status) =
        linkedMapOf<String, Any?>("error" to linkedMapOf("type" to type, "message" to message, "code" to code))

    private fun notFound(what: String) = ApiError(404, error(404, "not_found", "$what not found"))
    private fun badRequest(message: String) = ApiError(400, error(400, "invalid_request", message, 1000))
    private fun invalidGrant(type: String?) = ApiError(400, linkedMapOf("message" to "invalid_grant", "result" to false, "type" to type))
    private fun invalidToken(message: String) = ApiError(401, error(401, "invalid_token", message, 2))
    private fun notViewingRights() = ApiError(403, error(403, "not_viewing_rights", "no right to view this title", 2056))

    /** The account behind the Bearer token; a missing header is 2041, a bad or expired token 2 (the app refreshes then). */
    private fun account(req: Req, required: Boolean = true): Account? {
        val rec = tokenRecord(req) ?: if (required) throw ApiError(401, error(401, "unauthorized", "login required", 2041)) else return null
        if (!users.isLive(rec)) throw invalidToken("the access token has expired")
        return users.accounts[rec.accountId]
    }

    private fun tokenRecord(req: Req): TokenRecord? {
        val token = req.header("Authorization")?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        return users.token(token) ?: throw invalidToken("the access token is invalid")
    }

    /** The profile a user_id names; 0 or none means the account's own profile. */
    private fun profileId(account: Account, raw: Int?): Int {
        if (raw == null || raw == 0) return account.id
        if (account.profiles.none { it.int("id") == raw }) throw ApiError(403, error(403, "forbidden", "profile $raw is not of this account", 1003))
        return raw
    }

    /** The JSON search query the app sends in q. */
    private fun qOf(req: Req): Obj = req.query.str("q")?.let { runCatching { Json.parse(it) }.getOrNull() as? Obj ?: throw badRequest("q is not a JSON object") }
        ?: LinkedHashMap()

    private fun meta(id: Int): Obj = catalogue.metas[id] ?: throw notFound("meta $id")

    private fun reviewScore(metaId: Int): Double? {
        val scores = users.allStates().mapNotNull { it.reviews[metaId]?.score }
        return if (scores.isEmpty()) null else Math.round(scores.average() * 10) / 10.0
    }

    private fun metaOut(m: Map<String, Any?>) = catalogue.metaOut(m, reviewScore(m.int("meta_id")!!))

    private fun metaOut(id: Int): Obj? = catalogue.metas[id]?.let { metaOut(it) }

    /** Page by last_evaluated_key (an offset this server hands out) or by page and limit. */
    private fun <T> paged(items: List<T>, q: Map<String, Any?>, defaultLimit: Int = 20): Pair<List<T>, String?> {
        val limit = (q.int("limit")?.takeIf { it > 0 } ?: defaultLimit).coerceAtMost(pageLimit ?: Int.MAX_VALUE)
        val start = q.str("last_evaluated_key")?.toIntOrNull() ?: (((q.int("page") ?: 1).coerceAtLeast(1) - 1) * limit)
        val slice = items.drop(start).take(limit)
        return slice to (start + slice.size).takeIf { it < items.size }?.toString()
    }

    private fun withCount(out: Obj, q: Map<String, Any?>, total: Int): Obj = out.also { if (q.bool("with_total_count") == true) it["total_count"] = total }

    private fun now() = System.currentTimeMillis()

    private fun requestId() = UUID.randomUUID().toString()

    // ---- entitlement ----

    private fun rightsUnder(m: Map<String, Any?>): List<Obj> =
        catalogue.episodesUnder(m.int("meta_id")!!).flatMap { catalogue.rightsOf(it) }.distinctBy { it.int("right_id") }

    private fun entitlementFor(account: Account?, m: Map<String, Any?>): Obj? =
        catalogue.rightsOf(m).firstNotNullOfOrNull { users.entitlement(account, it) }

    /** When the account got a title through a right of kind [by] (any paid kind when null). */
    private fun entitledAt(account: Account?, m: Map<String, Any?>, by: String?): Long? =
        rightsUnder(m).filter { r -> if (by == null) r.str("_kind") != "free" else r.str("_kind") == by }
            .mapNotNull { users.entitlement(account, it)?.get("_since") as? Long }.maxOrNull()

    // ---- palettes ----

    private fun objectOut(ref: Map<String, Any?>): Obj? {
        ref.int("meta_id")?.let { catalogue.metas[it] }?.let { m ->
            return linkedMapOf("id" to m.int("meta_id"), "type" to "meta", "name" to m.str("name"), "header" to m.str("header"),
                "description" to m.str("description"), "meta" to metaOut(m))
        }
        ref.int("advertising_id")?.let { catalogue.advertisings[it] }?.let { a ->
            return linkedMapOf("id" to a.int("advertising_id"), "type" to "advertising", "name" to a.str("name"),
                "description" to a.str("description"), "advertising" to a.public())
        }
        return null
    }

    private fun objectsOf(p: Map<String, Any?>): List<Obj> =
        (p.list("objects") ?: emptyList()).mapNotNull { @Suppress("UNCHECKED_CAST") objectOut(it as Map<String, Any?>) }

    private fun paletteOut(p: Map<String, Any?>, objectsLimit: Int?, withObjects: Boolean = true): Obj {
        val out = p.public()
        out.remove("objects")
        if (withObjects) {
            val objects = objectsOf(p)
            out["objects"] = if (objectsLimit != null && objectsLimit > 0) objects.take(objectsLimit) else objects
            out["total_count"] = objects.size
        }
        return out
    }

    private fun palette(key: String?): Obj = catalogue.palettes[key]
        ?: catalogue.palettes.values.firstOrNull { it.str("palette_id") == key } ?: throw notFound("palette $key")

    // ---- the routes, one per endpoint the app calls ----

    private fun routes(): List<Route> = listOf(
        Route("GET", "master/android_renewal\\.json") { _, _ -> catalogue.master },
        Route("GET", "api/apps/(\\d+)/config_renewal\\.json") { _, g -> catalogue.appsConfig.obj(g[0]) ?: throw notFound("config of app ${g[0]}") },
        Route("GET", "migration/messages\\.json") { _, _ -> catalogue.migrationMessages },
        Route("GET", "api/utils/time_check") { _, _ -> now().let { linkedMapOf("t" to formatDate(it), "time" to it / 1000) } },
        Route("GET", "track/beacon") { req, _ -> received.add(req.query + ("path" to "beacon")); linkedMapOf<String, Any?>() },
        Route("GET", "track/track") { req, _ -> received.add(req.query + ("path" to "track")); linkedMapOf<String, Any?>() },
        // The offline log tracker posts each archived log file to localTrackUploadUrl + its name.
        Route("POST", "track/upload/([^/]+)") { req, g ->
            if (refuseUploads) throw ApiError(500, error(500, "upload_failed", "the upload is refused"))
            received.add(mapOf("path" to "upload", "file" to g[0], "bytes" to req.size.toString())); linkedMapOf<String, Any?>()
        },

        // catalogue
        Route("GET", "api/canvases") { req, _ -> canvas(req) },
        Route("GET", "api/palettes") { req, _ ->
            val p = palette(req.query.str("id_or_key") ?: throw badRequest("id_or_key is required"))
            linkedMapOf("palettes" to listOf(paletteOut(p, req.query.int("objects_limit"))), "request_id" to requestId())
        },
        Route("GET", "api/palettes/([^/]+)") { req, g -> paletteOut(palette(g[0]), req.query.int("objects_limit")) },
        Route("GET", "api/palettes/([^/]+)/objects") { req, g ->
            val objects = objectsOf(palette(g[0]))
            val (slice, _) = paged(objects, req.query)
            withCount(linkedMapOf("objects" to slice), req.query, objects.size)
        },
        Route("GET", "api/advertisings/(\\d+)") { _, g -> catalogue.advertisings[g[0].toInt()]?.public() ?: throw notFound("advertising ${g[0]}") },
        Route("GET", "api/link_sets/([^/]+)") { _, g ->
            val links = catalogue.linkSets[g[0]] ?: throw notFound("link set ${g[0]}")
            val now = now()
            linkedMapOf("links" to links.filter { l ->
                (parseDate(l.str("validity_start_at")) ?: 0) <= now && (parseDate(l.str("validity_end_at")) ?: Long.MAX_VALUE) > now
            }, "request_id" to requestId())
        },
        Route("GET", "api/attribute_sets/([^/]+)") { req, g ->
            account(req, required = false)
            val ids = catalogue.attributeSets[g[0]] ?: throw notFound("attribute set ${g[0]}")
            linkedMapOf("attributes" to ids.mapNotNull { catalogue.attributes[it] }.map { catalogue.attributeOut(it) }, "request_id" to requestId())
        },
        Route("GET", "api/attributes/dsearch") { req, _ ->
            val q = qOf(req)
            val found = catalogue.searchAttributes(q, req.query.str("keyword"))
            val (slice, _) = paged(found, req.query)
            withCount(linkedMapOf("attributes" to slice.map { catalogue.attributeOut(it) }, "request_id" to requestId()), req.query, found.size)
        },
        Route("GET", "api/attributes/(\\d+)") { _, g -> catalogue.attributes[g[0].toInt()]?.let { catalogue.attributeOut(it) } ?: throw notFound("attribute ${g[0]}") },
        Route("GET", "api/metas/dsearch") { req, _ -> dsearch(req) },
        Route("GET", "api/metas/(\\d+)") { _, g -> metaOut(meta(g[0].toInt())) },
        Route("GET", "api/metas/(\\d+)/children") { req, g -> children(req, g[0].toInt()) },
        Route("GET", "api/metas/(\\d+)/parents") { _, g ->
            linkedMapOf("metas" to catalogue.ancestors(meta(g[0].toInt()).int("meta_id")!!).map { p ->
                metaOut(p).also { out ->
                    out["seasons"] = catalogue.children(p.int("meta_id")!!).filter { it.int("schema_id") == Catalogue.SCHEMA_SEASON }
                        .map { linkedMapOf("id" to it.int("meta_id"), "name" to it.str("name")) }
                }
            })
        },
        Route("GET", "api/metas/(\\d+)/rights") { _, g -> linkedMapOf("rights" to rightsUnder(meta(g[0].toInt())).map { catalogue.rightOut(it) }) },
        Route("GET", "api/metas/(\\d+)/medias") { _, g ->
            val m = meta(g[0].toInt())
            linkedMapOf("medias" to listOfNotNull(m.obj("_media")?.let {
                linkedMapOf("media_id" to it.int("media_id"), "name" to it.str("name"), "thumbnail_url" to m.str("thumbnail"))
            }))
        },
        Route("GET", "api/metas/(\\d+)/next") { _, g -> nextEpisode(g[0].toInt())?.let { metaOut(it) } ?: NoContent },
        Route("POST", "api/rights/(\\d+)/is_entitled") { req, g ->
            val right = catalogue.rights[g[0].toInt()] ?: throw notFound("right ${g[0]}")
            val e = users.entitlement(account(req, required = false), right)
            linkedMapOf("is_entitled" to (e != null), "entitlement" to e?.public(), "request_id" to requestId())
        },
        Route("GET", "api/recommend/metas") { req, _ -> recommend(req, null) },
        Route("GET", "api/recommend/metas/key") { req, _ -> recommend(req, req.query.str("recommend_key") ?: throw badRequest("recommend_key is required")) },

        // sign-in and tokens
        Route("POST", "api/users/auth") { req, _ ->
            val account = users.accounts.values.firstOrNull { it.mail != null && it.mail == req.body.str("mail_address") && it.password == req.body.str("password") }
                ?: throw ApiError(401, error(401, "invalid_credential", "The mail address or password is wrong.", 10000))
            users.tokenOut(users.issue(account.id))
        },
        Route("POST", "api/users/auth/google") { req, _ -> googleLogin(req) },
        Route("POST", "api/users/auth/google/connect") { req, _ ->
            val account = account(req)!!
            val google = req.body.str("user_access_token") ?: throw badRequest("user_access_token is required")
            if (users.accounts.values.any { it !== account && google in it.googleIds }) {
                throw ApiError(400, error(400, "already_connected", "this Google account is connected to another user", 1010))
            }
            account.googleIds.add(google)
            linkedMapOf<String, Any?>()
        },
        Route("POST", "api/users/auth/google/check") { req, _ ->
            val google = req.body.str("user_access_token")
            linkedMapOf("result" to users.accounts.values.any { google in it.googleIds })
        },
        Route("POST", "api/users/logout") { req, _ ->
            val rec = tokenRecord(req) ?: throw ApiError(401, error(401, "unauthorized", "login required", 2041))
            account(req)
            if (req.body.bool("with_all_device") == true) users.revokeAll(rec.accountId) else users.revoke(rec)
            linkedMapOf<String, Any?>()
        },
        Route("POST", "token/refresh") { req, _ ->
            val rec = users.refresh(req.body.str("refresh_token").orEmpty()) ?: throw invalidGrant(null)
            users.tokenOut(rec)
        },
        Route("POST", "token/check") { req, _ ->
            val account = account(req)!!
            linkedMapOf("result" to true, "token_id" to account.id, "status" to "valid")
        },
        Route("POST", "onetime-token/publish") { req, _ ->
            val account = account(req)!!
            linkedMapOf("status" to "success", "onetime_token" to users.publishOnetime(account.id), "expires_in" to Users.ONETIME_SECONDS)
        },
        Route("POST", "onetime-token/check") { req, _ ->
            val accountId = users.useOnetime(req.body.str("onetime_token").orEmpty())
                ?: throw ApiError(400, error(400, "invalid_onetime_token", "the one-time token is unknown or used", 1020))
            users.tokenOut(users.issue(accountId)).also { it["session_token"] = UUID.randomUUID().toString() }
        },

        // the signed-in user
        Route("GET", "api/users/me") { req, _ ->
            val account = account(req)!!
            linkedMapOf("id" to account.id, "request_id" to requestId(), "user" to account.data.obj("user")?.public(),
                "profiles" to if (req.query.bool("with_profiles") == true) account.profiles.map { it.public() } else null)
        },
        Route("POST", "api/users/access_histories/add") { req, _ -> account(req)!!.accessCount++; linkedMapOf<String, Any?>() },
        Route("GET", "api/users/entitlements") { req, _ ->
            val account = account(req)!!
            linkedMapOf("entitlements" to req.query.ints("right_id").mapNotNull { catalogue.rights[it] }
                .mapNotNull { users.entitlement(account, it) }.filter { it["entitled_by"] != "free" }.map { it.public() })
        },
        Route("GET", "api/users/favorites") { req, _ -> favorites(req) },
        Route("POST", "api/users/favorites/add") { req, _ ->
            val account = account(req)!!
            val state = users.state(profileId(account, req.body.int("user_id")))
            val id = req.body.int("model_id") ?: throw badRequest("model_id is required")
            meta(id)
            val now = now()
            state.favorites.getOrPut(id) { ProfileState.Favorite(id, now, now) }.updatedAt = now
            linkedMapOf<String, Any?>()
        },
        Route("POST", "api/users/favorites/delete") { req, _ ->
            val account = account(req)!!
            val state = users.state(profileId(account, req.body.int("user_id")))
            req.body.ints("model_id").forEach { state.favorites.remove(it) }
            linkedMapOf<String, Any?>()
        },
        Route("GET", "api/users/viewing_bookmarks") { req, _ -> bookmarks(req) },
        Route("POST", "api/users/viewing_bookmarks/add") { req, _ ->
            val account = account(req)!!
            val state = users.state(profileId(account, req.body.int("user_id")))
            val episode = req.body.int("bookmark_meta_id") ?: throw badRequest("bookmark_meta_id is required")
            meta(episode)
            val ids = req.body.ints("meta_id").ifEmpty { listOf(episode) }
            // A newer bookmark of the same title or season replaces the older one.
            state.bookmarks.removeAll { b -> b.metaIds.any { it in ids } }
            state.bookmarks.add(ProfileState.Bookmark(ids, episode, req.body.int("position") ?: 0, now()))
            linkedMapOf<String, Any?>()
        },
        Route("POST", "api/users/viewing_bookmarks/delete") { req, _ ->
            val account = account(req)!!
            val state = users.state(profileId(account, req.body.int("user_id")))
            val ids = req.body.ints("meta_id")
            state.bookmarks.removeAll { b -> b.bookmarkMetaId in ids || b.metaIds.any { it in ids } }
            linkedMapOf<String, Any?>()
        },
        Route("GET", "api/users/viewing_histories") { req, _ -> histories(req) },
        Route("POST", "api/users/viewing_histories/add") { req, _ ->
            val account = account(req)!!
            val state = users.state(profileId(account, req.body.int("user_id")))
            val metaId = req.body.int("meta_id") ?: throw badRequest("meta_id is required")
            meta(metaId)
            val grouped = req.body.int("grouped_meta_id") ?: metaId
            state.histories.remove(grouped)
            state.histories[grouped] = ProfileState.History(grouped, metaId, req.body.int("resume_point") ?: 0,
                req.body.bool("reach_to_end_flag") == true, now())
            linkedMapOf<String, Any?>()
        },
        Route("POST", "api/users/viewing_histories/delete") { req, _ ->
            val account = account(req)!!
            val state = users.state(profileId(account, req.body.int("user_id")))
            val ids = req.body.ints("meta_id")
            state.histories.values.removeAll { it.groupedMetaId in ids || it.metaId in ids }
            linkedMapOf<String, Any?>()
        },
        Route("GET", "api/meta_reviews") { req, _ ->
            val account = account(req)!!
            val state = users.state(profileId(account, req.query.int("user_id")))
            val reviews = req.query.int("meta_id")?.let { id -> listOfNotNull(state.reviews[id]) } ?: state.reviews.values.toList()
            linkedMapOf("meta_reviews" to reviews.map { linkedMapOf("score" to it.score, "updated_at" to formatDate(it.updatedAt)) },
                "total_count" to reviews.size)
        },
        Route("POST", "api/meta_reviews/regist") { req, _ ->
            val account = account(req)!!
            val state = users.state(profileId(account, req.body.int("user_id")))
            val metaId = req.body.int("meta_id") ?: throw badRequest("meta_id is required")
            meta(metaId)
            val score = req.body.int("score")?.takeIf { it in 1..5 } ?: throw badRequest("score must be 1 to 5")
            state.reviews[metaId] = ProfileState.Review(score, now())
            linkedMapOf<String, Any?>()
        },

        // playback
        Route("POST", "api/playback/auth") { req, _ -> playbackAuth(req) },
        Route("POST", "api/playback/reauth") { req, _ ->
            val account = account(req, required = false)
            val session = openSession(req.body.str("playback_session_id"), account)
            session.validUntil = now() + PLAYBACK_SECONDS * 1000L
            linkedMapOf("playback_session_id" to session.id, "playback_validity_end_at" to formatDate(session.validUntil))
        },
        Route("GET", "api/playback/resume_point") { req, _ ->
            val account = account(req)!!
            val state = users.state(profileId(account, req.query.int("user_id")))
            linkedMapOf("resume_point" to resumePoint(state, req.query.int("meta_id")))
        },
        Route("POST", "playback/session/check") { req, _ ->
            openSession(req.header("X-Playback-Session-Id"), account(req, required = false))
            linkedMapOf("result" to true)
        },
        Route("POST", "playback/session/close") { req, _ ->
            openSession(req.header("X-Playback-Session-Id"), account(req, required = false)).open = false
            linkedMapOf("result" to true)
        },
        Route("GET", "playback/session/open/v1/merchants/([^/]+)/medias/([^/]+)") { req, g ->
            val session = openSession(req.header("X-Playback-Session-Id"), account(req, required = false))
            if (session.media.str("ovp_video_id") != g[1]) throw notFound("media ${g[1]} in this session")
            linkedMapOf(
                "id" to g[1], "project_id" to g[0], "ref_id" to session.media.str("media_id"), "profile" to "default",
                "sources" to sourcesOf(g[1]),
                "tracks" to if (session.media["_subtitles"] == true) listOf(linkedMapOf("id" to "ja", "label" to "日本語", "kind" to "subtitles",
                    "srclang" to "ja", "src" to "${rootUrl}streams/${g[1]}/ja.vtt")) else emptyList<Any>(),
                "metrics" to linkedMapOf("host" to rootUrl, "session" to session.id, "session_expire" to session.validUntil,
                    "ping_time" to 30, "session_max_age" to PLAYBACK_SECONDS),
            )
        },
        // The video catalog SDK's lookup, for medias on an OVP outside the config's streaks_ovp_ids.
        Route("GET", "player/playback/v1/accounts/([^/]+)/videos/([^/]+)") { req, g ->
            val session = openSession(req.header("X-Playback-Session-Id"), account(req, required = false))
            if (session.media.str("ovp_video_id") != g[1]) throw notFound("video ${g[1]} in this session")
            linkedMapOf("id" to g[1], "account_id" to g[0], "name" to session.media.str("name"), "sources" to sourcesOf(g[1]))
        },

        // the Japanese subtitles of a media marked "_subtitles" (one cue over the whole timeline)
        Route("GET", "streams/([^/]+)/ja\\.vtt") { _, _ ->
            Raw("text/vtt", "WEBVTT\n\n00:00:00.000 --> 00:30:00.000\nThe keeper lights the lamp.\n".toByteArray())
        },
        // the stream file a playback media's source points at (a small DASH manifest per known video)
        Route("GET", "streams/([^/]+)/manifest.mpd") { _, g ->
            catalogue.metas.values.firstOrNull { it.obj("_media")?.str("ovp_video_id") == g[0] } ?: throw notFound("stream ${g[0]}")
            // This manifest holds one empty Period with no AdaptationSet or segments, so a DASH
            // player finds no track in it to play. A DASH manifest for a real video lists its
            // representations and their segments.
            Raw("application/dash+xml", ("<?xml version=\"1.0\"?>\n<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" " +
                "mediaPresentationDuration=\"PT30M\"><Period id=\"${g[0]}\"/></MPD>\n").toByteArray())
        },
        // the catalogue's images (images/<kind>/<id>.png, a title's also <id>_tall / <id>_main): one placeholder PNG per kind
        Route("GET", "images/([a-z]+)/\\d+(_tall|_main)?\\.png") { _, g ->
            Raw("image/png", BackendServer::class.java.getResourceAsStream("/standin/backend/images/${g[0]}${g[1]}.png")?.use { it.readBytes() }
                ?: throw notFound("image kind ${g[0]}${g[1]}"))
        },

        // downloads
        Route("POST", "api/download/auth") { req, _ -> downloadAuth(req, create = true) },
        Route("POST", "api/download/check_availability") { req, _ -> downloadAuth(req, create = false) },
        Route("POST", "api/download/notify") { req, _ -> downloadNotify(req) },
        Route("GET", "api/download/sessions") { req, _ ->
            val account = account(req)!!
            val device = req.query.int("user_device_id")?.takeIf { it != 0 }
            linkedMapOf("download_sessions" to users.downloadSessions.values.filter { s ->
                s.accountId == account.id && (device == null || s.userDeviceId == device) &&
                    !(req.query.bool("without_hangup") == true && s.status == "deleted")
            }.map { it.out() })
        },

        // account moving
        Route("GET", "api/subscriptions") { req, _ ->
            val account = account(req)!!
            val statuses = req.query.str("status")?.split(',')?.map { it.trim() }
            val subs = listOfNotNull(account.paidSince?.let { since ->
                linkedMapOf("status" to "contracted", "start_at" to formatDate(since), "payment_method_id" to 1,
                    "payment_instrument" to linkedMapOf("payment_method" to linkedMapOf("pay_method" to "credit_card")))
            }).filter { statuses == null || it["status"] in statuses }
            linkedMapOf("subscriptions" to subs)
        },
        Route("POST", "api/migration/oauth") { req, _ ->
            val account = account(req)!!
            val token = UUID.randomUUID().toString()
            users.oauthTokens[token] = account.id
            linkedMapOf("token" to token, "request_id" to requestId())
        },
        Route("GET", "login-token/token") { req, _ ->
            if (users.oauthTokens.remove(req.query.str("jws").orEmpty()) == null) linkedMapOf("errorCode" to "INVALID_JWS")
            else linkedMapOf("accessToken" to UUID.randomUUID().toString(), "refreshToken" to UUID.randomUUID().toString(),
                "userToken" to UUID.randomUUID().toString(), "securityToken" to UUID.randomUUID().toString())
        },
    )

    // ---- handlers too long for the table ----

    private fun canvas(req: Req): Obj {
        val key = req.query.str("id_or_key") ?: throw badRequest("id_or_key is required")
        val c = catalogue.canvases.firstOrNull { it.str("id_key") == key || it.str("canvas_id") == key } ?: throw notFound("canvas $key")
        val device = req.query.int("device_code")
        val out = c.public()
        out["request_id"] = requestId()
        out["structure"] = (c.list("structure") ?: emptyList()).map { @Suppress("UNCHECKED_CAST") (it as Obj) }
            .filter { s -> device == null || s.ints("publish_device_rule").let { it.isEmpty() || device in it } }
            .map { s -> s.public().also { o -> o["palette"] = catalogue.palettes[s.str("palette")]?.let { paletteOut(it, null, withObjects = false) } } }
        return out
    }

    private fun dsearch(req: Req): Obj {
        val q = qOf(req)
        // The home palettes ask is_entitled without a token; nothing paid is entitled then.
        val account = account(req, required = false)
        val found = catalogue.search(q, req.query.str("keyword")) { m, by -> entitledAt(account, m, by) }
        val paging = LinkedHashMap<String, Any?>(q).apply { putAll(req.query) }
        val (slice, _) = paged(found, paging)
        val metas = slice.map { m ->
            metaOut(m).also { out ->
                if (req.query.bool("with_right_metas") == true) out["right_metas"] = rightsUnder(m).map { linkedMapOf("right_id" to it.int("right_id")) }
            }
        }
        return withCount(linkedMapOf("metas" to metas, "request_id" to requestId()), req.query, found.size)
    }

    private fun children(req: Req, id: Int): Obj {
        val m = meta(id)
        val hierarchy = req.query.str("hierarchy_type")?.let { key ->
            (m.list("hierarchy_types") ?: emptyList()).filterIsInstance<Map<String, Any?>>().firstOrNull { it.str("key") == key }
                ?: throw notFound("hierarchy $key of meta $id")
        }
        var kids = hierarchy?.ints("season_ids")?.flatMap { catalogue.children(it) } ?: catalogue.children(id)
        val desc = req.query.str("order") == "desc"
        kids = when (req.query.str("sort")) {
            "delivery_start_at" -> kids.sortedBy { it.str("delivery_start_at") ?: "" }.let { if (desc) it.reversed() else it }
            "play_count" -> kids.sortedByDescending { it.obj("_user_count")?.int("weekly") ?: 0 }
            else -> if (desc) kids.reversed() else kids
        }
        val (slice, _) = paged(kids, req.query)
        return withCount(linkedMapOf("metas" to slice.map { metaOut(it) }), req.query, kids.size)
    }

    /** The next playable meta after an episode in its title, or a title's first one. */
    private fun nextEpisode(id: Int): Obj? {
        val m = meta(id)
        if (m.obj("_media") == null) return catalogue.episodesUnder(id).firstOrNull()
        val episodes = catalogue.titleOf(id)?.let { catalogue.episodesUnder(it.int("meta_id")!!) } ?: return null
        return episodes.getOrNull(episodes.indexOfFirst { it.int("meta_id") == id } + 1)
    }

    /**
     * Titles sharing genres with what the profile watched, most shared genres first, then the
     * weekly ranking; with a recommend_key, only those related to the last watched title.
     */
    private fun recommend(req: Req, key: String?): Obj {
        val account = account(req, required = false)
        val state = account?.let { users.state(profileId(it, req.query.int("user_id"))) }
        val watched = state?.histories?.values?.sortedByDescending { it.updatedAt }
            ?.mapNotNull { catalogue.titleOf(it.metaId) }?.distinctBy { it.int("meta_id") } ?: emptyList()
        val basis = if (key == null) watched else {
            if (key != RELATED_KEY) throw notFound("recommend key $key")
            watched.take(1)
        }
        val genres = basis.flatMap { t -> (t.list("genres") ?: emptyList()).mapNotNull { (it as? Map<*, *>)?.get("id") } }.toSet()
        val watchedIds = watched.map { it.int("meta_id") }.toSet()
        val candidates = catalogue.metas.values.filter { catalogue.isTitle(it) && it.int("meta_id") !in watchedIds }
            .map { t -> t to (t.list("genres") ?: emptyList()).count { (it as? Map<*, *>)?.get("id") in genres } }
            .filter { (_, shared) -> key == null && basis.isEmpty() || shared > 0 }
            .sortedWith(compareByDescending<Pair<Obj, Int>> { it.second }.thenByDescending { it.first.obj("_user_count")?.int("weekly") ?: 0 })
            .map { it.first }
        val (slice, _) = paged(candidates, req.query)
        val name = if (key == null) "Recommended for you" else basis.firstOrNull()?.let { "Because you watched ${it.str("name")}" }
        return withCount(linkedMapOf("name" to name, "metas" to slice.map { metaOut(it) }), req.query, candidates.size)
    }

    private fun googleLogin(req: Req): Obj {
        val google = req.body.str("user_access_token")?.takeIf { it.isNotEmpty() } ?: throw badRequest("user_access_token is required")
        val account = users.accounts.values.firstOrNull { google in it.googleIds }
            ?: if (req.body.bool("with_user_create") == true) newGoogleAccount(google)
            else throw ApiError(401, error(401, "invalid_credential", "no user is connected to this Google account", 10000))
        return users.tokenOut(users.issue(account.id)).also { it["user"] = account.data.obj("user")?.public() }
    }

    private fun newGoogleAccount(google: String): Account {
        val id = users.newId()
        val user = linkedMapOf<String, Any?>("id" to id, "display_name" to "New user", "type" to "account", "status" to 1, "created_at" to formatDate(now()))
        val profile = linkedMapOf<String, Any?>("id" to id, "display_name" to "New user", "type" to "account", "parent_id" to id, "status" to 1)
        val account = Account(linkedMapOf("id" to id, "user" to user, "profiles" to mutableListOf<Any?>(profile)))
        account.googleIds.add(google)
        users.accounts[id] = account
        return account
    }

    private fun favorites(req: Req): Obj {
        val account = account(req)!!
        val state = users.state(profileId(account, req.query.int("user_id")))
        var items = state.favorites.values.filter { catalogue.metas.containsKey(it.metaId) }
        req.query.int("model_id")?.let { id -> items = items.filter { it.metaId == id } }
        items = items.sortedBy { it.updatedAt }.let { if (req.query.str("order") == "asc") it else it.reversed() }
        val (slice, next) = paged(items, req.query)
        val out = linkedMapOf<String, Any?>("user_favorites" to slice.map {
            linkedMapOf("meta" to metaOut(it.metaId), "created_at" to formatDate(it.createdAt))
        }, "request_id" to requestId(), "last_evaluated_key" to next)
        return withCount(out, req.query, items.size)
    }

    private fun bookmarks(req: Req): Obj {
        val account = account(req)!!
        val state = users.state(profileId(account, req.query.int("user_id")))
        val asked = req.query.ints("meta_id")
        val schemas = req.query.ints("meta_schema_id")
        // Each entry is keyed by the first asked id it holds, else by the first (title) id.
        val items = state.bookmarks.sortedByDescending { it.updatedAt }.mapNotNull { b ->
            val key = if (asked.isEmpty()) b.metaIds.first() else b.metaIds.firstOrNull { it in asked }
                ?: b.bookmarkMetaId.takeIf { it in asked } ?: return@mapNotNull null
            val episode = catalogue.metas[b.bookmarkMetaId] ?: return@mapNotNull null
            if (schemas.isNotEmpty() && episode.int("meta_schema_id") !in schemas) return@mapNotNull null
            key to b
        }
        val (slice, next) = paged(items, req.query)
        val withMeta = req.query.bool("with_meta") != false
        val out = linkedMapOf<String, Any?>("viewing_bookmarks" to slice.map { (key, b) ->
            linkedMapOf("meta_id" to key, "bookmark_meta_id" to b.bookmarkMetaId, "position" to b.position,
                "updated_at" to formatDate(b.updatedAt),
                "meta" to if (withMeta) metaOut(key) else null,
                "bookmark_meta" to if (req.query.bool("with_bookmark_meta") == true) metaOut(b.bookmarkMetaId) else null)
        }, "last_evaluated_key" to next)
        return withCount(out, req.query, items.size)
    }

    private fun histories(req: Req): Obj {
        val account = account(req)!!
        val state = users.state(profileId(account, req.query.int("user_id")))
        val items = state.histories.values.sortedBy { it.updatedAt }.let { if (req.query.str("order") == "asc") it else it.reversed() }
        val (slice, next) = paged(items, req.query)
        val out = linkedMapOf<String, Any?>("viewing_histories" to slice.map { h ->
            linkedMapOf("meta" to metaOut(h.metaId), "resume_point" to if (h.reachedEnd) 0 else h.resumePoint)
        }, "last_evaluated_key" to next)
        return withCount(out, req.query, items.size)
    }

    private fun resumePoint(state: ProfileState?, metaId: Int?): Int? =
        state?.histories?.values?.filter { it.metaId == metaId }?.maxByOrNull { it.updatedAt }?.let { if (it.reachedEnd) 0 else it.resumePoint }

    private fun playbackAuth(req: Req): Obj {
        val account = account(req, required = false)
        val m = meta(req.body.int("meta_id") ?: throw badRequest("meta_id is required"))
        val media = m.obj("_media") ?: throw ApiError(400, error(400, "not_video", "meta ${m.int("meta_id")} has no video", 2020))
        val entitlement = entitlementFor(account, m) ?: throw notViewingRights()
        req.header("X-Playback-Session-Id")?.let { users.playbackSessions[it] }?.takeIf { it.accountId == account?.id }?.open = false
        val session = PlaybackSession(UUID.randomUUID().toString(), account?.id, m.int("meta_id")!!, media, now() + PLAYBACK_SECONDS * 1000L)
        users.playbackSessions[session.id] = session
        val profile = account?.let { profileId(it, req.body.int("user_id")) }
        return linkedMapOf(
            "playback_session_id" to session.id,
            "playback_validity_end_at" to formatDate(session.validUntil),
            "resume_point" to if (req.body.bool("with_resume_point") == true) resumePoint(profile?.let { users.state(it) }, session.metaId) else null,
            "media" to media.public(),
            "log_params" to linkedMapOf("meta_id" to session.metaId.toString(), "media_id" to media.str("media_id"),
                "entitled_by" to entitlement.str("entitled_by"), "psid" to session.id),
            "playback_rule" to playbackRule(),
        )
    }

    /**
     * No route in this server answers license/widevine, so a license request to this URL gets the
     * 404 not_found JSON body. A Widevine license server instead answers a license request with
     * license bytes.
     */
    private fun sourcesOf(videoId: String) = listOf(linkedMapOf("type" to "application/dash+xml", "src" to "${rootUrl}streams/$videoId/manifest.mpd",
        "key_systems" to linkedMapOf("com.widevine.alpha" to linkedMapOf("license_url" to "${rootUrl}license/widevine"))))

    private fun playbackRule() = linkedMapOf("enable_pause_flag" to true, "enable_seek_flag" to true,
        "enable_playback_rate_change_flag" to true, "enable_start_over_flag" to false)

    /** A session that is open, in time and of this caller; otherwise the app's playback-session error. */
    private fun openSession(id: String?, account: Account?): PlaybackSession {
        val session = id?.let { users.playbackSessions[it] }
        if (session == null || !session.open || session.validUntil <= now() || (session.accountId != null && session.accountId != account?.id)) {
            throw invalidGrant("playback_session")
        }
        return session
    }

    private fun downloadAuth(req: Req, create: Boolean): Obj {
        val account = account(req)!!
        val profile = profileId(account, req.body.int("user_id"))
        val m = meta(req.body.int("meta_id") ?: throw badRequest("meta_id is required"))
        val media = m.obj("_media") ?: throw ApiError(400, error(400, "not_video", "meta ${m.int("meta_id")} has no video", 2020))
        val entitlement = entitlementFor(account, m) ?: throw notViewingRights()
        if (m.bool("download_flag") != true) throw ApiError(403, error(403, "not_downloadable", "this title cannot be downloaded", 2070))
        val rental = entitlement.str("entitled_by") == "rental"
        val seconds = if (rental) (entitlement.int("exercise_duration") ?: 0) else DOWNLOAD_SECONDS
        val used = users.downloadSessions.values.count { it.accountId == account.id && it.status != "deleted" }
        val rule = linkedMapOf("playback_duration_seconds" to seconds, "remaining_session_count_within_term" to (DOWNLOAD_LIMIT - used).coerceAtLeast(0))
        val timing = if (rental) "on_download" else "none"
        if (!create) return linkedMapOf("download_rule" to rule, "exercise_timing" to timing)
        if (used >= DOWNLOAD_LIMIT) throw ApiError(403, error(403, "download_limit", "too many downloads", 2071))
        val vuid = req.body.str("vuid") ?: throw badRequest("vuid is required")
        val session = DownloadSession(users.newId(), account.id, profile, m.int("meta_id")!!, users.userDeviceId(account.id, vuid),
            media.str("ovp_video_id"), now() + seconds * 1000L)
        users.downloadSessions[session.id] = session
        val playback = PlaybackSession(UUID.randomUUID().toString(), account.id, session.metaId, media, now() + PLAYBACK_SECONDS * 1000L)
        users.playbackSessions[playback.id] = playback
        return linkedMapOf(
            "download_session" to session.out(), "media" to media.public(), "download_rule" to rule, "playback_rule" to playbackRule(),
            "playback_session_id" to playback.id, "log_params" to linkedMapOf("meta_id" to session.metaId.toString(), "psid" to playback.id),
            "exercise_timing" to timing,
            "entitlement" to linkedMapOf("right_id" to entitlement.int("right_id"), "start_at" to entitlement.str("start_at"), "end_at" to entitlement.str("end_at")),
        )
    }

    private fun downloadNotify(req: Req): Obj {
        val account = account(req)!!
        val event = req.body.str("event") ?: throw badRequest("event is required")
        val status = when (event) {
            "start" -> "started"; "complete" -> "completed"; "delete" -> "deleted"; "error" -> "error"; "playback_start" -> null
            else -> throw badRequest("unknown event $event")
        }
        val sessionId = req.body.int("download_session_id")
        val targets = if (sessionId != null) listOf(sessionId)
        else req.body.int("user_device_id")?.let { device ->
            users.downloadSessions.values.filter { it.accountId == account.id && it.userDeviceId == device && it.status != "deleted" }.map { it.id }
        } ?: throw badRequest("download_session_id or user_device_id is required")
        val errors = mutableListOf<Obj>()
        for (id in targets) {
            val s = users.downloadSessions[id]?.takeIf { it.accountId == account.id }
            when {
                s == null -> errors.add(linkedMapOf("code" to 404, "messages" to "download session $id not found", "download_session_id" to id))
                s.status == "deleted" -> errors.add(linkedMapOf("code" to 409, "messages" to "download session $id was deleted", "download_session_id" to id))
                status != null -> s.status = status
            }
        }
        return linkedMapOf("total_count" to targets.size, "failed_count" to errors.size, "errors" to errors)
    }

    companion object {
        private const val PLAYBACK_SECONDS = 3600
        private const val DOWNLOAD_SECONDS = 30 * 86_400
        private const val DOWNLOAD_LIMIT = 25
        private const val RELATED_KEY = "related_metas_with_last_watch_metas"

        @JvmStatic
        fun defaultCatalogue(): String =
            BackendServer::class.java.getResourceAsStream("/standin/backend/catalogue.json")!!.use { String(it.readBytes(), Charsets.UTF_8) }

    }
}

/** Runs the stand-in alone: optional first argument is the port (default: a free one). */
fun main(args: Array<String>) {
    val server = BackendServer(args.firstOrNull()?.toInt() ?: 0).start()
    println("Backend stand-in listening at ${server.rootUrl}; point the app at it with -Djalmebex.backend=${server.rootUrl}")
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    Thread.currentThread().join()
}
