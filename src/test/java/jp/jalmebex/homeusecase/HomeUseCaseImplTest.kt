/*
 * Exercises the home use case's palette assembly and its choice of canvas over real preferences
 * and device service, with every other dependency built by fake(). fetchPalette emits one palette
 * per canvas structure entry, in structure order; the canvas key is read from the stored config
 * and the signed-in profile when a use case is built.
 */
package jp.jalmebex.homeusecase

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.IOException
import jp.jalmebex.AppModule
import jp.jalmebex.android.DeviceService
import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.canvases.Canvas
import jp.jalmebex.model.palettes.Palettes
import jp.jalmebex.palettes.PalettesRepository
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.preference.UserPreferenceImpl
import jp.jalmebex.sharedpreference.UserPreferenceRepositoryImpl
import jp.jalmebex.testing.fake
import jp.jalmebex.testing.json
import jp.jalmebex.testing.preferences
import jp.jalmebex.testing.signIn
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeUseCaseImplTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = preferences()

    /**
     * Positional arguments: the third is the palette repository, the only one a test replaces.
     */
    private fun useCase(palettes: PalettesRepository = fake()) = HomeUseCaseImpl(
        fake(), fake(), palettes, fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(),
        DeviceService(context, AppModule.provideBuildConfigResolver()), preferences,
        UserPreferenceRepositoryImpl(UserPreferenceImpl(context))
    )

    @Test
    fun eachCanvasPaletteYieldsOnePaletteAtItsIndexAndAFailedOneComesEmpty() = runBlocking {
        val canvas = json(Canvas::class.java, """{"structure": [
            {"palette": {"schema_id": 1, "id_key": "broken"}},
            {"palette": {"schema_id": 6, "id_key": "watching", "values": {"context": "ContinueWatching"}}},
            {"palette": {"schema_id": 1, "id_key": "manual"}, "values": {"art_type": "poster"}}]}""")
        // The handler answers by its first argument, the palette's id_key: "broken" gives a flow
        // that throws, anything else gives one palette "manual-1" holding one meta.
        val palettes = fake<PalettesRepository> { _, args ->
            if (args[0] == "broken") flow<Palettes> { throw IOException("down") }
            else flowOf(json(Palettes::class.java, """{"palettes": [{"id_key": "manual-1", "header": "Picks", "schema_id": 1,
                "objects": [{"meta": {"meta_id": 3, "schema_id": 3, "name": "Title", "short_name": "T"}}]}]}"""))
        }

        val result = useCase(palettes).fetchPalette(null, null, canvas).toList()

        // Order follows the structure index; the broken entry still yields its own id, and the
        // manual entry takes the id of the palette the repository returned.
        assertEquals(listOf("broken" to 0, "watching" to 1, "manual-1" to 2), result.map { it.id to it.order })
        // The failed palette and the context palette both come with no objects.
        assertEquals(listOf(0, 0), result.take(2).map { it.objects!!.size })
        // The context value comes back lowercased.
        assertEquals("continuewatching", result[1].context)
        // the meta and the trailing show-all card
        assertEquals(listOf(3, 0), result[2].objects!!.map { it.id })
        assertEquals(listOf(false, true), result[2].objects!!.map { it.isShowAll })
        assertEquals("Picks", result[2].header)
    }

    @Test
    fun theCanvasFollowsTheProfile() {
        preferences.putObject(PreferenceKey.CONFIG, json(AppsConfig::class.java,
            """{"canvas": {"anonymous_home": "anon", "home": "home", "kids_home": "kids"}, "features": {"personalize": true}}"""))
        // Nobody is signed in, so the anonymous_home key applies.
        assertEquals("anon", useCase().canvasKey)
        preferences.signIn(40, profileValues = """{"kids_flag": true}""")
        // A kids profile gets the kids_home key.
        assertEquals("kids", useCase().canvasKey)
        preferences.signIn(41, profileValues = """{"app_canvas_id": "mine", "kids_flag": true}""")
        // A profile's own app_canvas_id wins over its kids flag.
        assertEquals("mine", useCase().canvasKey)
    }
}
