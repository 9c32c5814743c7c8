/*
 * Gives each top-screen tab a fixed page index and maps an index back to its tab.
 */
package jp.jalmebex.activities.enum_

enum class TopFragmentType (val position: Int) {

    MY_LIST(0),
    SEARCH(1),
    HOME(2),
    ANNOUNCE(3),
    ACCOUNT(4);

    companion object {
        fun findByPosition(position: Int): TopFragmentType {
            for (type in values()) {
                if (type.position == position) {
                    return type
                }
            }
            // An unmatched index such as 7 or -1 yields HOME.
            return HOME
        }
    }
}
