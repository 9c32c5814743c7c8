package jp.jalmebex.android

/**
 * 匿名ユーザーがレビュー/お気に入り登録しようとしたときに発生する例外
 */
sealed class AnonymousException : Exception() {
    /** 匿名ユーザーがお気に入り登録しようとしたときに発生する例外 **/
    object AnonymousTryFavoriteException : AnonymousException()

    /** 匿名ユーザーがレビューしようとしたときに発生する例外 **/
    object AnonymousTryReviewException : AnonymousException()
}
