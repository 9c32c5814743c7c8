/*
 * Maps each ranking position from 1 to 50 to a numbered icon drawable and to a dimension resource
 * giving that icon's offset on a card. Each constant carries its rank, and the companion lookup
 * turns a plain rank number into its constant. Ranks outside 1–50 cannot be mapped and fail loudly
 * rather than falling back to a default icon.
 */
package jp.jalmebex.android

/**
 * rank is private and is read only by the companion lookup, so callers work with rankRes and
 * rankOffsetResOnCanvas and never with the raw number.
 */
enum class RankIconType(private val rank: Int, val rankRes: Int, val rankOffsetResOnCanvas: Int) {
    /**
     * Rank 1 is the only constant that uses its own offset dimension.
     */
    RANK1(1, R.drawable.icon_number_1, R.dimen.card_ranking_offset_1),
    /**
     * Ranks 2 through 9 all share one offset dimension, so changing it moves all eight icons
     * together.
     */
    RANK2(2, R.drawable.icon_number_2, R.dimen.card_ranking_offset_2_9),
    RANK3(3, R.drawable.icon_number_3, R.dimen.card_ranking_offset_2_9),
    RANK4(4, R.drawable.icon_number_4, R.dimen.card_ranking_offset_2_9),
    RANK5(5, R.drawable.icon_number_5, R.dimen.card_ranking_offset_2_9),
    RANK6(6, R.drawable.icon_number_6, R.dimen.card_ranking_offset_2_9),
    RANK7(7, R.drawable.icon_number_7, R.dimen.card_ranking_offset_2_9),
    RANK8(8, R.drawable.icon_number_8, R.dimen.card_ranking_offset_2_9),
    RANK9(9, R.drawable.icon_number_9, R.dimen.card_ranking_offset_2_9),
    /**
     * Ranks 10 through 19 share the next offset dimension.
     */
    RANK10(10, R.drawable.icon_number_10, R.dimen.card_ranking_offset_10),
    RANK11(11, R.drawable.icon_number_11, R.dimen.card_ranking_offset_10),
    RANK12(12, R.drawable.icon_number_12, R.dimen.card_ranking_offset_10),
    RANK13(13, R.drawable.icon_number_13, R.dimen.card_ranking_offset_10),
    RANK14(14, R.drawable.icon_number_14, R.dimen.card_ranking_offset_10),
    RANK15(15, R.drawable.icon_number_15, R.dimen.card_ranking_offset_10),
    RANK16(16, R.drawable.icon_number_16, R.dimen.card_ranking_offset_10),
    RANK17(17, R.drawable.icon_number_17, R.dimen.card_ranking_offset_10),
    RANK18(18, R.drawable.icon_number_18, R.dimen.card_ranking_offset_10),
    RANK19(19, R.drawable.icon_number_19, R.dimen.card_ranking_offset_10),
    /**
     * Every rank from 20 up to 50 shares a single offset dimension; a new rank added past 50 would
     * need its own constant and drawable.
     */
    RANK20(20, R.drawable.icon_number_20, R.dimen.card_ranking_offset_20_over),
    RANK21(21, R.drawable.icon_number_21, R.dimen.card_ranking_offset_20_over),
    RANK22(22, R.drawable.icon_number_22, R.dimen.card_ranking_offset_20_over),
    RANK23(23, R.drawable.icon_number_23, R.dimen.card_ranking_offset_20_over),
    RANK24(24, R.drawable.icon_number_24, R.dimen.card_ranking_offset_20_over),
    RANK25(25, R.drawable.icon_number_25, R.dimen.card_ranking_offset_20_over),
    RANK26(26, R.drawable.icon_number_26, R.dimen.card_ranking_offset_20_over),
    RANK27(27, R.drawable.icon_number_27, R.dimen.card_ranking_offset_20_over),
    RANK28(28, R.drawable.icon_number_28, R.dimen.card_ranking_offset_20_over),
    RANK29(29, R.drawable.icon_number_29, R.dimen.card_ranking_offset_20_over),
    RANK30(30, R.drawable.icon_number_30, R.dimen.card_ranking_offset_20_over),
    RANK31(31, R.drawable.icon_number_31, R.dimen.card_ranking_offset_20_over),
    RANK32(32, R.drawable.icon_number_32, R.dimen.card_ranking_offset_20_over),
    RANK33(33, R.drawable.icon_number_33, R.dimen.card_ranking_offset_20_over),
    RANK34(34, R.drawable.icon_number_34, R.dimen.card_ranking_offset_20_over),
    RANK35(35, R.drawable.icon_number_35, R.dimen.card_ranking_offset_20_over),
    RANK36(36, R.drawable.icon_number_36, R.dimen.card_ranking_offset_20_over),
    RANK37(37, R.drawable.icon_number_37, R.dimen.card_ranking_offset_20_over),
    RANK38(38, R.drawable.icon_number_38, R.dimen.card_ranking_offset_20_over),
    RANK39(39, R.drawable.icon_number_39, R.dimen.card_ranking_offset_20_over),
    RANK40(40, R.drawable.icon_number_40, R.dimen.card_ranking_offset_20_over),
    RANK41(41, R.drawable.icon_number_41, R.dimen.card_ranking_offset_20_over),
    RANK42(42, R.drawable.icon_number_42, R.dimen.card_ranking_offset_20_over),
    RANK43(43, R.drawable.icon_number_43, R.dimen.card_ranking_offset_20_over),
    RANK44(44, R.drawable.icon_number_44, R.dimen.card_ranking_offset_20_over),
    RANK45(45, R.drawable.icon_number_45, R.dimen.card_ranking_offset_20_over),
    RANK46(46, R.drawable.icon_number_46, R.dimen.card_ranking_offset_20_over),
    RANK47(47, R.drawable.icon_number_47, R.dimen.card_ranking_offset_20_over),
    RANK48(48, R.drawable.icon_number_48, R.dimen.card_ranking_offset_20_over),
    RANK49(49, R.drawable.icon_number_49, R.dimen.card_ranking_offset_20_over),
    RANK50(50, R.drawable.icon_number_50, R.dimen.card_ranking_offset_20_over);

    companion object {
        /**
         * Overloads the enum's generated valueOf(String) by parameter type, so both can be called.
         * For example, valueOf(12) returns RANK12 with icon_number_12 and card_ranking_offset_10,
         * while valueOf(0) or valueOf(51) throws IllegalArgumentException.
         */
        fun valueOf(rank: Int): RankIconType {
            // values() builds a fresh array on each call and find scans it in declaration order.
            // Because every rank is distinct, at most one constant can match.
            return values().find { it.rank == rank }
                ?: throw IllegalArgumentException("Unhandled rank:$rank")
        }
    }
}
