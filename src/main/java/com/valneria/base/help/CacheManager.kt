/*
 * Persists app-wide settings and cached objects in the default MMKV store, one key per value,
 * through a single object whose accessors each map to a key constant. Objects go in as
 * parcelables, the sensitive-word list as Gson text, and flags and ids as primitives or strings.
 * Each parcelable save removes its key before encoding and returns the encode result. Reads fall
 * back to null, a fresh bean, or a per-key default when nothing is stored, and several property
 * and get-function pairs read the same key, differing only in their JVM names.
 */
package com.valneria.base.help

import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.FrequentAtServerBean
import com.valneria.base.bean.GoodsDetailBean
import com.valneria.base.bean.HotHistoryBean
import com.valneria.base.bean.SearchHistoryBean
import com.tencent.mmkv.MMKV
import com.google.gson.Gson

/**
 * Shared by saveAddsGoodsInfo and saveEditGoodsInfo, so whichever of the two ran last replaces the
 * other's stored data in this one slot.
 */
private const val EDIT_GOODS_INFO = "edit_goods_info"
private const val GOODS_DETAIL = "goods_detail"


private const val UPDATE_APK_FILE = "update_apk_file"
private const val OAID = "oaid"
private const val DEVICE_ID = "device_id"
private const val IMEI = "imei"
private const val SERVER_AT_TIMESTAMP = "server_at_timestamp"


private const val IS_NO_NOTIFY = "is_no_notify"
private const val HOT_SEARCH = "hot_search"
private const val SEARCH_HISTORY = "search_history"
private const val SENSITIVE_WORD = "sensitive_word"
private const val IS_SHOW_UPDATE_DIALOG = "is_show_update_dialog"


private const val LAST_UPDATE_VERSION = "last_update_version"
private const val IS_AGREE_PRIVACY = "is_agree_privacy"
private const val KEY_FIRST_USE = "first_use"
private const val PUSH_ID = "push_id"
private const val IS_401_ERROR_LOGIN = "is_401_error_login"
private const val IS_CLICK_MSG_FLOAT = "is_click_msg_float"
object CacheManager {
    /**
     * Opened lazily on first access, so MMKV has to be initialised before any member of this
     * object is used.
     */
    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    /**
     * Reads the entry written by saveGoodsDetail and gives null when nothing is stored under that
     * key.
     */
    val accountInfo: GoodsDetailBean?
        get() = mmkv.decodeParcelable(GOODS_DETAIL, GoodsDetailBean::class.java)

    fun saveGoodsDetail(bean: GoodsDetailBean): Boolean {
        // The old entry is cleared first, and the returned Boolean reflects only the encode call.
        mmkv.remove(GOODS_DETAIL)
        return mmkv.encode(GOODS_DETAIL, bean)
    }

    fun saveAddsGoodsInfo(bean: AddsGoodsInfoBean): Boolean {
        mmkv.remove(EDIT_GOODS_INFO)
        return mmkv.encode(EDIT_GOODS_INFO, bean)
    }
    fun getAddsGoodsInfo(): AddsGoodsInfoBean {
        return mmkv.decodeParcelable(EDIT_GOODS_INFO, AddsGoodsInfoBean::class.java) ?: AddsGoodsInfoBean()
    }

    fun saveEditGoodsInfo(bean: EditGoodsInfoBean): Boolean {
        mmkv.remove(EDIT_GOODS_INFO)
        return mmkv.encode(EDIT_GOODS_INFO, bean)
    }
    /**
     * The explicit JVM name stops this getter from compiling to getEditGoodsInfo(), which would
     * clash with the function below; the other property and get-function pairs use the same
     * pattern.
     */
    val editGoodsInfo: EditGoodsInfoBean @JvmName("editGoodsInfo") get() = getEditGoodsInfo()
    fun getEditGoodsInfo(): EditGoodsInfoBean {
        return mmkv.decodeParcelable(EDIT_GOODS_INFO, EditGoodsInfoBean::class.java) ?: EditGoodsInfoBean()
    }

    fun saveFirstUse(isFirstUse: Boolean) = mmkv.encode(KEY_FIRST_USE, isFirstUse)

    /**
     * Defaults to true, so a fresh install counts as first use until saveFirstUse(false) is
     * written.
     */
    fun isFirstUse(): Boolean = mmkv.decodeBool(KEY_FIRST_USE, true)


    val serverAtTime : FrequentAtServerBean
        get(){
            // Never returns null, because a missing entry yields a new default bean, and that bean
            // is not written back to storage.
            return mmkv.decodeParcelable(SERVER_AT_TIMESTAMP, FrequentAtServerBean::class.java)?: FrequentAtServerBean()
        }

    /**
     * Reads the literal key that setRegChannelCode writes.
     */
    val regChannelCode: String? @JvmName("regChannelCode") get() = mmkv.decodeString("reg_channel_code")
    fun getRegChannelCode() = regChannelCode

    fun setServerAtTime(bean: FrequentAtServerBean) : Boolean{
        mmkv.remove(SERVER_AT_TIMESTAMP)
        return mmkv.encode(SERVER_AT_TIMESTAMP,bean)
    }

    val oaid: String? @JvmName("oaid") get() = mmkv.decodeString(OAID)
    fun getOaid() = oaid

    fun setOaid(id:String?) : Boolean{
        return mmkv.encode(OAID,id)
    }

    val deviceId: String? get() = mmkv.decodeString(DEVICE_ID)

    fun setDeviceId(id:String?) : Boolean{
        return mmkv.encode(DEVICE_ID,id)
    }

    val imei: String? @JvmName("imei") get() = mmkv.decodeString(IMEI)
    fun getImei() = imei

    fun setImei(id:String?) : Boolean{
        return mmkv.encode(IMEI,id)
    }

    /**
     * Same key string as KEY_IS_AGREE_PRIVACY, so this pair and
     * saveIsAgreePrivacy/getIsAgreePrivacy read and write one flag, which is false until set.
     */
    fun setIsAgreePrivacy(isAgree:Boolean) : Boolean{
        return mmkv.encode("is_agree_privacy",isAgree)
    }
    fun isAgreePrivacy() : Boolean{
        return mmkv.decodeBool("is_agree_privacy",false)
    }

    fun setRegChannelCode(str: String) : Boolean{
        return mmkv.encode("reg_channel_code",str)
    }

    val pushId: String? @JvmName("pushId") get() = mmkv.decodeString(PUSH_ID)
    fun getPushId() = pushId

    fun setPushId(id:String?) : Boolean{
        return mmkv.encode(PUSH_ID,id)
    }

    fun saveIsAgreePrivacy(isAgreePrivacy: Boolean) {
        mmkv.encode(KEY_IS_AGREE_PRIVACY,isAgreePrivacy)
    }
    fun getIsAgreePrivacy() : Boolean {
        return mmkv.decodeBool(KEY_IS_AGREE_PRIVACY,false)
    }


    private const val KEY_IS_AGREE_PRIVACY = "is_agree_privacy"
    fun saveIsNoNotify(isNoNotify: Boolean) = mmkv.encode(IS_NO_NOTIFY, isNoNotify)

    fun isNoNotify(): Boolean = mmkv.decodeBool(IS_NO_NOTIFY, false)
    val hotSearch: HotHistoryBean?
        get() = mmkv.decodeParcelable(HOT_SEARCH, HotHistoryBean::class.java)
    fun saveHotSearch(bean: HotHistoryBean): Boolean {
        mmkv.remove(HOT_SEARCH)
        return mmkv.encode(HOT_SEARCH, bean)
    }

    val searchHistory: SearchHistoryBean?
        get() = mmkv.decodeParcelable(SEARCH_HISTORY, SearchHistoryBean::class.java)

    fun saveSearchHistory(bean: SearchHistoryBean): Boolean {
        mmkv.remove(SEARCH_HISTORY)
        return mmkv.encode(SEARCH_HISTORY, bean)
    }

    /**
     * A missing or blank entry gives null, and so does any parse failure, which is printed and
     * swallowed. Gson builds the list from the stored JSON array, and the cast to String elements
     * is unchecked.
     */
    val sensitiveWord
        get() : MutableList<String>? {
            val data = mmkv.decodeString(SENSITIVE_WORD)
            if (data.isNullOrBlank()) return null
            try {
                return Gson().fromJson(data, MutableList::class.java) as MutableList<String>
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    /**
     * Stored as Gson text, which sensitiveWord parses back with Gson.
     */
    fun saveSensitiveWord(list: List<String>?) = mmkv.encode(SENSITIVE_WORD, Gson().toJson(list))


    val updateApkFilePath: String? @JvmName("updateApkFilePath") get() = mmkv.decodeString(UPDATE_APK_FILE)
    fun getUpdateApkFilePath() = updateApkFilePath

    fun setUpdateApkFile(str: String) = mmkv.encode(UPDATE_APK_FILE, str)


    /**
     * Falls back to an empty string when no version has been saved.
     */
    val lastUpdateVersion: String? @JvmName("lastUpdateVersion") get() = mmkv.decodeString(LAST_UPDATE_VERSION, "")
    fun getLastUpdateVersion() = lastUpdateVersion

    fun setLastUpdateVersion(str: String) = mmkv.encode(LAST_UPDATE_VERSION, str)


    val is401ErrorLogin: Boolean
        @JvmName("is401ErrorLogin") get() = mmkv.decodeBool(IS_401_ERROR_LOGIN, false)
    fun getIs401ErrorLogin() = is401ErrorLogin

    fun setIs401ErrorLogin(isError: Boolean) =
        mmkv.encode(IS_401_ERROR_LOGIN, isError)

    val isClickMsgFloat: Int
        /**
         * Stored as an Int rather than a Boolean, defaulting to 0 when never set.
         */
        @JvmName("isClickMsgFloat") get() = mmkv.decodeInt(IS_CLICK_MSG_FLOAT, 0)
    fun getIsClickMsgFloat() = isClickMsgFloat

    fun setIsClickMsgFloat(isClick: Int) =
        mmkv.encode(IS_CLICK_MSG_FLOAT, isClick)

}
