/*
 * Holds the route path strings that screens are opened by, grouped into nested interfaces per
 * feature. Each nested interface has a companion object of const strings, so a path is read as
 * RouterConstants.Sell.MY_BUY_ACTIVITY. Every path has two segments: a group, then a screen name.
 * The strings are plain values, so any change to one, letter case included, gives a different
 * path.
 */
package com.valneria.base.help.router

interface RouterConstants {

    /**
     * Holds only the main screen; its group segment is app, unlike the Module-prefixed groups used
     * below.
     */
    interface App {
        companion object {
            const val MAIN_ACTIVITY = "/app/MainActivity"
        }
    }

    interface Login {
        companion object {
            const val LOGIN_ACTIVITY = "/ModuleLogin/LoginActivity"
            const val AGREEMENT_ACTIVITY = "/ModuleLogin/AgreementActivity"
        }
    }

    interface BASE {
        companion object {
            /**
             * Though listed under BASE, this path's group segment is message, and it names a
             * dialog implementation rather than an activity.
             */
            const val MESSAGE_FLOAT = "/message/IMessageDialogImpl"
            const val WEB_ACTIVITY = "/ModuleBase/WebViewActivity"
        }
    }

    interface Home {
        companion object {
            /**
             * The screen segment starts in lower case here, customerActivity, unlike the other
             * paths.
             */
            const val CUSTOMER_ACTIVITY = "/ModuleHome/customerActivity"
            /**
             * The constant name says goods list, but the path points to GoodsKindActivity.
             */
            const val GOODS_LIST_ACTIVITY = "/ModuleHome/GoodsKindActivity"
            const val GOODS_DETAIL_ACTIVITY = "/ModuleHome/GoodsDetailActivity"
            const val ORDER_CONFIRM_ACTIVITY = "/ModuleHome/OrderConfirmActivity"
            const val PAY_SUCCESS_ACTIVITY = "/ModuleHome/PaySuccessActivity"
            const val SEARCH_ACTIVITY = "/ModuleHome/SearchActivity"
            const val DISCOUNT_ACTIVITY = "/ModuleHome/DiscountActivity"
        }
    }

    interface Mine {
        companion object {
            const val MERCHANT_ACTIVITY = "/ModuleMine/MerchantActivity"
            const val SERVER_CENTER = "/ModuleMine/ServerCenterActivity"
            const val HELP_CENTER = "/ModuleMine/HelpCenterActivity"
            const val FEEDBACK = "/ModuleMine/FeedBackActivity"
            const val WALLET_ACTIVITY = "/ModuleMine/WalletActivity"
            const val SETTING_ACTIVITY = "/ModuleMine/SettingActivity"
            const val INCOME_ACTIVITY = "/ModuleMine/IncomeDetailActivity"
            const val FROZEN_ACTIVITY = "/ModuleMine/FrozenDetailActivity"
            const val COLLECT_ACTIVITY = "/ModuleMine/CollectActivity"
            const val SELL_SERVICE_ACTIVITY = "/ModuleMine/SellServiceActivity"
            const val REDUCE_PRICE_ACTIVITY = "/ModuleMine/ReducePriceActivity"
        }
    }

    interface Message {
        companion object {
            const val PEER_CHAT_ACTIVITY = "/ModuleMessage/PeerChatActivity"
            const val GROUP_CHAT_ACTIVITY = "/ModuleMessage/GroupChatActivity"
            const val RETRIEVE_GROUP_CHAT_ACTIVITY = "/ModuleMessage/RetrieveGroupChatActivity"
            const val COMPLAIN_CUSTOMER_ACTIVITY = "/ModuleMessage/ComplainCustomerActivity"
            const val COMPLAIN_MULTI_ACTIVITY = "/ModuleMessage/ComplainMultiActivity"
            /**
             * The constant name has a double underscore and must be referenced with it as it
             * stands.
             */
            const val CONSULT_DETAIL__ACTIVITY = "/ModuleMessage/ConsultDetailActivity"
        }
    }

    /**
     * Holds the most paths of these groups, sixteen, all under the ModuleSell group segment.
     */
    interface Sell {
        companion object {
            const val SELECT_GAME_RELEASE_ACTIVITY = "/ModuleSell/SelectGameReleaseActivity"
            const val STEP_SERVER_SELECT_ACTIVITY = "/ModuleSell/StepServerSelectActivity"
            const val CONNECT_RETRIEVE_ACTIVITY = "/ModuleSell/ConnectRetrieveActivity"
            const val FAST_RETRIEVE_ACTIVITY = "/ModuleSell/FastRetrieveActivity"
            const val MY_BUY_ACTIVITY = "/ModuleSell/MyBuyActivity"
            const val MY_RETRY_ACTIVITY = "/ModuleSell/MyRetryActivity"
            const val MY_SELL_ACTIVITY = "/ModuleSell/MySellActivity"
            const val MY_ISSUE_ACTIVITY = "/ModuleSell/MyIssueActivity"
            const val AUTHENTICATION_ACTIVITY = "/ModuleSell/AuthenticationActivity"
            const val ORDER_BUY_DETAIL_ACTIVITY = "/ModuleSell/OrderBuyDetailActivity"
            const val CHANGE_AUTH_ACTIVITY = "/ModuleSell/ChangeAuthActivity"
            const val RETRY_DETAIL_ACTIVITY = "/ModuleSell/RetryDetailActivity"
            const val ESTIMATE_GAME_SELECT_ACTIVITY = "/ModuleSell/EstimateGameSelectActivity"
            const val ESTIMATE_REPORT_ACTIVITY = "/ModuleSell/EstimateReportActivity"
            const val ESTIMATE_RECORD_LIST_ACTIVITY = "/ModuleSell/EstimateRecordListActivity"
            /**
             * The V2 prefix is part of both the constant name and the path.
             */
            const val V2_RECYCLE_GAME_SELECT_ACTIVITY = "/ModuleSell/V2RecycleGameSelectActivity"
        }
    }

}
