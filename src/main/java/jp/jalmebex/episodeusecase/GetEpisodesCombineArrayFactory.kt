/*
 * Creates a null-filled Episodes array sized to the number of combined flows, for combineInternal
 * to fill.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.meta.Episodes
import kotlinx.coroutines.flow.Flow

class GetEpisodesCombineArrayFactory(private val flowArray: Array<Flow<Episodes>>) :
    Function0<Array<Episodes?>> {


    override operator fun invoke(): Array<Episodes?> {
        return  arrayOfNulls(flowArray.size)
    }

}
