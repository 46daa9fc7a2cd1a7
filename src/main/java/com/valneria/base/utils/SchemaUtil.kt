package com.valneria.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.valneria.base.help.router.RouterManager

import java.util.HashMap

class SchemaUtil {
    /**
     * Splits on "&" and then each piece on "=", so "page=2&x&a=b=c" gives {page=2, a=b}. Pieces
     * without "=" are skipped, anything after a second "=" is dropped, and a repeated key keeps
     * its last value. An empty query yields an empty map.
     */
    private fun formatParam(key: String): Map<String, String> {
        val resultMap: MutableMap<String, String> = HashMap()
        try {
            val split = key.split("&")
            for (s in split) {
                val keyValue = s.split("=")
                if (keyValue.size < 2) continue
                resultMap[keyValue[0]] = keyValue[1]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return resultMap
    }

    /**
     * Sends the URL to whichever installed activity handles ACTION_VIEW for it, such as a browser
     * for an http address.
     */
    fun openUrl2Browser(context: Context, url: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val content_url = Uri.parse(url)
        intent.data = content_url
        context.startActivity(intent)
    }

    fun startIntent(context: Context, schema: String) {
        try {
            if (schema.isEmpty()) return
            var scheme = schema
            // Only the prefix form is stripped, and a link without it is used as is, so
            // "goodsdetail?goods_id=15" routes the same way as the prefixed form.
            if (schema.startsWith("maigehao://")) {
                scheme = schema.split("maigehao://".toRegex()).toTypedArray()[1]
            }
            // Web addresses skip the page table entirely. Ones ending in .jpg, .png or .jpeg pass
            // "" as the second argument to openWebViewActivity, and the rest pass null.
            if (scheme.startsWith("http://") || scheme.startsWith("https://")) {
                if (schema.endsWith(".jpg") || schema.endsWith(".png") || schema.endsWith(".jpeg")) {
                    RouterManager.getInstance().openWebViewActivity(scheme, "")
                } else {
                    RouterManager.getInstance().openWebViewActivity(scheme, null)
                }
                return
            }
            // The part before "?" selects the page, the part after it carries the parameters
            val path = scheme.split("\\?".toRegex()).toTypedArray()[0]
            // With no "?" the query is "" and params stays empty, so branches that need a
            // parameter do nothing.
            val params: Map<String, String> = formatParam(
                if (scheme.split("\\?".toRegex()).toTypedArray().size > 1) scheme.split("\\?".toRegex())
                    .toTypedArray()[1] else ""
            )
            // A page name with no matching branch does nothing. Several names share
            // openMainActivity with different numbers, and publishMain and submitGoodsMsg both
            // pass 2.
            when (path) {
                "mineMain" -> RouterManager.getInstance().openMainActivity(4)
                "messageMain" -> {
                    val page = params["page"]
                    if (page != null) {
                        RouterManager.getInstance().openMessagePage(page)
                    }
                }
                "systemMsg" -> RouterManager.getInstance().openMainActivity(3)
                "peerChat" -> {
                    val waiter_id = params["waiter_id"]
                    // order_no is forwarded only when present, non-empty and is_read is not "1".
                    // For example, order_no=88&is_read=1 gives "", while order_no=88&is_read=0
                    // gives "88". The !! relies on the isEmpty check having ruled out null.
                    val order_no = if (TextUtils.isEmpty(params["order_no"]) || params["is_read"] == "1") "" else params["order_no"]!!
                    if (waiter_id != null) {
                        RouterManager.getInstance().openPeerChatActivity(waiter_id, "sysMsgGoodsOrder", order_no, "")
                    }
                }
                "publishMain" -> RouterManager.getInstance().openMainActivity(2)
                "publishGame" -> if (params["game_id"] != null && params["game_name"] != null) RouterManager.getInstance().openSelectGameReleaseActivity()
                "recycleGame" -> RouterManager.getInstance().openV2RecycleGameSelectActivity()
                "submitGoodsMsg" -> RouterManager.getInstance().openMainActivity(2)
                "gameList" -> {
                    // A missing game_id or game_name becomes "", so this page opens even with no
                    // query.
                    val gameId = params["game_id"] ?: ""
                    val gameName = params["game_name"] ?: ""
                    RouterManager.getInstance().openGoodsKindActivity(gameName, gameId)
                }
                "searchPage" -> RouterManager.getInstance().openSearchActivity()
                "goodsdetail" -> {
                    val goodsId = params["goods_id"]
                    if (goodsId != null) {
                        RouterManager.getInstance().openGoodsDetailActivity(goodsId)
                    }
                }
                "minePublish" -> RouterManager.getInstance().openMyIssueActivity(0, false)
                "mineBuy" -> RouterManager.getInstance().openMyBuyActivity(0, false)
                "mineSale" -> RouterManager.getInstance().openMySellActivity(0)
                "estimateDetail" -> {
                    val id = params["id"]
                    if (id != null) {
                        RouterManager.getInstance().openEstimateReportActivity(id)
                    }
                }
                "groupChat" -> {
                    val groupId = params["groupId"]
                    if (groupId != null) {
                        // Reuses openMessagePage with a fixed first argument of "1" plus the group
                        // id, whereas messageMain passes only its page value.
                        RouterManager.getInstance().openMessagePage("1", groupId)
                    }
                }
                "mineWallet" -> RouterManager.getInstance().openWalletActivity()
                "income" -> {
                    val page = params["page"]
                    if (page != null) {
                        // page must be a decimal integer. A value like "abc" makes toInt throw,
                        // the outer catch prints it, and nothing opens; freeze, bargain and
                        // preferential behave the same way.
                        RouterManager.getInstance().openIncomeActivity(page.toInt())
                    }
                }
                "freeze" -> {
                    val page2 = params["page"]
                    if (page2 != null) {
                        RouterManager.getInstance().openFrozenActivity(page2.toInt())
                    }
                }
                "mineCollect" -> RouterManager.getInstance().openCollectActivity()
                "mineAuth" -> RouterManager.getInstance().openAuthenticationActivity(false)
                "bargain" -> {
                    // bargain and preferential read their number from "type", not "page".
                    val page3 = params["type"]
                    if (page3 != null) {
                        RouterManager.getInstance().openReducePriceActivity(page3.toInt())
                    }
                }
                "preferential" -> {
                    val page4 = params["type"]
                    if (page4 != null) {
                        RouterManager.getInstance().openDiscountActivity(page4.toInt())
                    }
                }
                "consultDetail" -> {
                    val consultationId = params["consultation_id"]
                    val goodsId = params["goods_id"]
                    val isBuy = params["is_buy"]
                    // Each return here leaves startIntent entirely. All three values must be
                    // non-empty, and the !! calls below depend on these checks.
                    if (TextUtils.isEmpty(consultationId)) return
                    if (TextUtils.isEmpty(goodsId)) return
                    if (TextUtils.isEmpty(isBuy)) return
                    RouterManager.getInstance().openConsultDetailActivity(consultationId!!, goodsId!!, isBuy!!)
                }
                "retrieveGroupChat" -> {
                    // This branch reads "group_id" while groupChat reads "groupId", so a link must
                    // use the exact spelling for its page.
                    val groupId = params["group_id"]
                    if (groupId != null) {
                        RouterManager.getInstance().openGroupChatActivity(groupId)
                    }
                }
                "mineSetting" -> RouterManager.getInstance().openSettingActivity()
                "mineHelp" -> RouterManager.getInstance().openHelpCenterActivity()
                "mineFeedBack" -> RouterManager.getInstance().openFeedbackActivity()
            }
        } catch (e: Exception) {
            // An exception thrown anywhere above is printed here rather than passed to the caller.
            e.printStackTrace()
        }
    }
}
