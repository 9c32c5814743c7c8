/*
 * Builds a Pair holding the Master first and the appearance second.
 */
package jp.jalmebex.splash

import jp.jalmebex.model.master.Master
import jp.jalmebex.model.master.PreviousDialogAppearance

internal fun masterAppearancePair(
    master: Master,
    appearance: PreviousDialogAppearance,
) = master to appearance
