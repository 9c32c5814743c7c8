/*
 * Declares navigation targets: login, migration, profile and download activities.
 */
package jp.jalmebex.splash

interface SplashRouter {
    fun toLoginActivity()
    fun toMigrationActivity()
    fun toProfileActivity()
    fun toDownloadInTopActivity()
}
