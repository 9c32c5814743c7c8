// Backend stand-in: accounts, tokens, entitlements and each profile's lists, kept in memory.
package standin.backend

import java.util.UUID

internal class Account(val data: Obj) {
    val id: Int = data.int("id")!!
    val mail: String? = data.str("mail_address")
    val password: String? = data.str("password")
    @Suppress("UNCHECKED_CAST")
    val profiles: List<Obj> = (data.list("profiles") ?: emptyList()).map { it as Obj }
    val googleIds = mutableSetOf<String>()
    /** Set only through BackendServer.setPaid (tests). */
    var paidSince: Long? = null
    var accessCount = 0
}

internal class TokenRecord(val accountId: Int, val access: String, val refresh: String, var expiresAt: Long)

internal class ProfileState {
    class Favorite(val metaId: Int, val createdAt: Long, var updatedAt: Long)
    class Bookmark(val metaIds: List<Int>, val bookmarkMetaId: Int, val position: Int, val updatedAt: Long)
    class History(val groupedMetaId: Int, val metaId: Int, val resumePoint: Int, val reachedEnd: Boolean, val updatedAt: Long)
    class Review(val score: Int, val updatedAt: Long)

    val favorites = LinkedHashMap<Int, Favorite>()
    val bookmarks = mutableListOf<Bookmark>()
    val histories = LinkedHashMap<Int, History>()
    val reviews = LinkedHashMap<Int, Review>()
}

internal class PlaybackSession(val id: String, val accountId: Int?, val metaId: Int, val media: Map<String, Any?>, var validUntil: Long) {
    var open = true
}

internal class DownloadSession(val id: Int, val accountId: Int, val profileId: Int, val metaId: Int, val userDeviceId: Int, val refId: String?, val expireAt: Long) {
    var status = "started"

    fun out(): Obj = linkedMapOf(
        "download_session_id" to id, "ref_id" to refId, "meta_id" to metaId, "user_id" to profileId,
        "user_device_id" to userDeviceId, "expire_at" to formatDate(expireAt), "status" to status,
    )
}

internal class Users(data: Obj, private val clock: () -> Long) {
    @Suppress("UNCHECKED_CAST")
    val accounts: MutableMap<Int, Account> = (data.list("accounts") ?: emptyList())
        .map { Account(it as Obj) }.associateByTo(LinkedHashMap()) { it.id }

    private val tokens = HashMap<String, TokenRecord>()
    private val refreshTokens = HashMap<String, Int>()
    private val onetimeTokens = HashMap<String, Pair<Int, Long>>()
    val oauthTokens = HashMap<String, Int>()
    private val profileStates = HashMap<Int, ProfileState>()
    val playbackSessions = HashMap<String, PlaybackSession>()
    val downloadSessions = LinkedHashMap<Int, DownloadSession>()
    private val devices = HashMap<Pair<Int, String>, Int>()
    var tokenLifetimeSeconds = 3600
    private var nextId = 1000

    fun newId() = nextId++

    fun issue(accountId: Int): TokenRecord {
        val rec = TokenRecord(accountId, random(), random(), clock() + tokenLifetimeSeconds * 1000L)
        tokens[rec.access] = rec
        refreshTokens[rec.refresh] = accountId
        return rec
    }

    fun tokenOut(rec: TokenRecord): Obj = linkedMapOf(
        "access_token" to rec.access, "refresh_token" to rec.refresh, "token_type" to "Bearer",
        "expires_in" to ((rec.expiresAt - clock()) / 1000).coerceAtLeast(0), "id" to rec.accountId, "token_id" to rec.accountId,
        "request_id" to random(),
    )

    /** Null for an unknown token; the record (maybe expired) otherwise. */
    fun token(access: String): TokenRecord? = tokens[access]

    fun isLive(rec: TokenRecord) = rec.expiresAt > clock()

    /** A new access token for a known refresh token, which stays good until logout. */
    fun refresh(refresh: String): TokenRecord? {
        val accountId = refreshTokens[refresh] ?: return null
        return TokenRecord(accountId, random(), refresh, clock() + tokenLifetimeSeconds * 1000L).also { tokens[it.access] = it }
    }

    /** Drops the refresh token and every access token issued with it. */
    fun revoke(rec: TokenRecord) {
        refreshTokens.remove(rec.refresh)
        tokens.values.removeAll { it.refresh == rec.refresh }
    }

    fun revokeAll(accountId: Int) = tokens.values.filter { it.accountId == accountId }.forEach { revoke(it) }

    fun expireAll() = tokens.values.forEach { it.expiresAt = clock() - 1 }

    fun publishOnetime(accountId: Int): String = random().also { onetimeTokens[it] = accountId to clock() + ONETIME_SECONDS * 1000L }

    /** One use only; null when unknown or past its lifetime. */
    fun useOnetime(token: String): Int? = onetimeTokens.remove(token)?.takeIf { it.second > clock() }?.first

    fun state(profileId: Int) = profileStates.getOrPut(profileId) { ProfileState() }

    fun allStates(): Collection<ProfileState> = profileStates.values

    fun userDeviceId(accountId: Int, vuid: String) = devices.getOrPut(accountId to vuid) { devices.size + 1 }

    /**
     * When the account got a right, or null when it holds none. Free rights hold for everyone;
     * subscription and rental rights only for an account set paid (rentals for their view term).
     */
    fun entitlement(account: Account?, right: Map<String, Any?>): Obj? {
        val rightId = right.int("right_id")
        return when (right.str("_kind")) {
            "free" -> linkedMapOf("entitlement_id" to rightId, "right_id" to rightId, "user_id" to account?.id, "entitled_by" to "free")
            "subscription" -> account?.paidSince?.let { since ->
                linkedMapOf("entitlement_id" to rightId, "right_id" to rightId, "user_id" to account.id, "entitled_by" to "subscription",
                    "start_at" to formatDate(since), "suspend_flag" to false, "_since" to since)
            }
            "rental" -> account?.paidSince?.let { since ->
                val end = since + (right.int("view_term") ?: 48) * 3_600_000L
                if (end <= clock()) null
                else linkedMapOf("entitlement_id" to rightId, "right_id" to rightId, "user_id" to account.id, "entitled_by" to "rental",
                    "start_at" to formatDate(since), "end_at" to formatDate(end), "exercised_at" to formatDate(since),
                    "exercisable_start_at" to formatDate(since),
                    "exercisable_end_at" to formatDate(since + (right.int("exercise_term") ?: 30) * 86_400_000L),
                    "exercise_duration" to (right.int("view_term") ?: 48) * 3600, "suspend_flag" to false, "_since" to since)
            }
            else -> null
        }
    }

    private fun random() = UUID.randomUUID().toString().replace("-", "")

    companion object {
        const val ONETIME_SECONDS = 600
    }
}
