/*
 * SimpleDateFormat patterns; the entitlement ones use unpadded month and day, and
 * ENTITLEMENT_END_AT appends a literal suffix.
 */
package jp.jalmebex.java

enum class DateFormat(val pattern: String) {
    YYYYMMDDHHMM("yyyy/MM/dd HH:mm"),
    YYYYMMDDHHMMSS("yyyy/MM/dd HH:mm:ss"),
    YYYYMMDDHHMMSS_DELIMITED_BY_HYPHEN("yyyy-MM-dd HH:mm:ss"),
    YYYYMMDD_DELIMITED_BY_HYPHEN("yyyy-MM-dd"),
    YYYYMMDD_DELIMITED_BY_JAPANESE("yyyy年MM月dd日"),
    ENTITLEMENT_AT("M月d日 HH:mm"),
    ENTITLEMENT_END_AT("M月d日 HH:mmまで"),
    ANNOUNCED_AT("yyyy年MM月dd日 HH:mm");
}
