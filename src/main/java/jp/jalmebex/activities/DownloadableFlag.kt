/*
 * Reads HomeMeta's nullable isDownloadable flag, treating a missing value as false.
 */
package jp.jalmebex.activities

import jp.jalmebex.model.home.HomeMeta

internal fun HomeMeta.isDownloadableOrFalse() = isDownloadable ?: false
