/*
 * Builds request headers, bodies and query maps with the injected provider builders and hands them
 * to the playback, streaming and session APIs. Each call is wrapped in a cold Flow, so nothing is
 * sent until the Flow is collected, and each new collection sends a fresh request. Most methods
 * emit one API result and pass any exception on to the collector. The exceptions are resumePoint,
 * which swaps failures for an empty result, and fetchVideoById, which turns a Brightcove Catalog
 * callback into a single emission that is filtered down to Widevine sources.
 */
package jp.jalmebex.playback

import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.event.EventListener
import com.brightcove.player.model.Source
import com.brightcove.player.model.Video
import com.brightcove.player.network.HttpRequestConfig

import javax.inject.Inject

import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.api.PlaybackApi
import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.api.RequestBodyProvider
import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.api.SessionApi
import jp.jalmebex.api.StreaksPlayBackApi
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.playback.License
import jp.jalmebex.model.playback.PlayAuth
import jp.jalmebex.model.playback.PlaybackMedia
import jp.jalmebex.model.playback.ReAuth
import jp.jalmebex.model.playback.ResumePoint
import jp.jalmebex.model.playback.Session

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import timber.log.Timber

class PlaybackRepositoryImpl @Inject constructor(
    private val playbackApi: PlaybackApi,
    private val streaksPlayBackApi: StreaksPlayBackApi,
    private val sessionApi: SessionApi,
    private val headerProvider: RequestHeaderProvider,
    private val bodyProvider: RequestBodyProvider,
    private val queryStringProvider: QueryStringProvider,
    private val buildConfigResolver: BuildConfigResolver
) : PlaybackRepository {

    /**
     * Fixed strings used by fetchVideoById: the DASH MIME type given to every source it returns,
     * the Widevine key-system id, and the two keys used to read the license URL from a Brightcove
     * source's property map.
     */
    companion object {
        private const val SOURCE_TYPE = "application/dash+xml"
        private const val KEY_SYSTEM_WIDE_VINE = "com.widevine.alpha"
        private const val KEY_LICENSE_URL = "license_url"
        private const val PROPERTY_KEY_SYSTEMS = "key_systems"
    }

    /**
     * The user id goes into the body, while the token's own id goes into the headers. A null
     * userToken or userId is handed to the builders as null.
     */
    override fun auth(userId: Int?,
                      userToken: UserToken?,
                      vuid: String,
                      metaId: Int,
                      playbackSessionId: String,
                      isAddedPlaybackSessionId: Boolean,
                      mediaId: Int?,
                      isResumePlay: Boolean): Flow<PlayAuth> {
        return flow {
            val headerMap = headerProvider.HeaderMapBuilder()
                .addUserId(userToken?.id)
                .addToken(userToken?.accessToken)
                .apply {
                    // The playback session header is added only when the caller asks for it,
                    // whereas fetchPlaybackMedia and both session calls always send it.
                    if (isAddedPlaybackSessionId) addPlaybackSessionId(playbackSessionId)
                }.build()
            val requestBody = bodyProvider.RequestBodyBuilder()
                .addParameter(RequestBodyProvider.RequestBodyKey.META_ID, metaId)
                .addParameter(RequestBodyProvider.RequestBodyKey.VUID, vuid)
                .addParameter(RequestBodyProvider.RequestBodyKey.WITH_RESUME_POINT, isResumePlay)
                .addParameter(RequestBodyProvider.RequestBodyKey.USER_ID, userId)
                .addParameter(RequestBodyProvider.RequestBodyKey.MEDIA_ID, mediaId)
                .addAppId()
                .addDeviceCode()
                .build()
            // There is no catch here, so a failed auth call reaches the collector as an exception.
            emit(playbackApi.auth(headerMap, requestBody))
        }
    }

    override fun reAuth(userToken: UserToken?,
                        metaId: Int,
                        playbackSessionId: String,
                        vuid: String,
                        activeUserId: Int
    ): Flow<ReAuth> {
        return flow {
            val bodyBuilder = bodyProvider.RequestBodyBuilder()
                .addParameter(RequestBodyProvider.RequestBodyKey.PLAYBACK_SESSION_ID, playbackSessionId)
                .addParameter(RequestBodyProvider.RequestBodyKey.META_ID, metaId)
                .addParameter(RequestBodyProvider.RequestBodyKey.VUID, vuid)
                .addDeviceCode()
                .addAppId()

            // An activeUserId of 0 means there is no user, so USER_ID is left out of the body
            // instead of being sent as 0.
            if (activeUserId != 0) {
                bodyBuilder.addParameter(RequestBodyProvider.RequestBodyKey.USER_ID, activeUserId)
            }

            val headerMap = headerProvider.HeaderMapBuilder()
                .addToken(userToken?.accessToken)
                .addUserId(userToken?.id)
                .build()
            // The body is built only after the optional USER_ID step, so a non-zero activeUserId
            // is part of the request.
            val requestBody = bodyBuilder.build()
            emit(playbackApi.reAuth(headerMap, requestBody))
        }
    }

    override fun resumePoint(userId: Int?,
                             userToken: UserToken?,
                             metaId: Int) : Flow<ResumePoint> {
        return flow {
                val headerMap = headerProvider.HeaderMapBuilder()
                    .addToken(userToken?.accessToken)
                    .addUserId(userToken?.id)
                    .build()
                val queryMap = queryStringProvider.QueryMapBuilder()
                    .addParameter(QueryStringProvider.QueryStringKey.META_ID, metaId)
                    .addParameter(QueryStringProvider.QueryStringKey.USER_ID, userId ?: 0)
                    .addAppId()
                    .addDeviceCode()
                    .build()
                emit(playbackApi.resumePoint(headerMap, queryMap))
        }.catch {
            // Any upstream failure, whether in building the request or in the API call, is
            // replaced by ResumePoint(null), so the collector gets a value and never an error.
            // Flow's catch does not cover exceptions thrown by the collector itself.
            emit(ResumePoint(null))
        }
    }

    override fun fetchPlaybackMedia(userId: Int?,
                                    userToken: UserToken?,
                                    playbackSessionId: String,
                                    merchantId: String,
                                    mediaId: String): Flow<PlaybackMedia> {
        return flow {
            val headerMap = headerProvider.HeaderMapBuilder()
                .addPlaybackSessionId(playbackSessionId)
                .addUserId(userToken?.id)
                .addToken(userToken?.accessToken)
                .build()
            // Unlike the other query maps, this one also carries an expiry parameter through
            // addExpiresIn.
            val queryMap = queryStringProvider.QueryMapBuilder()
                .addDeviceCode()
                .addAppId()
                .addExpiresIn()
                .addParameter(QueryStringProvider.QueryStringKey.USER_ID, userId ?: 0)
                .build()

            // merchantId and mediaId are passed separately from the maps to identify the media on
            // the streaming API.
            emit(
                streaksPlayBackApi.getPlaybackMedia(
                    merchantId,
                    mediaId,
                    headerMap,
                    queryMap
                )
            )
        }
    }

    override fun fetchVideoById(
        userToken: UserToken?,
        playbackSessionId: String,
        accountId : String,
        ovpVideoId: String
    ): Flow<PlaybackMedia> = callbackFlow {
        val videoListener = object : VideoListener(), EventListener {
            override fun onVideo(video: Video) {
                val sources: ArrayList<Source> = ArrayList()
                // Sources from every source collection are merged into one list before filtering.
                for (entry in video.sourceCollections.entries) {
                    sources.addAll(entry.value.sources)
                }

                // Only Widevine-protected sources are kept, each with its license URL
                val srcList = ArrayList<jp.jalmebex.model.playback.Source>()
                for (src: Source in sources) {
                    if (src.hasKeySystem(KEY_SYSTEM_WIDE_VINE)) {
                        // The license URL is read through nested maps,
                        // properties["key_systems"]["com.widevine.alpha"]["license_url"], and then
                        // turned into a string. For example, a source whose properties map
                        // key_systems to {com.widevine.alpha: {license_url: U}} gives "U".
                        val licenseUrl = (src.properties as Map<*, *>)[PROPERTY_KEY_SYSTEMS].run {
                            (this as Map<*, *>)[KEY_SYSTEM_WIDE_VINE].run {
                                (this as Map<*, *>)[KEY_LICENSE_URL].toString()
                            }
                        }
                        // Each kept source is labelled as DASH whatever its original type, and it
                        // carries just the Widevine entry with its license.
                        srcList.add(
                            jp.jalmebex.model.playback.Source(
                                type = SOURCE_TYPE,
                                src = src.url,
                                keySystems = mapOf(Pair(KEY_SYSTEM_WIDE_VINE, License(licenseUrl)))
                            )
                        )
                    }
                }

                // Only the sources field is filled. If no source had Widevine, the list is empty
                // rather than null. trySend does not suspend, and close() ends the Flow after this
                // single value.
                trySend(PlaybackMedia(null, null, null, null, srcList, null, null))
                close()
            }

            // A failed lookup still produces a value, with every field null, including sources.
            // That lets a collector tell an error (null) apart from "no Widevine sources" (an
            // empty list).
            override fun onError(errors: MutableList<CatalogError>) {
                Timber.d("onError: $errors")
                super.onError(errors)
                trySend(PlaybackMedia(null, null, null, null, null, null, null))
                close()
            }

            // EventListener is implemented only so the object can be registered for "error" events
            // on the emitter. Any event it receives is ignored.
            override fun processEvent(event: Event?) {}
        }

        // A new emitter and catalog are made on each collection, so separate collections share no
        // listeners.
        val eventEmitter = EventEmitterImpl()
        eventEmitter.on("error", videoListener)

        // Catalog requests go to the player proxy URL taken from the build config.
        val catalog = Catalog.Builder(eventEmitter, accountId)
            .setBaseURL(buildConfigResolver.playerProxyUrl)
            .build()

        // The same user, token and playback-session headers as the other calls are attached to the
        // catalog's HTTP request.
        val conf = HttpRequestConfig.Builder()
            .addRequestHeaders(
                headerProvider.HeaderMapBuilder()
                    .addUserId(userToken?.id)
                    .addToken(userToken?.accessToken)
                    .addPlaybackSessionId(playbackSessionId)
                    .build()
            )
            .build()

        // The lookup runs asynchronously, and its result arrives through videoListener.
        catalog.findVideoByID(ovpVideoId, conf, videoListener)

        // The Flow stays open until the listener calls close() or the collector cancels. In both
        // cases the catalog's listeners are then removed.
        awaitClose {
            catalog.removeListeners()
        }
    }

    /**
     * Sends the three standard session headers and emits the session API's check result. Errors
     * are not caught.
     */
    override fun checkSession(
        userToken: UserToken?,
        playbackSessionId: String
    ): Flow<Session> = flow {
        emit(
            sessionApi.checkSession(headers =
            headerProvider.HeaderMapBuilder()
                .addPlaybackSessionId(playbackSessionId)
                .addUserId(userToken?.id)
                .addToken(userToken?.accessToken)
                .build())
        )
    }

    /**
     * Uses the same headers as checkSession but calls the close endpoint. Errors reach the
     * collector.
     */
    override fun closeSession(
        userToken: UserToken?,
        playbackSessionId: String
    ): Flow<Session> = flow {
        emit(
            sessionApi.closeSession(headers =
            headerProvider.HeaderMapBuilder()
                .addPlaybackSessionId(playbackSessionId)
                .addUserId(userToken?.id)
                .addToken(userToken?.accessToken)
                .build())
        )
    }
}
