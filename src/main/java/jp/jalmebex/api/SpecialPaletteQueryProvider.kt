/*
 * Builds HomeQuery request objects for a fixed set of home-screen contexts. A HomeQueryBuilder
 * starts from a query that carries the device code and an empty condition, and addPage can set a
 * page on it. build then matches a context string and returns a copy with that context's preset
 * condition, sort and grouping. Each preset is built by copy, so the page and device code set
 * earlier carry through, while any earlier condition is replaced. Call addPage before build,
 * because the returned query is a separate copy.
 */
package jp.jalmebex.api

import java.util.Calendar

import javax.inject.Inject

import jp.jalmebex.android.DeviceService
import jp.jalmebex.api.query.HomeQuery
import jp.jalmebex.java.DateFormat
import jp.jalmebex.java.toString

class SpecialPaletteQueryProvider @Inject constructor(
    private val deviceService: DeviceService,
) {
    /**
     * The value strings are what build compares against; a string matching none of them gets the
     * unmodified base query.
     */
    enum class Context(val value: String) {
        RECENTLY_ADDED("recentlyadded"),
        ON_RENTAL("onrental"),
        POPULAR_TITLES("populartitles"),
        TRENDING_NOW("trendingnow"),
        NEW_EPISODE_ADDED("newepisodeadded"),
    }

    /**
     * Inner so it can read deviceService; the device code is read once, when the builder is
     * constructed.
     */
    inner class HomeQueryBuilder {
        /**
         * Replaced by copy on each change rather than mutated; starts with no page set.
         */
        private var homeQuery = HomeQuery(
            deviceCode = deviceService.deviceCode,
            condition = HomeQuery.Condition()
        )

        /**
         * Returns the builder for chaining; calling it twice keeps only the last page.
         */
        fun addPage(page: Int): HomeQueryBuilder {
            this.homeQuery = this.homeQuery.copy(page = page)
            return this
        }

        /**
         * Only condition, sort and grouping change per branch; page and deviceCode come from the
         * accumulated query.
         */
        fun build(context: String): HomeQuery {
            return when (context) {
                Context.RECENTLY_ADDED.value -> {
                    // Local-time calendar moved back one month; Calendar clamps the day, so 31
                    // March becomes the last day of February.
                    val cal: Calendar = Calendar.getInstance()
                    cal.add(Calendar.MONTH, -1)
                    // Items on sale whose publish start is at or after that timestamp, sorted by
                    // the "ps" key.
                    return this.homeQuery.copy(
                        condition = HomeQuery.Condition(
                            isOnSale = true,
                            timeRange = HomeQuery.TimeRange(
                                publishStartAt = HomeQuery.Gte(
                                    cal.time.toString(
                                        DateFormat.YYYYMMDDHHMMSS,
                                        "-"
                                    )
                                )
                            )
                        ),
                        sort = HomeQuery.Sort.get("ps")
                    )
                }

                // No sort or time filter here; entitlement by rental is the only condition.
                Context.ON_RENTAL.value -> {
                    return this.homeQuery.copy(
                        condition = HomeQuery.Condition(
                            isEntitled = true,
                            entitledBy = "rental"
                        )
                    )
                }

                // Same condition and grouping as TRENDING_NOW; only the sort key differs ("weekly"
                // here, "daily" there).
                Context.POPULAR_TITLES.value -> {
                    return this.homeQuery.copy(
                        grouping = 1,
                        condition = HomeQuery.Condition(
                            isOnSale = true,
                            type = "media,group"
                        ),
                        sort = HomeQuery.Sort.get("weekly")
                    )
                }

                Context.TRENDING_NOW.value -> {
                    return this.homeQuery.copy(
                        grouping = 1,
                        condition = HomeQuery.Condition(
                            isOnSale = true,
                            type = "media,group"
                        ),
                        sort = HomeQuery.Sort.get("daily")
                    )
                }

                Context.NEW_EPISODE_ADDED.value -> {
                    // Seven days back from now, formatted the same way as the one-month cutoff
                    // above.
                    val cal: Calendar = Calendar.getInstance()
                    cal.add(Calendar.DATE, -7)
                    // The cutoff goes in the second TimeRange slot, not publishStartAt, and the
                    // sort list is built directly as episodeAddedAt descending.
                    return this.homeQuery.copy(
                        condition = HomeQuery.Condition(
                            timeRange = HomeQuery.TimeRange(
                                null,
                                HomeQuery.Gte(
                                    cal.time.toString(
                                        DateFormat.YYYYMMDDHHMMSS,
                                        "-"
                                    )
                                )
                            )
                        ),
                        sort = listOf(
                            HomeQuery.Sort(episodeAddedAt = "desc")
                        )
                    )
                }

                else -> {
                    // Unknown contexts fall through to the base query, which still keeps any page
                    // set by addPage.
                    return this.homeQuery
                }
            }
        }
    }
}
