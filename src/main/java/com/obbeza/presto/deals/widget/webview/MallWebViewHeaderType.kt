package com.obbeza.presto.deals.widget.webview

public enum class MallWebViewHeaderType(private val type: String) {
    /*
    0 - Back navigation and menu in the header
    1 - Just back navigation in the header
    2 - No back navigation, single page
*/
    BACK_NAV_WITH_MENU("0"),
    BACK_NAV("1"),
    SINGLE_PAGE("2"),
    HEADER_TYPE_D("3"),
    HEADER_TYPE_E("4"),
    HEADER_TYPE_F("5"),
    HEADER_TYPE_G("6");

    public companion object {
        /**
         * values() returns a fresh array on every call; caching it keeps resolve from allocating.
         */
        private val allValues: Array<MallWebViewHeaderType> by lazy { values() }

        @JvmStatic
        public fun resolve(type: String?): MallWebViewHeaderType? {
            return allValues.find {
                it.type == type
            }
        }
    }
}
