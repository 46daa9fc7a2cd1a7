/*
 * Collects the string keys that name app events as compile-time constants in a companion object,
 * so they are read as EventConstant.LOGIN and the like. Each value is a plain lowercase string,
 * and a name and its value do not always match. Because const values are inlined where they are
 * used, any code using a key must be recompiled when its value changes.
 */
package com.valneria.base.help.event

class EventConstant {
    companion object {
        const val IS_LOGIN_SUCCESS = "is_login_success"
        const val switch_to_tab_type = "switch_to_tab_type"

        const val RONG_CONNECT_SUCCESS = "rong_connect_success"
        const val LOGIN = "login"

        const val REFRESH_PEER_MESSAGE = "refresh_peer_message"
        /**
         * The value is refresh_message, not refresh_group_message, so a search by string will not
         * find it under the constant's name.
         */
        const val REFRESH_GROUP_MESSAGE = "refresh_message"
        const val GET_TREATY_URL = "get_treaty_url"
        const val DELETE_ITEM = "delete_item"
        const val UP_GOODS = "up_goods"
        const val DOWN_GOODS = "down_goods"
        const val DELETE_RETRIEVE_GOODS = "delete_retrieve_goods"
        const val OPEN_GROUP_CHAT = "open_group_chat"
        const val RETRIEVE_GROUP_TOP = "retrieve_group_top"

        // 选择游戏使用
        const val GAME_BASE_GUIDE_PRICE = "game_base_guide_price"
        const val GAME_BASE_INFO = "game_base_info"
        const val GAME_RESELECT_TYPE = "game_reselect_type"
        const val GAME_LIST_LOAD_FINISH = "game_list_load_finish"
        /**
         * Has its own value, distinct from GAME_LIST_LOAD_FINISH, so code matching one key does
         * not match the other.
         */
        const val GAME_LIST_LOAD_FINISH2 = "game_list_load_finish2"
        const val GAME_RESELECT_SERVER = "game_reselect_server"

        const val SUBMIT_QR_CODE = "submit_qr_code"
        const val PREVIEW_NOTIFY = "preview_notify"

        const val BASE_INFO = "base_info"

        const val RETRY_GROUP_MSG_READ = "retry_group_msg_read"

        const val REFRESH_LIST = "refresh_list"

        const val IS_SHOW_TOP_VIEW = "is_show_top_view"

        const val IS_SHOW_SEARCH = "is_show_search"

        //红点
        const val UPDATE_MSG_RED_POINT = "update_msg_red_point"

        //红点
        const val UPDATE_MSG_RED_POINT_NUM = "update_msg_red_point_num"

        const val CLICK_MSG_TAB = "click_msg_tab"

        //红点
        const val CHECK_RED_POINT = "check_red_point"

        /**
         * A separate key from SUBMIT_QR_CODE; only the _fail suffix tells the two values apart.
         */
        const val SUBMIT_QR_CODE_FAIL = "submit_qr_code_fail"

        //刷新已发布
        const val REFRESH_ISSUE = "refresh_issue"

        const val UPDATE_MINE_RED_POINT = "update_mine_red_point"

        //切换IMChat的消息角标
        const val UPDATE_IM_CHAT_NUM = "update_im_chat_num"
    }
}
