/*
 * Checks how StreaksParser filters and rewrites playback sources: out of a mixed list it is
 * expected to keep a single DASH source, with only its Widevine key system, marked for security
 * level 3.
 */
package jp.jalmebex.streaks

import jp.jalmebex.model.playback.License
import jp.jalmebex.model.playback.Metrics
import jp.jalmebex.model.playback.Source
import jp.melrovio.streaksplayer.enums.DrmType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StreaksParserTest {

    private val dash = "application/dash+xml"
    private val widevine = "com.widevine.alpha"

    @Test
    fun keepsOnlyWidevineDashSourcesAndMarksThemLevel3OnADeviceWithoutL1() {
        // Four sources go in. Two are DASH with a Widevine license among others, one is DASH with
        // PlayReady only, and one is HLS with no licenses. Only the last, main.mpd, is expected
        // back.
        val sources = listOf(
            Source(dash, "https://cdn.test/fairplay.mpd",
                mapOf("com.apple.fps.1_0" to License("https://lic.test/fps"), widevine to License("https://lic.test/wv0"))),
            Source(dash, "https://cdn.test/playready.mpd", mapOf("com.microsoft.playready" to License("https://lic.test/pr"))),
            Source("application/x-mpegURL", "https://cdn.test/clear.m3u8", null),
            Source(dash, "https://cdn.test/main.mpd",
                mapOf(widevine to License("https://lic.test/wv"), "com.microsoft.playready" to License("https://lic.test/pr"))),
        )

        val parsed = StreaksParser.parse(sources, Metrics("h", "s", 1L, 2, 3), isSaveMode = true, isPlayableWidevineL1 = true)

        assertEquals(1, parsed.size)
        val source = parsed[0]
        // The video URL gains both cd parameters, while the license URL gains only the l3 one.
        assertEquals("https://cdn.test/main.mpd?cd=mobile_network&cd=l3", source.videoUrl)
        assertEquals(3, source.securityLevel)
        assertEquals(1, source.keySystem.size)
        assertEquals(DrmType.WIDE_VINE, source.keySystem[0].drmType)
        assertEquals("https://lic.test/wv?cd=l3", source.keySystem[0].licenseUrl)
    }
}
