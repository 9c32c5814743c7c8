/*
 * Pairs one palette object with its x and y position.
 */
package jp.jalmebex.home

import jp.jalmebex.homeusecase.HomePaletteObject

data class FAImpressionChildObject(
    val paletteObject: HomePaletteObject,
    val xPosition: Int,
    val yPosition : Int
)
