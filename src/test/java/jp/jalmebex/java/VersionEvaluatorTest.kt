/*
 * Checks the version-string helpers: matching a version against a list of versions given with one
 * to three parts, and telling whether one version is below another.
 */
package jp.jalmebex.java

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VersionEvaluatorTest {

    @Test
    fun matchesAVersionGivenWithOneTwoOrThreeParts() {
        assertTrue("7.0.0".isMatchEitherOf(listOf("6", "7")))
        assertTrue("7.1.3".isMatchEitherOf(listOf("7.1")))
        assertTrue("7.1.3".isMatchEitherOf(listOf("7.1.3")))
        assertTrue("14".isMatchEitherOf(listOf("14")))
        // Parts compare as whole numbers, so 70 does not match 7.
        assertFalse("70.1.0".isMatchEitherOf(listOf("7")))
        assertFalse("7.0.0".isMatchEitherOf(emptyList()))
    }

    @Test(expected = IllegalArgumentException::class)
    fun aVersionOfFourPartsIsRefused() {
        "7.0.0".isMatchWith("7.0.0.1")
    }

    @Test
    fun tellsWhetherTheInstalledVersionIsBelowTheRequiredOne() {
        assertTrue("15".isLessThan("15.4.2"))
        // Parts compare as numbers from the left: 14.9 is below 15, and 15.5.0 is not below
        // 15.4.2.
        assertTrue("14.9".isLessThan("15"))
        assertFalse("15.4.2".isLessThan("15.4.2"))
        assertFalse("16.0.0".isLessThan("15.4.2"))
        assertFalse("15.5.0".isLessThan("15.4.2"))
        assertEquals(false, "15.4".isLessThan("15.4"))
    }
}
