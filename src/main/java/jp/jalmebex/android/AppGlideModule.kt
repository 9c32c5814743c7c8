/*
 * Glide's annotation processor generates the GlideApp entry point from this module declaration.
 */
package jp.jalmebex.android

import com.bumptech.glide.annotation.GlideModule

@GlideModule(glideName = "GlideApp")
class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
