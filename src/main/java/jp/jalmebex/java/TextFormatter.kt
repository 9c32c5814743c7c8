/*
 * Builds short display strings: a badge label taken from an explicit text, a ticket flag or a
 * matching tag, and a tips line that joins year, episode count and duration with "・". Both badge
 * resolvers use the same order of precedence. They differ only in which tag list allows the tag
 * fallback. createTips relies on the private duration formatter, which returns an empty string for
 * non-positive input so that part is dropped.
 */
package jp.jalmebex.java

class TextFormatter {

    companion object {
        private const val JALMEBEX = "Jalmebex"
        private const val TICKET_AVAILABLE = "チケット可"
        /**
         * A badge shows on the general path when any tag exactly equals one of these entries; the
         * comparison is case-sensitive.
         */
        private val shouldShowList =
            arrayOf("LIVE(追っかけ可)", "LIVE", "レンタル", "レンタルあり", "新着", "新着あり", "独占", "独占あり", "4K", "4Kあり")
        /**
         * Same entries as shouldShowList without the two rental tags, so a rental-only tag gives
         * no badge on the rental path.
         */
        private val shouldShowListForRental =
            arrayOf("LIVE(追っかけ可)", "LIVE", "新着", "新着あり", "独占", "独占あり", "4K", "4Kあり")

        /**
         * The order is a non-blank text, then the ticket label, then the tag fallback, and
         * shouldShow false always gives null; e.g. text " " with ticketFlag true returns
         * TICKET_AVAILABLE.
         */
        fun resolveBadgeText(text: String?, tags: List<String>, ticketFlag: Boolean, shouldShow: Boolean): String? {
            if (shouldShow) {
                if (!text.isNullOrBlank()) {
                    return text
                }
                if (ticketFlag) {
                    return TICKET_AVAILABLE
                }
                // The match only decides whether a badge shows. The text returned is the first tag
                // in the list with every "Jalmebex" removed, whichever entry matched.
                return shouldShowList.find { tags.contains(it) }?.let {
                    if (tags.isNotEmpty()) {
                        tags.first().replace(JALMEBEX, "")
                    } else {
                        null
                    }
                }
            }
            return null
        }

        /**
         * Mirrors resolveBadgeText, but tags ["レンタル"] with no text and no ticket give null here,
         * while resolveBadgeText returns "レンタル".
         */
        fun resolveBadgeTextForRental(text: String?, tags: List<String>, ticketFlag: Boolean, shouldShow: Boolean): String? {
            if (shouldShow) {
                if (!text.isNullOrBlank()) {
                    return text
                }
                if (ticketFlag) {
                    return TICKET_AVAILABLE
                }
                return shouldShowListForRental.find { tags.contains(it) }?.let {
                    if (tags.isNotEmpty()) {
                        tags.first().replace(JALMEBEX, "")
                    } else {
                        null
                    }
                }
            }
            return null
        }

        /**
         * Each part is added only when present, and an empty list joins to ""; e.g. ("2020", 12,
         * 5400f) gives "2020・12エピソード・1時間30分", while episodeCount 0 is left out.
         */
        fun createTips(productionYear: String?, episodeCount: Int?, duration: Float? = null): String{
            val list = mutableListOf<String>()
            productionYear?.let {
                list.add(it)
            }
            episodeCount?.let {
                if (it > 0) {
                    list.add("${it.toString()}エピソード")
                }
            }
            duration?.let {
                // toInt truncates, so 59.9f becomes 59 and gives "59秒", while 0.5f becomes 0,
                // formats to "" and is skipped by takeIf.
                convertDurationToEpisodeTime(duration.toInt()).takeIf { text -> text.isNotEmpty() }?.let { text -> list.add(text) }
            }
            return list.joinToString("・")
        }

        /**
         * 単位に合わせた動画時間変換
         *
         * ①再生時間が秒単位の場合は「X秒」とし、秒はそのまま表示 (00秒 ~ 59秒)
         * ②再生時間が分単位の場合は「X分」とし、秒は切り捨て(0以上の値) (1分 ~)
         * ③再生時間が時間単位の場合は「X時間YY分」とし、秒は切り捨て(0以上の値) (1時間 ~)
         */
        private fun convertDurationToEpisodeTime(duration: Int?): String {
            return if (duration != null && duration > 0) {
                if (duration < 60) {
                    String.format("%d秒", duration)
                } else {
                    // E.g. 3725 gives hour 1 and minute 2, so "1時間02分"; 3600 gives "1時間", because
                    // a zero minute is not appended.
                    val hour: Int = duration / 3600
                    val minute: Int = duration % 3600 / 60
                    val timeText = StringBuilder()
                    if (hour > 0) {
                        timeText.append(String.format("%d時間", hour))
                        if (minute > 0) {
                            timeText.append(String.format("%02d分", minute))
                        }
                    } else if (minute > 0) {
                        timeText.append(String.format("%d分", minute))
                    }
                    timeText.toString()
                }
            } else {
                ""
            }
        }
    }
}
