/*
 * Compares dotted version strings of up to three numeric parts. isMatchWith and isMatchEitherOf
 * test a version against allowed versions, isLessThan checks whether this is below a required
 * version, and isGreaterThanOreo checks the SDK level. More than three parts throws
 * IllegalArgumentException, and a non-numeric part in isLessThan throws NumberFormatException from
 * toInt.
 */
package jp.jalmebex.java

import android.os.Build

private const val DELIMITER = "."
private const val ZERO_PADDING = "${DELIMITER}0"

/**
 * バージョン比較
 *
 * 端末で取得できるバージョンとリモートで指定されたバージョン群を比較する。
 * バージョンは端末から "7.0.0" や "8.0.0" から "7", "7.0", "7.0.0" で判定を行う。
 *
 * @param specifiedVersions 許容するバージョンの一覧
 */
fun String.isMatchEitherOf(specifiedVersions: List<String>): Boolean {
    return specifiedVersions.isNotEmpty()
            && specifiedVersions.find { this.isMatchWith(it) } != null
}

/**
 * バージョン比較
 *
 * (例)
 * 端末のバージョン[this]が "7.0.0" は[specifiedVersion] が "7", "7.0", "7.0.0" のいずれで指定しても true
 *
 * @param specifiedVersion 許容するバージョン
 */
fun String.isMatchWith(specifiedVersion: String): Boolean {
    val split = specifiedVersion.split(DELIMITER)
    return when (split.size) {
        // A one-part spec matches the exact string or that major followed by a dot, so "7" matches
        // "7.1" but not "70.0".
        1 -> this == split.first() || this.startsWith("${split.first()}$DELIMITER")
        // Two or three parts are rejoined and tested as a plain string prefix, so "7.0" matches
        // "7.0.0" and "7.0.3".
        2 -> this.startsWith(split.subList(0, split.size).joinToString(DELIMITER))
        3 -> this.startsWith(split.subList(0, split.size).joinToString(DELIMITER))
        else -> throw IllegalArgumentException("specifiedVersion ($specifiedVersion) is illegal")
    }
}

/**
 * バージョン比較 (未満)
 *
 * 必要バージョンを下回っているかどうか。 this が "15" で requiredVersion が "15.4.2" だと、true
 */
fun String.isLessThan(requiredVersion: String): Boolean {
    // E.g. "15.4.2".isLessThan("15.4.3"): the majors are equal, so there is no early exit; then
    // minor 4 > 4 fails and patch 2 >= 3 fails, so the result is true. "14.9" against "15" pads to
    // "14.9.0", and !(14 >= 15) also gives true.
    val requiredVersionSectionList = requiredVersion.split(DELIMITER)
    // Only a larger major on this side returns early; an equal or smaller major falls through to
    // the part-by-part comparison below.
    if (requiredVersionSectionList.first().toInt() < this.split(DELIMITER).first().toInt()) {
        // インストーラー(端末)のバージョンの方が比較バージョンの数値より大きければ必要バージョン以上であるとみなす
        // ex) this == "15.4.2", requiredVersion == "14.0"
        return false
    }

    // this を target バージョンと比較しやすいよう整形
    val thisVersion = when(this.split(DELIMITER).size) {
        1 -> "$this$ZERO_PADDING$ZERO_PADDING"  // ex) "9" > "9.0.0"
        2 -> "$this$ZERO_PADDING"  // ex) "5.3" -> "5.3.0"
        3 -> this
        else -> throw IllegalArgumentException("this($this).split(DELIMITER) was failed")
    }

    // バージョン比較
    return when(requiredVersionSectionList.size) {
        // X.0.0 よりインストーラー(端末)が大きくないかつ X で必要バージョン比較をしてよさそうなら、バージョン一致。
        1 -> !(thisVersion.split(DELIMITER).first().toInt() >= requiredVersionSectionList[0].toInt())
        // X.Y.0 や X をインストーラー(端末)が大きくないかつ X.Y で必要バージョン比較をしてよさそうなら、バージョン一致
        2 -> !(thisVersion.split(DELIMITER).first().toInt() >= requiredVersionSectionList[0].toInt()
                && thisVersion.split(DELIMITER)[1].toInt() >= requiredVersionSectionList[1].toInt())
        // X.Y.Z や X.Y などをインストーラー(端末)が大きくないかつ X.Y.Z で必要バージョン比較をしてよさそうなら、バージョン一致
        3 -> !(thisVersion.split(DELIMITER).first().toInt() >= requiredVersionSectionList[0].toInt()
                && (thisVersion.split(DELIMITER)[1].toInt() > requiredVersionSectionList[1].toInt()
                || thisVersion.split(DELIMITER)[1].toInt() >= requiredVersionSectionList[1].toInt()
                && thisVersion.split(DELIMITER)[2].toInt() >= requiredVersionSectionList[2].toInt()))
        // 4ブロック以上などはサポート外なのでエラー
        else -> throw IllegalArgumentException("requiredVersion ($requiredVersion) is illegal")
    }
}

/**
 * True when SDK_INT is 26 or higher, including 26 itself.
 */
fun isGreaterThanOreo(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
