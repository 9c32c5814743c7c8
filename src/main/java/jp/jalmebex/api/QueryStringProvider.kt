/*
 * Builds Retrofit query maps through an inner builder whose adders each return the builder, so
 * calls can be chained before build. Typed keys come from the nested enum. Most adders write fixed
 * literal values, and addDeviceCode reads the current device code from DeviceService at call time.
 */
package jp.jalmebex.api

import javax.inject.Inject
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.android.DeviceService

class QueryStringProvider @Inject constructor(
    private val deviceService: DeviceService,
    private val buildConfigResolver: BuildConfigResolver,
) {
    /**
     * This is an inner class so that addDeviceCode can reach the outer provider's deviceService,
     * which means a builder can only be made from a provider instance.
     */
    inner class QueryMapBuilder {
        /**
         * build hands back this same mutable map rather than a copy, so adding to the builder
         * after build also changes the returned map.
         */
        private val queryMap by lazy { mutableMapOf<String, String>() }

        fun addParameter(queryString: QueryStringKey, value: String?) = apply {
            // This check skips null, empty and the literal "null". The Int overload depends on it:
            // a null Int becomes "null" through toString, so addParameter(PAGE, null as Int?) adds
            // nothing.
            if (!value.isNullOrEmpty() && value != "null") {
                queryMap[queryString.key] = value
            }
        }

        fun addParameter(queryString: QueryStringKey, value: Int?) =
            addParameter(queryString, value.toString())

        /**
         * A Boolean is never null, so this overload always writes "true" or "false".
         */
        fun addParameter(queryString: QueryStringKey, value: Boolean) =
            addParameter(queryString, value.toString())

        /**
         * Each fixed adder overwrites any earlier value for its key, so calling addLimit after
         * addParameter(LIMIT, "30") leaves "12".
         */
        fun addAppId() = apply { queryMap[QueryStringKey.APP_ID.key] = "3" }
        fun addDeviceCode() = apply { queryMap[QueryStringKey.DEVICE_CODE.key] = deviceService.deviceCode.toString() }
        fun addWithProfile() = apply { queryMap[QueryStringKey.WITH_PROFILE.key] = "true" }
        fun addDataSource() = apply { queryMap[QueryStringKey.DATASOURCE.key] = "decorator" }
        fun addWithExpandObjects() = apply { queryMap[QueryStringKey.WITH_EXPANDED_OBJECTS.key] = "true" }
        fun addLimit() = apply { queryMap[QueryStringKey.LIMIT.key] = "12" }
        fun addObjectLimit() = apply { queryMap[QueryStringKey.OBJECTS_LIMIT.key] = "12" }
        fun addUserId() = apply { queryMap[QueryStringKey.USER_ID.key] = "40" }
        fun addExpiresIn() = apply { queryMap[QueryStringKey.EXPIRES_IN.key] = "600" }

        fun build(): Map<String, String> = queryMap
    }

    /**
     * Each entry maps to the exact wire name. HIDE_ON_NEW_EPISODE_ADDED uses a dotted name, and
     * WITH_PROFILE maps to the plural "with_profiles".
     */
    enum class QueryStringKey(val key: String) {
        USER_ID("user_id"),
        APP_ID("app_id"),
        DEVICE_CODE("device_code"),
        ID_OR_KEY("id_or_key"),
        DECORATOR("decorator"),
        TYPE("type"),
        SORT("sort"),
        ORDER("order"),
        PAGE("page"),
        LIMIT("limit"),
        WITH_OBJECTS("with_objects"),
        WITH_TOTAL_COUNT("with_total_count"),
        EXPAND_OBJECT_FLAG("expand_object_flag"),
        WITH_META("with_meta"),
        DATASOURCE("datasource"),
        MODEL_ID("model_id"),
        MODEL_TYPE("model_type"),
        META_ID("meta_id"),
        Q("q"),
        WITH_PROFILE("with_profiles"),
        WITH_EXPANDED_OBJECTS("with_expanded_objects"),
        OBJECTS_LIMIT("objects_limit"),
        WITH_BOOKMARK_META("with_bookmark_meta"),
        KEYWORD("keyword"),
        EXPIRES_IN("expires_in"),
        META_SCHEMA_ID("meta_schema_id"),
        RECOMMEND_KEY("recommend_key"),
        USER_DEVICE_ID("user_device_id"),
        WITHOUT_HANGUP("without_hangup"),
        TS("ts"),
        HIDE_ON_NEW_EPISODE_ADDED("values.hide_on_new_episode_added"),
        HIERARCHY_TYPE("hierarchy_type"),
        WITH_RIGHT_MRTAS("with_right_metas"),
        LAST_EVALUATED_KEY("last_evaluated_key"),
        WITH_COURSE("with_course"),
        STATUS("status"),
        WITH_PAYMENT_METHOD("with_payment_method"),
        WITH_PAYMENT_INSTRUMENT("with_payment_instrument"),
        DEST("dest"),
        JWS("jws")
    }
}
