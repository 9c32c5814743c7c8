/*
 * Implements the splash use case by combining remote repositories with values cached in
 * preferences. Config and master fetches fall back to the last cached copy when the network flow
 * fails. Every successful value, fresh or cached, is written back to the cache. Badge reads and
 * writes are keyed by the stored active profile's id. The user token prefers migrated data, which
 * is consumed once, over the stored token.
 */
package jp.jalmebex.splashusecase

import javax.inject.Inject

import jp.jalmebex.android.DeviceService
import jp.jalmebex.announcebadge.AnnounceBadgeRepository
import jp.jalmebex.apps.AppsConfigRepository
import jp.jalmebex.java.JsonConverter
import jp.jalmebex.linksets.LinkSetsRepository
import jp.jalmebex.master.MasterRepository
import jp.jalmebex.model.announce.AnnounceBadge
import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.linksets.LinkSets
import jp.jalmebex.model.master.Master
import jp.jalmebex.model.master.PreviousDialogAppearance
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.sharedpreference.UserPreferenceRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

/**
 * Takes its dependencies by constructor injection. userPreferenceRepository is read only for
 * migrated user data, and every other stored value goes through preferenceRepository.
 */
class SplashUseCaseImpl @Inject constructor(
    private val appsConfigRepository: AppsConfigRepository,
    private val masterRepository: MasterRepository,
    private val userPreferenceRepository: UserPreferenceRepository,
    private val preferenceRepository: PreferenceRepository,
    private val linkSetsRepository: LinkSetsRepository,
    private val announceBadgeRepository: AnnounceBadgeRepository,
    private val deviceService: DeviceService,
    private val jsonConverter: JsonConverter
) : SplashUseCase {

    /**
     * The config is requested for the device's app config id. On an upstream error the cached
     * config is emitted instead, and the error is rethrown only when no cache exists. onEach sits
     * after catch, so both fresh and cached configs are saved.
     */
    override fun fetchConfig(): Flow<AppsConfig> =
        appsConfigRepository.getAppsConfig(deviceService.appConfigId)
            .catch { e ->
                // fetch config from cache if it has
                preferenceRepository.getObject(PreferenceKey.CONFIG, AppsConfig::class.java)?.run {
                    Timber.e("Error occurred : $e \n but it has config in preference : $this")
                    emit(this)
                } ?: throw e
            }
            .onEach { config ->
                preferenceRepository.putObject(PreferenceKey.CONFIG, config)
            }

    /**
     * Fetch Master
     * Catch error and return to caller
     */
    override fun fetchMaster(): Flow<Master> =
        masterRepository.fetch()
            .catch { e ->
                // fetch master from cache if it has
                preferenceRepository.getObject(PreferenceKey.MASTER, Master::class.java)?.run {
                    // This uses the same fallback as fetchConfig. catch only handles errors from
                    // upstream, so a failure inside the putObject below is not replaced by the
                    // cached master.
                    Timber.e("Error occurred : $e \n but it has master in preference : $this")
                    emit(this)
                } ?: throw e
            }
            .onEach { master ->
                preferenceRepository.putObject(PreferenceKey.MASTER, master)
            }

    /**
     * Link sets are always requested with the fixed key "info".
     */
    override fun showBadgeIfNecessary(): Flow<LinkSets> =
        linkSetsRepository.getLinkSets("info")

    /**
     * When no profile is stored, the null id becomes the string "null", so badges are then read
     * and saved under that key.
     */
    override fun getAnnounceBadge(): Flow<List<AnnounceBadge>> =
        announceBadgeRepository.getAnnounceBadge(getActiveUserProfile()?.id.toString())

    override suspend fun saveAnnounceBadge(
        oldDateAt: String,
        updateAt: String,
        visibleBadge: Boolean,
        initShow: Boolean
    ) = announceBadgeRepository.saveAnnounceBadge(
        getActiveUserProfile()?.id.toString(),
        oldDateAt,
        updateAt,
        visibleBadge,
        initShow
    )

    override fun fetchPreviousDialogAppearance(): Flow<PreviousDialogAppearance> {
        return flow {
            // This emits exactly once: either the stored appearance or, when none is stored, a
            // default with empty strings and 0.
            preferenceRepository.getObject(
                PreferenceKey.PREVIOUS_DIALOG_APPEARANCE,
                PreviousDialogAppearance::class.java
            )?.let {
                emit(it)
            } ?: emit(
                PreviousDialogAppearance("", 0, "", "")
            )
        }
    }

    override fun updateDsid(uuid: String) {
        preferenceRepository.putValue(PreferenceKey.DSID, uuid)
    }

    /**
     * Migrated user data takes priority. It is cast to a String, parsed, removed, and the result
     * is saved as USER_TOKEN. Any exception from these steps falls back to the stored token.
     */
    override fun getUserToken(): UserToken? {
        return try {
            val userToken =
                jsonConverter.fromJson(
                    userPreferenceRepository.getValue(PreferenceKey.MIGRATION_USER_DATA) as String,
                    UserToken::class.java
                )
            // The entry is removed only after the cast and parse succeed. If either one throws,
            // the entry stays and the catch returns the stored token.
            userPreferenceRepository.removeValue(PreferenceKey.MIGRATION_USER_DATA)
            userToken?.let { preferenceRepository.putObject(PreferenceKey.USER_TOKEN, it) }
            // A null parse result also falls back to the previously stored token.
            userToken ?: preferenceRepository.getObject(PreferenceKey.USER_TOKEN, UserToken::class.java)
        } catch (e: Exception) {
            preferenceRepository.getObject(PreferenceKey.USER_TOKEN, UserToken::class.java)
        }
    }

    /**
     * The profile's id is the key used for announce badge reads and writes.
     */
    override fun getActiveUserProfile(): Profile? = preferenceRepository.getObject(PreferenceKey.ACTIVE_USER_PROFILE, Profile::class.java)
    override fun updatePreviousDialogAppearance(previous: PreviousDialogAppearance) { preferenceRepository.putObject(PreferenceKey.PREVIOUS_DIALOG_APPEARANCE, previous) }
    override fun getMaster(): Master? = preferenceRepository.getObject(PreferenceKey.MASTER, Master::class.java)
}
