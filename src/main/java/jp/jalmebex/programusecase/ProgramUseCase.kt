/*
 * Declares the operations callers use for program metadata, episodes, favorites, viewing
 * bookmarks, resume points and downloads. Most members return a Flow that callers collect for
 * results, while getDownloadRepositoryEvent exposes a SharedFlow that several collectors can
 * share. getParentalControl, getUserAbTestGroup and isLoggedIn answer at once, without a Flow.
 */
package jp.jalmebex.programusecase

import jp.jalmebex.android.DownloadRepositoryEvent
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.model.apps_config.Rendition
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.meta.HierarchyType
import jp.jalmebex.model.meta.ProgramMeta
import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface ProgramUseCase {
    /**
     * プログラムのレコードデータを取得します
     * @param metaId プログラムのID
     */
    fun getProgramMetaData(metaId: Int): Flow<ProgramMeta>

    /**
     * シリーズのレコードデータを取得します
     * @param metaId プログラムのID
     */
    fun getSeries(metaId: Int?): Flow<SavedSeries>

    fun getRecommendMetas(refId:String?): Flow<SavedRecommend>

    /**
     * エピソードを取得します
     * @param metaId 取得対象のメタID
     * @param sortOrder ソート順
     * @param hierarchyTypes 取得対象の階層タイプ
     */
    fun getEpisodes(
        metaId: Int,
        sortOrder: String?,
        vararg hierarchyTypes: HierarchyType
    ): Flow<SavedEpisode>

    /**
     * The user identity arguments are nullable, so the signature allows calls with no identity;
     * deleteFavorite and isFavorite take the same parameters.
     */
    fun addFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean>

    fun deleteFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean>

    fun isFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean>

    /**
     * ダウンロード用のビデオ情報を取得します
     * @param metaIds ビデオのmetaIdリスト
     */
    fun getDownloadVideos(metaIds: List<Int>): Flow<List<DownloadVideo>>
    /**
     * Takes several metaIds at once and may emit null, while getResumePoint below takes a single
     * metaId and emits a nullable Int.
     */
    fun getViewingBookmark(userId: Int?, userToken: UserToken?, metaIds:List<Int>): Flow<ViewingBookMarks?>
    fun getResumePoint(userId: Int?, userToken: UserToken?, metaId: Int): Flow<Int?>

    /**
     * ダウンロードリポジトリーからのイベントをフローで提供します
     */
    fun getDownloadRepositoryEvent(): SharedFlow<DownloadRepositoryEvent>

    /**
     * ペアレントコントロールレベル全体での判断処理を行います
     * @return ペアレンタルコントロールの判定結果
     */
    fun getParentalControl(): String?

    /**
     * @return download rendition
     */
    fun getDownloadRendition(): Flow<Rendition>

    /**
     * @return ダウンロードレンディションのリスト
     */
    fun getDownloadRenditionList(): Flow<List<Rendition>>
    /**
     * Emits a list of DownloadVideo based on the given videos, such as those from
     * getDownloadVideos.
     */
    fun filterByProfile(videos: List<DownloadVideo>): Flow<List<DownloadVideo>>
    fun getUserAbTestGroup(): String?
    fun isLoggedIn(): Boolean
}
