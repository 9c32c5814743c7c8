// Backend stand-in: the catalogue (metas, rights, attributes, palettes, canvases) and its searches.
package standin.backend

internal class Catalogue(data: Obj) {
    @Suppress("UNCHECKED_CAST")
    private fun objs(key: String, from: Map<String, Any?> = root): List<Obj> = (from.list(key) ?: emptyList()).map { it as Obj }

    private val root = data
    val metas: MutableMap<Int, Obj> = objs("metas").associateByTo(LinkedHashMap()) { it.int("meta_id")!! }
    val rights: Map<Int, Obj> = objs("rights").associateBy { it.int("right_id")!! }
    val attributes: Map<Int, Obj> = objs("attributes").associateBy { it.int("attribute_id")!! }
    val palettes: Map<String, Obj> = objs("palettes").associateBy { it.str("id_key")!! }
    val canvases: List<Obj> = objs("canvases")
    val advertisings: Map<Int, Obj> = objs("advertisings").associateBy { it.int("advertising_id")!! }
    val attributeSets: Map<String, List<Int>> = (data.obj("attribute_sets") ?: emptyMap<String, Any?>())
        .mapValues { (k, _) -> data.obj("attribute_sets")!!.ints(k) }
    val linkSets: Map<String, List<Obj>> = (data.obj("link_sets") ?: emptyMap<String, Any?>()).keys.associateWith { objs(it, data.obj("link_sets")!!) }
    val appsConfig: Obj = data.obj("apps_config") ?: LinkedHashMap()
    val master: Obj = data.obj("master") ?: LinkedHashMap()
    val migrationMessages: Obj = data.obj("migration_messages") ?: LinkedHashMap()

    // ---- tree ----

    fun children(id: Int): List<Obj> = metas.values.filter { it.int("parent_meta_id") == id }
        .sortedWith(compareBy<Obj>({ it.int("_sort") ?: 0 }, { it.int("meta_id") }))

    /** Parent first, then its parent, up to the title. */
    fun ancestors(id: Int): List<Obj> = generateSequence(metas[id]?.int("parent_meta_id")?.let { metas[it] }) { m ->
        m.int("parent_meta_id")?.let { metas[it] }
    }.toList()

    /** Playable metas (those with a media) under id, in tree order; id itself if it is playable. */
    fun episodesUnder(id: Int): List<Obj> {
        val m = metas[id] ?: return emptyList()
        if (m.obj("_media") != null) return listOf(m)
        return children(id).flatMap { episodesUnder(it.int("meta_id")!!) }
    }

    fun isTitle(m: Map<String, Any?>) = m.int("schema_id") == SCHEMA_MOVIE || m.int("schema_id") == SCHEMA_SERIES

    /** The title (series or movie) a meta belongs to. */
    fun titleOf(id: Int): Obj? = metas[id]?.let { m -> if (isTitle(m)) m else ancestors(id).firstOrNull { isTitle(it) } }

    fun rightsOf(m: Map<String, Any?>): List<Obj> = m.ints("_rights").mapNotNull { rights[it] }

    /** The app's view of a meta: own keys dropped, id and the tree-derived fields added. */
    fun metaOut(m: Map<String, Any?>, reviewScore: Double? = null): Obj {
        val id = m.int("meta_id")!!
        val out = m.public()
        out["id"] = id
        if (m.obj("_media") == null) {
            val episodes = episodesUnder(id)
            out["episode_count"] = episodes.size
            episodes.firstOrNull()?.let { out["lead_episode_id"] = it.int("meta_id"); out["lead_episode_image"] = it.str("thumbnail") }
            episodes.lastOrNull()?.let { out["edge_episode_id"] = it.int("meta_id"); out["edge_episode_image"] = it.str("thumbnail") }
        }
        if (reviewScore != null) out["review_score"] = reviewScore
        return out
    }

    fun rightOut(r: Map<String, Any?>): Obj = r.public()

    // ---- metas/dsearch ----

    /**
     * Filters the titles by the q condition (HomeQuery / SearchQuery / RentalQuery forms), then
     * sorts them by the q sort list. [entitledAt] gives, for a right kind, when the caller got
     * each title (null when not entitled); it serves is_entitled / entitled_by and entitled_at.
     */
    fun search(q: Map<String, Any?>, keyword: String?, entitledAt: (Obj, String?) -> Long?): List<Obj> {
        val c = q.obj("condition") ?: emptyMap<String, Any?>()
        val words = (keyword ?: q.str("keyword") ?: q.str("word"))?.trim()?.lowercase()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }
        val entitledBy = c.str("entitled_by")
        // Titles by default; a meta_schema_id list (the search's movies and seasons) picks the metas of those schemas.
        val schemas = c.ints("meta_schema_id")
        var found = metas.values.filter { if (schemas.isEmpty()) isTitle(it) else it.int("meta_schema_id") in schemas }.filter { m ->
            (c.bool("values.display_target_flag")?.let { (m.bool("_display_target_flag") ?: true) == it } ?: true) &&
                (c.bool("values.svod_flag")?.let { (m.bool("svod_flag") ?: false) == it } ?: true) &&
                (c.bool("values.tvod_flag")?.let { (m.bool("tvod_flag") ?: false) == it } ?: true) &&
                (c.str("values.rating")?.let { m.str("rating") == it } ?: true) &&
                (c.int("values.genres")?.let { g -> linkIds(m, "genres").contains(g) } ?: true) &&
                (c.int("values.people")?.let { p -> PEOPLE_KEYS.any { linkIds(m, it).contains(p) } } ?: true) &&
                (c.int("values.studio")?.let { s -> m.obj("studio")?.int("id") == s } ?: true) &&
                (c.str("values.duration_search_keys")?.takeIf { it.isNotEmpty() }?.let { k -> (m.list("_duration_search_keys") ?: emptyList()).contains(k) } ?: true) &&
                (c.str("type")?.let { t -> t.split(',').map { it.trim() }.contains(m.str("type")) } ?: true) &&
                (c.obj("not")?.int("id")?.let { it != m.int("meta_id") } ?: true) &&
                inRange(m, c.obj("range")) && inTimeRange(m, c.obj("time_range")) &&
                (c.bool("is_entitled")?.let { (entitledAt(m, entitledBy) != null) == it } ?: true) &&
                (words == null || words.all { w -> searchText(m).contains(w) })
        }
        for (s in sortKeys(q).reversed()) {
            val (field, dir) = s
            val cmp: Comparator<Obj> = when (field) {
                "user_count" -> compareBy { it.obj("_user_count")?.int(dir.removeSuffix("_ranking")) ?: 0 }
                "entitled_at" -> compareBy { entitledAt(it, entitledBy) ?: 0L }
                "push_rank", "values.production_year" -> compareBy { it.int(field.removePrefix("values.")) ?: 0 }
                else -> compareBy { sortText(it, field.removePrefix("values.")) }
            }
            // user_count values name a ranking, which always lists the biggest first.
            found = found.sortedWith(if (dir == "asc") cmp else cmp.reversed())
        }
        return found
    }

    private fun sortKeys(q: Map<String, Any?>): List<Pair<String, String>> {
        val sort = q["sort"] ?: q["order"]
        val entries = when (sort) {
            is List<*> -> sort.filterIsInstance<Map<String, Any?>>()
            is Map<*, *> -> listOf(@Suppress("UNCHECKED_CAST") (sort as Map<String, Any?>))
            else -> emptyList()
        }
        return entries.flatMap { e -> e.entries.mapNotNull { (k, v) -> (v as? String)?.let { k to it } } }
    }

    private fun sortText(m: Map<String, Any?>, key: String) = (m.str(key) ?: m.str("_$key"))?.replace('-', '/') ?: ""

    private fun linkIds(m: Map<String, Any?>, key: String): List<Int> =
        (m.list(key) ?: emptyList()).mapNotNull { (it as? Map<*, *>)?.get("id") as? Number }.map { it.toInt() }

    private fun searchText(m: Map<String, Any?>): String =
        (listOf("name", "short_name", "name_ruby", "synopsis").mapNotNull { m.str(it) } +
            (m.list("tags") ?: emptyList()).map { it.toString() } +
            PEOPLE_KEYS.flatMap { k -> (m.list(k) ?: emptyList()).mapNotNull { (it as? Map<*, *>)?.get("name")?.toString() } })
            .joinToString("\n").lowercase()

    private fun inRange(m: Map<String, Any?>, range: Map<String, Any?>?): Boolean {
        if (range == null) return true
        val year = m.int("production_year") ?: return false
        val lte = range.obj("values.search_production_year_start")?.int("lte")
        val gte = range.obj("values.search_production_year_end")?.int("gte")
        return (lte == null || year <= lte) && (gte == null || year >= gte)
    }

    private fun inTimeRange(m: Map<String, Any?>, range: Map<String, Any?>?): Boolean {
        if (range == null) return true
        return listOf("publish_start_at" to "publish_start_at", "values.episode_added_at" to "_episode_added_at").all { (key, field) ->
            val gte = parseDate(range.obj(key)?.str("gte")) ?: return@all true
            val at = parseDate(m.str(field) ?: m.str("publish_start_at")) ?: return@all false
            at >= gte
        }
    }

    // ---- attributes ----

    fun attributeOut(a: Map<String, Any?>): Obj {
        val out = a.public()
        a.obj("values")?.str("canvas")?.let { key -> canvases.firstOrNull { it.str("id_key") == key } }?.let {
            out["canvas"] = linkedMapOf<String, Any?>("id" to it.int("canvas_id"))
        }
        return out
    }

    fun searchAttributes(q: Map<String, Any?>, keyword: String?): List<Obj> {
        val c = q.obj("condition") ?: emptyMap<String, Any?>()
        val type = c.str("type") ?: c.str("attribute_type")
        val word = keyword?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
        var found = attributes.values.filter { a ->
            (type == null || a.str("type") == type) &&
                (word == null || listOfNotNull(a.str("name"), a.str("name_ruby")).any { it.lowercase().contains(word) })
        }
        for ((field, dir) in sortKeys(q).reversed()) {
            val cmp: Comparator<Obj> = if (field == "push_rank" || field == "user_count") compareBy { it.int(field) ?: 0 }
            else compareBy { it.str(field) ?: "" }
            found = found.sortedWith(if (dir == "asc") cmp else cmp.reversed())
        }
        return found
    }

    companion object {
        const val SCHEMA_EPISODE = 1
        const val SCHEMA_MOVIE = 2
        const val SCHEMA_SEASON = 3
        const val SCHEMA_SERIES = 4
        private val PEOPLE_KEYS = listOf("casts", "directors", "producers", "scenario_writers", "original_authors")
    }
}
