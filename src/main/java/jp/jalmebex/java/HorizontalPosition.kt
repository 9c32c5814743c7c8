package jp.jalmebex.java

/**
 * 水平スクロールで横方向についての位置を求め可視性を制御するユーティリティクラス
 *
 * @property position Itemの位置
 * @property numOfRow 列数
 * @property itemSize アイテム数
 */
class HorizontalPosition(
    private val position: Int,
    private val numOfRow: Int,
    private val itemSize: Int
) {

    /**
     * アイテムが列の一番前か判定するメソッド
     *
     * @return Boolean 列の一番前のアイテムか否か，True or False
     */
    fun isStartItem(): Boolean {
        // 1列の場合は一番最初のみ
        if (numOfRow == 1) return position == 0

        // 左列の判定用にアイテムの位置を受け取った列数で割った余り。位置が余り以下ならば一番前の列
        val modNumOfRow = position % numOfRow

        // 左列の場合
        return position <= modNumOfRow
    }

    /**
     * アイテムが列の一番後ろか判定するメソッド
     *
     * @return Boolean 列の一番後ろのアイテムか否か，True or False
     */
    fun isEndItem(): Boolean {
        // 1列の場合は一番最後のみ
        if (numOfRow == 1) return position == itemSize - 1

        // itemSizeをnumOfRowに割った余りを取得．
        val remainder = itemSize % numOfRow

        // Example: itemSize 7 and numOfRow 3 give remainder 1, so only position 6 is an end item.
        // Any nonzero remainder marks the last remainder items as end items.
        return when (remainder) {
            // 0の場合は最後のnumOfRow個が一番後ろの列
            0 -> position >= itemSize - numOfRow
            // 1 or 2の場合は一番最後の列がnumOfRowより少ない要素数を持つ．
            1, 2 -> position >= itemSize - remainder
            // 余りが3以上の場合も最後のremainder個が一番後ろの列
            else  -> position >= itemSize - remainder
        }
    }
}
