/*
 * Keeps the signed-in user's session in its own MMKV instance with ID "user", separate from the
 * default store. The User parcelable, tokens and verification marks are written by the save and
 * store calls and read back through properties. Login state is derived from whether a User
 * decodes, and logout clears the session keys but leaves the last user name.
 */
package com.valneria.base.help

import com.valneria.base.bean.User
import com.tencent.mmkv.MMKV

private const val MMKV_MAP_ID = "user"
private const val KEY_USER = "user_data"
private const val KEY_LAST_USER_NAME = "lastUserName"
private const val KEY_LAST_USER_PASSWORD = "lastUserPassword"
private const val KEY_TOKEN = "token"
private const val MARK_IS_SELLER = "mark_is_seller"
private const val ID_VERIFY = "id_verify"
private const val IMG_CHECK = "is_img_check"
private const val IM_TOKEN = "im_token"

object UserManager {
    /**
     * A separate MMKV ID, so keys here do not collide with those in CacheManager's default store.
     */
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID(MMKV_MAP_ID) }

    val token: String? @JvmName("token") get() = mmkv.decodeString(KEY_TOKEN)
    fun getToken() = token

    fun saveToken(token: String?) {
        mmkv.encode(KEY_TOKEN, token)
    }

    /**
     * 向缓存中存储用户信息
     */
    fun saveUser(user: User) {
        mmkv.encode(KEY_USER, user)
    }

    /*上次登录－用户名*/
    val lastUserName: String get() = mmkv.decodeString(KEY_LAST_USER_NAME, "")!!

    fun saveLastUserName(userName: String) {
        mmkv.encode(KEY_LAST_USER_NAME, userName)
    }

    /**上次登录－密码 */
    val lastUserPassword: String? get() = mmkv.decodeString(KEY_LAST_USER_PASSWORD)

    fun storeLastUserPwd(password: String) {
        mmkv.encode(KEY_LAST_USER_PASSWORD, password)
    }

    /**
     * 是否已经登录
     */
    fun isLogin(): Boolean {
        // True whenever a User decodes from KEY_USER, so saveUser logs in and logout, which
        // removes that key, logs out; the token plays no part in this.
        return user != null
    }
    /**
     * Given the JVM name isLoggedIn because its default getter name would clash with the isLogin()
     * function above.
     */
    val isLogin: Boolean @JvmName("isLoggedIn") get() = isLogin()

    val user: User?
        @JvmName("user") get() {
            return mmkv.decodeParcelable(KEY_USER, User::class.java)
        }
    fun getUser() = user

    /**
     * 清除用户信息
     */
    fun logout() {
        // The last user name is not removed, so it survives logout, while the saved password is
        // cleared.
        mmkv.remove(KEY_USER)
        mmkv.remove(KEY_LAST_USER_PASSWORD)
        mmkv.remove(KEY_TOKEN)
        mmkv.remove(ID_VERIFY)
        mmkv.remove(IMG_CHECK)
        mmkv.remove(IM_TOKEN)
        mmkv.remove(MARK_IS_SELLER)
    }

    /*身份证认证*/

    val idVerify: String?
        @JvmName("idVerify") get() = mmkv.decodeString(ID_VERIFY, "0")
    fun getIdVerify() = idVerify

    val imToken: String?
        @JvmName("imToken") get() = mmkv.decodeString(IM_TOKEN)
    fun getImToken() = imToken

    val markSeller: String
        /**
         * Defaults to "0" when unset, and the elvis supplies "0" again if decoding still returns
         * null, so the result is never null.
         */
        @JvmName("markSeller") get() = mmkv.decodeString(MARK_IS_SELLER, "0") ?: "0"
    fun getMarkSeller() = markSeller

    fun saveMarkSeller(markSell:String?){
        mmkv.encode(MARK_IS_SELLER,markSell)
    }

    fun storeIdVerify(isCertified: String) {
        mmkv.encode(ID_VERIFY, isCertified)
    }

    fun saveImToken(imToken: String?) {
        mmkv.encode(IM_TOKEN, imToken)
    }
}
