/*
 * Declares the Retrofit service for the app's backend. Each method maps one POST endpoint, almost
 * all under /api, to a suspend call that returns the server reply wrapped in ApiResult with the
 * bean type shown. Requests are built in three ways: whole objects sent with @Body and encoded by
 * the converter on the Retrofit instance, form bodies built from @Field parameters, and a single
 * multipart upload. The interface keeps no state of its own. Retrofit builds a proxy from it, and
 * callers invoke its methods from coroutines in whatever order their flows need. Two methods post
 * to the same similarGoods path, one as a form and one as a body object.
 */
package com.valneria.base.http

import com.valneria.base.bean.AIParams
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.BargainLogBean
import com.valneria.base.bean.BulletDetailBean
import com.valneria.base.bean.BulletListBean
import com.valneria.base.bean.BusinessInfoBean
import com.valneria.base.bean.ButtonCanClickBean
import com.valneria.base.bean.CollectBean
import com.valneria.base.bean.ComplainKind
import com.valneria.base.bean.ComplainParams
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.ConsultDetailBean
import com.valneria.base.bean.CopyWritingBean
import com.valneria.base.bean.CreateGroupChatInfoBean
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.EditGoodsUploadParams
import com.valneria.base.bean.EstimateEditBean
import com.valneria.base.bean.EstimateRecordListBean
import com.valneria.base.bean.EstimateReportDetailBean
import com.valneria.base.bean.EstimateResult
import com.valneria.base.bean.EvaluateParams
import com.valneria.base.bean.EvaluateTag
import com.valneria.base.bean.FeedbackBean
import com.valneria.base.bean.FinanceBean
import com.valneria.base.bean.GameIdParams
import com.valneria.base.bean.GameInfoBean
import com.valneria.base.bean.GameListBean
import com.valneria.base.bean.GameListParams
import com.valneria.base.bean.GameQuickFilterBean
import com.valneria.base.bean.GameSelectOptionsBean
import com.valneria.base.bean.GameServerBean
import com.valneria.base.bean.GoodsDetailBean
import com.valneria.base.bean.GoodsExposureData
import com.valneria.base.bean.GoodsExtraBean
import com.valneria.base.bean.GoodsListBean
import com.valneria.base.bean.GoodsListParams
import com.valneria.base.bean.GoodsNum
import com.valneria.base.bean.GoodsStatus
import com.valneria.base.bean.GoodsToRetrieve
import com.valneria.base.bean.GroupBean
import com.valneria.base.bean.GroupChatDetailInfo
import com.valneria.base.bean.GroupStatusBean
import com.valneria.base.bean.GroupTitleBean
import com.valneria.base.bean.GroupWritingBean
import com.valneria.base.bean.GuidePriceBean
import com.valneria.base.bean.HomeDataBean
import com.valneria.base.bean.IssueBean
import com.valneria.base.bean.KeyWordRelationBean
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.bean.LoginParams
import com.valneria.base.bean.MiniAppConfigBean
import com.valneria.base.bean.MyRetrieveBean
import com.valneria.base.bean.MyRetryBean
import com.valneria.base.bean.OrderBuyBean
import com.valneria.base.bean.OrderBuyDetailBean
import com.valneria.base.bean.OrderStatusBean
import com.valneria.base.bean.PayAgainParams
import com.valneria.base.bean.PayInfoBean
import com.valneria.base.bean.PayOrderInfo
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.bean.PeerChatDetail
import com.valneria.base.bean.ProblemBean
import com.valneria.base.bean.ProblemColumnBean
import com.valneria.base.bean.ProtectionListBean
import com.valneria.base.bean.PsnAuthUrlBean
import com.valneria.base.bean.PushMessageParams
import com.valneria.base.bean.QGroupBean
import com.valneria.base.bean.QuickFilterAndScreen
import com.valneria.base.bean.RapidRetrieve
import com.valneria.base.bean.RealNameBean
import com.valneria.base.bean.ReducePriceBuy
import com.valneria.base.bean.RefundReason
import com.valneria.base.bean.RelatedIssuesBean
import com.valneria.base.bean.RetrieveGroupBean
import com.valneria.base.bean.RetrieveListBean
import com.valneria.base.bean.RetrieveUploadParams
import com.valneria.base.bean.RetryDetail
import com.valneria.base.bean.SendCodeParams
import com.valneria.base.bean.ServiceInfoBean
import com.valneria.base.bean.ShareBean
import com.valneria.base.bean.SimilarByIdParam
import com.valneria.base.bean.SimilarGoodsBean
import com.valneria.base.bean.SimilarGoodsParams
import com.valneria.base.bean.SubmitBackBean
import com.valneria.base.bean.SubmitEvaluateBean
import com.valneria.base.bean.SubmitRetrieveBean
import com.valneria.base.bean.SubmitWZQrCodeBean
import com.valneria.base.bean.SurchargeLogBean
import com.valneria.base.bean.UnReadMessCountBean
import com.valneria.base.bean.UploadFileBean
import com.valneria.base.bean.User
import com.valneria.base.bean.UserDataNumBean
import com.valneria.base.bean.UserHeadInfoBean
import com.valneria.base.bean.UserMessageBean
import com.valneria.base.bean.VersionDataBean
import com.valneria.base.bean.ViolationBean
import com.valneria.base.bean.WZQrCodeBean
import com.valneria.base.bean.WZYDRoleList
import com.valneria.base.bean.WithdrawBean
import com.valneria.base.bean.WriterLeaveBean
import com.valneria.base.bean.WzQrcodeParam

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface APi {

    /**
     * 发送验证码
     */
    @POST("/api/sendCode")
    suspend fun sendCode(@Body obj: SendCodeParams): ApiResult<Any>

    /**
     * 登录
     */
    @POST("/api/userLogin")
    suspend fun login(@Body obj: LoginParams): ApiResult<User>

    /**
     * Form-encoded login that sends an access token with device identifiers and returns the same
     * User bean as the code-based login above. imei and oaid are nullable, and reg_channel_code
     * defaults to null, so a caller may pass only the token. Retrofit drops each null argument
     * from the form body, so with only a token the server receives a single accessToken key, for
     * example accessToken=abc. The Kotlin default is filled in by the caller-side default-argument
     * helper before the proxy runs, so the proxy sees an explicit null and omits that field.
     */
    @FormUrlEncoded
    @POST("/api/aliAutoLogin")
    suspend fun aliAutoLogin(@Field("accessToken") accessToken: String,
                             @Field("imei") imei: String?,
                             @Field("oaid") oaid: String?,
                             @Field("reg_channel_code") reg_channel_code: String? = null): ApiResult<User>

    /**
     * 修改绑定手机号
     */
    @FormUrlEncoded
    @POST("/api/changeMobile")
    suspend fun changeMobile(@Field("mobile") mobile: String, @Field("code") code: String): ApiResult<User>

    /**
     * 根据token获取用户信息
     */
    @POST("/api/getUserInfoByToken")
    suspend fun getUserInfoByToken(): ApiResult<User>

    /**
     * 通过游戏id获取游戏服
     */
    @POST("/api/gameServerList")
    suspend fun getGameServerList(@Body obj: GameIdParams): ApiResult<ArrayList<GameServerBean>>

    /**
     * 获取游戏列表
     */
    @POST("/api/gameList")
    suspend fun getGameListData(@Body obj: GameListParams): ApiResult<ArrayList<GameListBean>>

    /**
     * 获取首页列表
     */
    @POST("/api/getIndexList")
    suspend fun getIndexList(): ApiResult<List<HomeDataBean.IndexGame>>


    /**
     * 获取回收游戏列表
     */
    @POST("/api/gameRetrieveList")
    suspend fun getGameRetrieveList(@Body obj: GameListParams): ApiResult<ArrayList<GameListBean>>

    /**
     * 游戏筛选项
     */
    @POST("/api/gameSelectOption")
    suspend fun getGameSelectOptions(@Body obj: GameIdParams): ApiResult<GameSelectOptionsBean>

    /**
     * 游戏根据ID获取商品
     */
    @POST("/api/getGoodsById")
    suspend fun getGoodsById(@Body params: SimilarByIdParam): ApiResult<List<GoodsListBean>>

    /**
     * 根据装备库获取商品
     */
    @FormUrlEncoded
    @POST("/api/similarGoods")
    suspend fun similarSecondGoods(@Field("role_id") role_id: String,
                             @Field("goods_id") goods_id: String): ApiResult<SimilarGoodsBean>

    /**
     * 获取相似品点击生成
     */
    @POST("/api/similarGoods")
    suspend fun similarGoods(@Body params: SimilarGoodsParams): ApiResult<SimilarGoodsBean>


    /**
     * 获取游戏快捷筛选内容
     */
    @FormUrlEncoded
    @POST("/api/gameQuickFilter")
    suspend fun getGameQuickFilter(@Field("game_id") gameId: String): ApiResult<List<GameQuickFilterBean>>


    /**
     * 获取游戏快捷筛选内容
     */
    @FormUrlEncoded
    @POST("/api/gameScreenQuickFilter")
    suspend fun gameScreenQuickFilter(@Field("game_id") gameId: String): ApiResult<QuickFilterAndScreen>

    /**
     * 获取游戏快捷筛选列表
     */
    @POST("/api/quickFilterData")
    suspend fun quickFilterData(): ApiResult<Map<String, MutableList<GameQuickFilterBean>>>

    /**
     * 获取游戏首页话题
     */
    @FormUrlEncoded
    @POST("/api/getGameTopic")
    suspend fun getGameTopic(@Field("game_id") game_id: String): ApiResult<GameInfoBean>

    /**
     * 获取商品列表
     */
    @POST("/api/goodsList")
    suspend fun getGoodsList(@Body obj: GoodsListParams): ApiResult<ArrayList<GoodsListBean>>


    /**
     * 获取推荐商品
     */
    @FormUrlEncoded
    @POST("/api/getRecommendGoods")
    suspend fun getRecommendGoods(@Field("game_id") gameId: Int): ApiResult<ArrayList<GoodsListBean>>

    /**
     * 获取商品详情
     */
    @FormUrlEncoded
    @POST("/api/goodsDetail")
    suspend fun getGoodsDetail(@Field("goods_id") goodsId: String, @Field("type") type: String?): ApiResult<GoodsDetailBean>

    /**
     * 获取服务二维码
     */
    @POST("/api/getServiceQrcode")
    suspend fun getServiceQrcode(): ApiResult<String>

    /**
     * 获取配置
     */
    @FormUrlEncoded
    @POST("/api/getConfig")
    suspend fun getConfig(@Field("key") key: String): ApiResult<ConfigBean>

    /**
     * 获取用户信息
     */
    @POST("/api/getUserDetail")
    suspend fun getUserDetail(): ApiResult<UserDataNumBean>

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("/api/userEdit")
    suspend fun userEdit(@Field("nickname") nickname: String, @Field("avatar") avatar: String): ApiResult<Any>

    @POST
    suspend fun dealClientMsg(@Url url: String, @Body obj: AIParams): ApiResult<String>


    /**
    校验此imei是否激活
     */
    @FormUrlEncoded
    @POST("/api/getActivation")
    suspend fun getActivation(@Field("imei") imei: String?, @Field("oaid") oaid: String?): ApiResult<Any>

    /**
     * 上传文件
     */
    @Multipart
    @POST("/api/uploadFile")
    suspend fun uploadFile(@Part body: MultipartBody.Part, @Part("type") type: RequestBody?): ApiResult<UploadFileBean>

    /**
     * 提交回收信息
     */
    @POST("/api/submitRetrieve")
    suspend fun submitRetrieve(@Body params: RetrieveUploadParams): ApiResult<SubmitRetrieveBean>


    /**
     * 提交二维码信息
     */
    @POST("/api/spider/submitWzQrcode")
    suspend fun submitWzQrcode(@Body params: WzQrcodeParam): ApiResult<SubmitWZQrCodeBean>

    /**
     * 提交二维码信息
     */
    @POST("/api/spider/submitHpQrcode")
    suspend fun submitHpQrcode(@Body params: WzQrcodeParam): ApiResult<SubmitWZQrCodeBean>


    /**
     * 获取角色数据
     */
    @FormUrlEncoded
    @POST("/api/spider/getRoleDatByWzId")
    suspend fun getRoleDatByWzId(@Field("goods_id") goods_id: String,
                                 @Field("wzydId") wzydId: String,
                                 @Field("server_area") server_area: String

    ): ApiResult<SubmitWZQrCodeBean>

    /**
     * 余额提现
     */
    @FormUrlEncoded
    @POST("/api/withdrawApply")
    suspend fun withdrawApply(@Field("amount") amount: String,
                              @Field("alipay_account") alipayAccount: String
    ): ApiResult<Any>

    /**
     * 提交实名信息
     */
    @FormUrlEncoded
    @POST("/api/userRevampApp")
    suspend fun userRevampApp(@Field("identity_card_number") identity_card_number: String,
                              @Field("img") img: String,
                              @Field("real_name") real_name: String

    ): ApiResult<Any>

    /**
     * 提现列表
     */
    @FormUrlEncoded
    @POST("/api/withdrawList")
    suspend fun withdrawList(@Field("page") page: Int,
                             @Field("page_size") pageSize: Int
    ): ApiResult<ArrayList<WithdrawBean>>

    /**
     * 提交商品信息
     */
    @POST("/api/submitGoods")
    suspend fun submitGoods(@Body params: EditGoodsUploadParams): ApiResult<SubmitBackBean>

    /**
     * 删除回收信息
     */
    @FormUrlEncoded
    @POST("/api/deleteRetrieve")
    suspend fun deleteRetrieve(@Field("retrieve_id") retrieve_id: String): ApiResult<Boolean>

    /**
     * 更新用户推送ID
     */
    @FormUrlEncoded
    @POST("/api/updateUserPushId")
    suspend fun updateUserPushId(@Field("push_id") pushId: String): ApiResult<Any>

    /**
     * 意见反馈
     */
    @POST("/api/feedback")
    suspend fun feedback(): ApiResult<ArrayList<FeedbackBean>>

    /**
     * 提交意见反馈
     */
    @FormUrlEncoded
    @POST("/api/feedbackApply")
    suspend fun feedbackApply(@Field("feedback_id") feedbackId: String,
                              @Field("content") content: String,
                              @Field("images") images: String): ApiResult<Any>

    /**
     * 询价列表
     */
    @FormUrlEncoded
    @POST("/api/consultationList")
    suspend fun consultationList(@Field("goods_id") goods_id: String,
                                 @Field("consultation_id") consultation_id: String): ApiResult<ConsultDetailBean>

    /**
     * 用户回收详情
     */
    @FormUrlEncoded
    @POST("/api/userRetrieveDetail")
    suspend fun getUserRetrieveDetail(@Field("user_id") userId: String): ApiResult<RetrieveListBean>

    /**
     * 订单购买
     */
    @FormUrlEncoded
    @POST("/api/userBuyList")
    suspend fun userBuyList(@Field("order_status") orderStatus: String?,
                            @Field("page") page: Int,
                            @Field("page_size") pageSize: Int,
                            @Field("order_no") orderNo: String?
    ): ApiResult<ArrayList<OrderBuyBean>>

    /**
     * 支付信息
     */
    @FormUrlEncoded
    @POST("/api/payInfo")
    suspend fun getPayInfo(@Field("goods_id") goodsId: String): ApiResult<PayInfoBean>

    /**
     * 问题栏目
     */
    @POST("/api/problemColumn")
    suspend fun problemColumn(): ApiResult<ArrayList<ProblemColumnBean>>


    /**
     * 订单售卖
     */
    @FormUrlEncoded
    @POST("/api/userSellList")
    suspend fun userSellList(@Field("order_status") orderStatus: String?,
                             @Field("page") page: Int,
                             @Field("page_size") pageSize: Int,
                             @Field("order_no") orderNo: String?,
                             @Field("is_retrieve") is_retrieve: String,
                                

    ): ApiResult<ArrayList<OrderBuyBean>>

    /**
     * 追加打款
     */
    @FormUrlEncoded
    @POST("/api/createSupplementOrder")
    suspend fun createSupplementOrder(@Field("order_no") order_no: String,
                                      @Field("type") type: String,
                                      @Field("pay_type") pay_type: String,
                                      @Field("pay_cate") pay_cate: String?,

                                     
    ): ApiResult<PayOrderInfo>

    /**
     * 身份证实名验证
     */
    @FormUrlEncoded
    @POST("/api/idCardVerify")
    suspend fun idCardVerify(@Field("realName") realName: String,
                             @Field("idCardNo") idCardNo: String,
                             @Field("update_card") updateCard: Int


    ): ApiResult<Any>

    /**
     * 申请退款
     */
    @FormUrlEncoded
    @POST("/api/refundApply")
    suspend fun refundApply(@Field("order_no") orderNo: String,
                            @Field("refund_type") refundType: Int,
                            @Field("refund_desc") refundDesc: String

    ): ApiResult<Any>

    /**
     * 退款
     */
    @FormUrlEncoded
    @POST("/api/refundTreasurer")
    suspend fun refundTreasurer(@Field("order_no") orderNo: String,
                                @Field("refund_reason") refund_reason: String,
                                @Field("refund_reason_id") refund_reason_id: Int

    ): ApiResult<Any>

    /**
     * 发起订单
     */
    @FormUrlEncoded
    @POST("/api/createGoodsOrder")
    suspend fun createGoodsOrder(@Field("goods_id") goodsId: String,
                                 @Field("pay_type") payType: String,
                                 @Field("protection_refund_time") protectionRefundTime: String?,
                                 @Field("waiter_sales_id") waiter_sales_id: String?,
                                 @Field("consultation_id") consultationId: String?,
                                 @Field("online_status") online_status: String?,

                                 @Field("offline_hour") offline_hour: String?,
                                 @Field("is_protection_type") is_protection_type: String?,
                                 @Field("pay_cate") pay_cate: String?,
                                
    ): ApiResult<PayOrderInfo>

    /**
     * 获取发送商品数量
     */
    @FormUrlEncoded
    @POST("/api/im/getSendGoodsNum")
    suspend fun getSendGoodsNum(@Field("toUserId") toUserId: String,
                                @Field("fromUserId") fromUserId: String): ApiResult<GoodsNum>

    /**
     * 订单编辑
     */
    @FormUrlEncoded
    @POST("/api/orderEdit")
    suspend fun orderEdit(@Field("order_no") order_no: String,
                          @Field("is_protection_refund") is_protection_refund: Int
                          
    ): ApiResult<Any>

    /**
     * 评估评价
     */
    @FormUrlEncoded
    @POST("api/estimateEdit")
    suspend fun getEvaluateJudgment(@Field("id") evaluateId: String,
                                    @Field("evaluate") evaluate: String
    ): ApiResult<Any>

    /**
     * 订单操作
     */
    @FormUrlEncoded
    @POST("/api/operation")
    suspend fun operation(@Field("order_no") orderNo: String,
                          @Field("action") action: String

    ): ApiResult<Any>

    /**
     * 用户登出
     */
    @POST("/api/userLogout")
    suspend fun userLogout(): ApiResult<Any>

    /**
     * 用户注销
     */
    @POST("/api/userOff")
    suspend fun userOff(): ApiResult<Any>

    /**
     * 保障列表
     */
    @FormUrlEncoded
    @POST("/api/protectionList")
    suspend fun protectionList(@Field("goods_id") goods_id: String?,
                               @Field("order_no") order_no: String?): ApiResult<MutableList<ProtectionListBean>>

    /**
     * 退款原因
     */
    @POST("/api/refundReasonData")
    suspend fun refundReasonData(): ApiResult<ArrayList<RefundReason>>

    /**
     * 问题
     */
    @FormUrlEncoded
    @POST("/api/problem")
    suspend fun problem(@Field("problem_column_id") problemColumnId: String): ApiResult<ArrayList<ProblemBean>>

    /**
     * 支付方式
     */
    @POST("/api/payType")
    suspend fun getPayType(): ApiResult<ArrayList<PayTypeBean>>

    /**
     * 想要回收的游戏
     */
    @FormUrlEncoded
    @POST("/api/wantRetrieveGame")
    suspend fun wantRetrieveGame(@Field("game_name") gameName: String): ApiResult<Any>

    /**
     * 计算支付金额
     */
    @FormUrlEncoded
    @POST("/api/reckonPayAmount")
    suspend fun reckonPayAmount(@Field("amount") amount: String): ApiResult<String>

    /**
     * 想要估价的游戏
     */
    @FormUrlEncoded
    @POST("/api/wantEstimate")
    suspend fun wantEstimate(@Field("game_name") gameName: String): ApiResult<Any>

    /**
     * 用户回收列表
     */
    @FormUrlEncoded
    @POST("/api/userRetrieveList")
    suspend fun getUserRetrieveList(@Field("game_id") gameId: String): ApiResult<ArrayList<RetrieveListBean>>

    /**
     * 获取二维码数据
     */
    @FormUrlEncoded
    @POST("/api/spider/getWzQrCodeUrl")
    suspend fun getWzQrCodeUrl(
        @Field("game_id") gameId: String,
        @Field("account_type") accountType: Int,
        @Field("goods_id") goodsId: String?,
        @Field("type") type: String?
    ): ApiResult<WZQrCodeBean>


    /**
     * 获取二维码数据
     */
    @FormUrlEncoded
    @POST("/api/spider/getHpQrCodeUrl")
    suspend fun getHpQrCodeUrl(
        @Field("game_id") gameId: String,
        @Field("account_type") accountType: Int,
        @Field("goods_id") goodsId: String?,
        @Field("type") type: String?
    ): ApiResult<WZQrCodeBean>


    /**
     * 获取评估信息
     */
    @FormUrlEncoded
    @POST("/api/spider/getWzryGuhaoItem")
    suspend fun getWzryGuhaoItem(
        @Field("game_id") game_id: String,
        @Field("role_id") role_id: String,
        @Field("estimate_id") estimate_id: String,
        @Field("type") type: String
    ): ApiResult<EstimateEditBean>

    /**
     * Form request to the spider getHpjyGuhaoItem path. It takes the same four string fields as
     * getWzryGuhaoItem above and returns the same EstimateEditBean shape, so code that reads that
     * bean can handle either reply. All four parameters are non-null, so every call sends game_id,
     * role_id, estimate_id and type. An empty string goes out as an empty value rather than being
     * dropped, since only a null argument removes a field from the form body. Changing a parameter
     * to nullable would make that field optional on the wire.
     */
    @FormUrlEncoded
    @POST("/api/spider/getHpjyGuhaoItem")
    suspend fun getHpjyGuhaoItem(
        @Field("game_id") game_id: String,
        @Field("role_id") role_id: String,
        @Field("estimate_id") estimate_id: String,
        @Field("type") type: String
    ): ApiResult<EstimateEditBean>

    /**
     * 获取角色列表
     */
    @FormUrlEncoded
    @POST("/api/getWzYdRoleList")
    suspend fun getWzYdRoleList(@Field("uid") uid: String): ApiResult<List<WZYDRoleList>>

    /**
     * 提交估价
     */
    @FormUrlEncoded
    @POST("/api/estimateSubmit")
    suspend fun estimateSubmit(
        @Field("foundationList") foundationList: String,
        @Field("moduleList") moduleList: String,
        @Field("game_id") game_id: String,
        @Field("type") type: String,
        @Field("estimate_id") estimate_id: String,
        @Field("game_region_id") game_region_id: String,
        @Field("game_server_id") game_server_id: String,
    ): ApiResult<EstimateResult>

    /**
     * 评估报告详情
     */
    @FormUrlEncoded
    @POST("/api/estimateSubmitDetail")
    suspend fun getEstimateSubmitDetail(@Field("id") id: String
    ): ApiResult<EstimateReportDetailBean>




    /**
     * 问题列表
     */
    @POST("/api/im/relationQuestion")
    suspend fun getRelatedIssuesList(): ApiResult<ArrayList<RelatedIssuesBean>>



    /**
     * 获取评估报告
     */
    @FormUrlEncoded
    @POST("/api/estimateSubmitList")
    suspend fun getEstimateSubmitList(@Field("page") page: Int,
                                      @Field("page_size") page_size: Int):
            ApiResult<ArrayList<EstimateRecordListBean>>


    /**
     * 我的回收商品列表
     */
    @FormUrlEncoded
    @POST("/api/userRetrieveGodsList")
    suspend fun userRetrieveGodsList(
        @Field("page") page: Int
    ): ApiResult<List<MyRetrieveBean>>

    /**
     * 回收记录/回收列表
     */
    @FormUrlEncoded
    @POST("/api/retrieveList")
    suspend fun retrieveList(@Field("page") page: Int
    ): ApiResult<List<MyRetryBean>>


    /**
     * 快速回收列表
     */
    @FormUrlEncoded
    @POST("/api/rapidRetrieveList")
    suspend fun rapidRetrieveList(@Field("game_id") gameId: String): ApiResult<RapidRetrieve>

    /**
     * 提交估价评估
     */
    @POST("/api/vest/submitEvaluate")
    suspend fun submitEvaluate(@Body params: SimilarGoodsParams): ApiResult<SubmitEvaluateBean>


    /**
     * 回收转商品
     */
    @FormUrlEncoded
    @POST("/api/retrieveToGoods")
    suspend fun retrieveToGoods(@Field("retrieve_id") retrieve_id: String): ApiResult<EditGoodsInfoBean>


    /**
     * 商品转回收
     */
    @FormUrlEncoded
    @POST("/api/goodsToRetrieve")
    suspend fun goodsToRetrieve(@Field("goods_id") goods_id: String,@Field("is_push_card") is_push_card: Int): ApiResult<GoodsToRetrieve>


    /**
     * 回收详情
     */
    @FormUrlEncoded
    @POST("/api/retrieveDetail")
    suspend fun retrieveDetail(@Field("retrieve_id") retrieve_id: String): ApiResult<RetryDetail>


    /**
     * 获取曝光数据
     */
    @POST("/api/getExposureData")
    suspend fun getExposureData(): ApiResult<GoodsExposureData>

    /**
     * 获取商品额外信息
     */
    @POST("/api/getGoodsExtra")
    suspend fun getGoodsExtra(): ApiResult<GoodsExtraBean>


    /**
     * 附加费用记录
     */
    @FormUrlEncoded
    @POST("/api/surchargeLogList")
    suspend fun surchargeLogList(@Field("order_no") order_no: String): ApiResult<SurchargeLogBean>


    /**
     * 砍价记录
     */
    @FormUrlEncoded
    @POST("/api/userBargainLogList")
    suspend fun getUserBargainLogList(@Field("goods_id") goodsId: String): ApiResult<ArrayList<BargainLogBean>>


    /**
     * 我发布的砍价
     */
    @FormUrlEncoded
    @POST("/api/buyerBargainList")
    suspend fun buyerBargainList(@Field("page") page: Int, @Field("status") status: Int): ApiResult<ArrayList<ReducePriceBuy>>

    /**
     * 删除砍价
     */
    @FormUrlEncoded
    @POST("/api/deleteBargain")
    suspend fun deleteBargain(@Field("bargain_id") bargain_id: String): ApiResult<String>

    /**
     * 收藏
     */
    @FormUrlEncoded
    @POST("/api/userCollectList")
    suspend fun userCollectList(@Field("page") page: Int, @Field("page_size") pageSize: Int): ApiResult<ArrayList<ReducePriceBuy>>

    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("/api/userCollectDelete")
    suspend fun userCollectDelete(@Field("goods_id") goodsId: String): ApiResult<Any>

    /**
     * 清空收藏
     */
    @POST("/api/userCollectClear")
    suspend fun userCollectClear(): ApiResult<Any>

    /**
     * 聊天收藏列表
     */
    @FormUrlEncoded
    @POST("/api/chatCollectList")
    suspend fun chatCollectList(@Field("page") page: Int, @Field("page_size") pageSize: Int): ApiResult<ArrayList<ReducePriceBuy>>


    /**
     * 消息列表
     */

    @POST("/api/im/bulletList")
    suspend fun bulletList(): ApiResult<ArrayList<BulletListBean>>

    /**
     * 消息详情
     */

    @FormUrlEncoded
    @POST("/api/im/bulletDetail")
    suspend fun bulletDetail(@Field("game_id") gameId: String
                             ,@Field("id") id: Int): ApiResult<BulletDetailBean>

    /**
     * 用户通知中心
     */
    @FormUrlEncoded
    @POST("/api/userMessage")
    suspend fun getUserMessage(@Field("page") page: Int): ApiResult<ArrayList<UserMessageBean>>

    /**
     * 未读消息数
     */
    @POST("/api/getUnreadMessCount")
    suspend fun getUnreadMessCount(): ApiResult<UnReadMessCountBean>


    /**
     * 设置消息是否读取
     */
    @FormUrlEncoded
    @POST("/api/setMessageRead")
    suspend fun setMessageRead(@Field("message_id") messageId: String,
                               @Field("type") type: String): ApiResult<Any>


    /**
     * 设置所有消息已读
     */
    @POST("/api/setMessageAllRead")
    suspend fun setMessageAllRead(): ApiResult<Any>

    /**
     * 版本数据
     */
    @POST("/api/versionData")
    suspend fun getVersionData(): ApiResult<VersionDataBean>

    /**
     * 删除商品
     */
    @FormUrlEncoded
    @POST("/api/deleteUserGoods")
    suspend fun deleteUserGoods(@Field("goods_id") status: String
    ): ApiResult<Any>


    /**
     * 下架商品
     */
    @FormUrlEncoded
    @POST("/api/dustGoods")
    suspend fun dustGoods(@Field("goods_id") goods_id: String
    ): ApiResult<Any>


    /**
     * 改变商品状态
     */
    @FormUrlEncoded
    @POST("/api/setGoodsStatus")
    suspend fun setGoodsStatus(@Field("status") status: String,
                               @Field("goods_id") goods_id: String
    ): ApiResult<Any>

    /**
     * 获取商品状态
     */
    @FormUrlEncoded
    @POST("/api/getGoodsStatus")
    suspend fun getGoodsStatus(@Field("goods_id") goods_id: String
    ): ApiResult<GoodsStatus>

    /**
     * 修改商品价格
     */
    @FormUrlEncoded
    @POST("/api/modifyGoodsPrice")
    suspend fun modifyGoodsPrice(@Field("price") price: String,
                                 @Field("goods_id") goods_id: String
    ): ApiResult<Any>


    /**
     * 获取估价商品编辑信息
     */
    @FormUrlEncoded
    @POST("/api/getEditEstimateGoodsInfo")
    suspend fun getEditEstimateGoodsInfo(@Field("id") id: String): ApiResult<EditGoodsInfoBean>


    /**
     * 获取商品编辑信息
     */
    @FormUrlEncoded
    @POST("/api/getEditGoodsInfo")
    suspend fun getEditGoodsInfo(@Field("goods_id") goodsId: String): ApiResult<EditGoodsInfoBean>


    /**
     * 添加回收信息
     */
    @FormUrlEncoded
    @POST("/api/getAddRetrieveInfo")
    suspend fun getAddRetrieveInfo(@Field("game_id") gameId: String
    ): ApiResult<AddsGoodsInfoBean>


    /**
     * 添加商品信息
     */
    @FormUrlEncoded
    @POST("/api/getAddGoodsInfo")
    suspend fun getAddGoodsInfo(@Field("game_id") gameId: String
    ): ApiResult<AddsGoodsInfoBean>

    /**
     * 批量下架
     */
    @POST("/api/batchDownUserGoods")
    suspend fun batchDownUserGoods(
    ): ApiResult<Any>

    /**
     * 批量上架
     */
    @POST("/api/batchUpUserGoods")
    suspend fun batchUpUserGoods(
    ): ApiResult<Any>


    /**
     * 获取定价指导信息
     */
    @FormUrlEncoded
    @POST("/api/getGuidePrice")
    suspend fun getGuidePrice(
        @Field("foundationList") foundationList: String,
        @Field("moduleList") moduleList: String,
        @Field("game_id") game_id: String,
        @Field("type") type: String,
        @Field("goods_id") goods_id: String,
    ): ApiResult<GuidePriceBean>


    /**
     * 基础信息列表
     */
    @FormUrlEncoded
    @POST("/api/foundationList")
    suspend fun foundationList(@Field("game_id") gameId: String): ApiResult<EstimateEditBean>


    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @POST("/api/userCollectCreate")
    suspend fun userCollectCreate(@Field("goods_id") goodsId: String): ApiResult<Any>

    /**
     * 首页数据
     */
    @POST("/api/indexData")
    suspend fun getHomeData(): ApiResult<HomeDataBean>


    /**
     * 提交砍价
     */
    @FormUrlEncoded
    @POST("/api/submitBargain")
    suspend fun submitBargain(@Field("goods_id") goods_id: String,
                              @Field("price") price: Float): ApiResult<Any>

    /**
     * 改变砍价状态
     */
    @FormUrlEncoded
    @POST("/api/dealBargain")
    suspend fun dealBargain(@Field("bargain_id") bargain_id: String,
                            @Field("status") status: Int
    ): ApiResult<String>

    /**
     * 新改变砍价状态
     */
    @FormUrlEncoded
    @POST("/api/dealBargainNew")
    suspend fun dealBargainNew(@Field("bargain_id") bargain_id: String,
                               @Field("status") status: Int,
                               @Field("price") price: String
    ): ApiResult<String>

    /**
     * 砍价列表
     */
    @FormUrlEncoded
    @POST("/api/userBargainList")
    suspend fun userBargainList(@Field("page") page: Int,
                                @Field("status") status: Int): ApiResult<ArrayList<ReducePriceBuy>>


    /**
     * 浏览记录
     */
    @FormUrlEncoded
    @POST("/api/userBrowseList")
    suspend fun userBrowseList(@Field("page") page: Int): ApiResult<ArrayList<ReducePriceBuy>>


    /**
     * 发布列表
     */
    @FormUrlEncoded
    @POST("/api/userPublishList")
    suspend fun userPublishList(@Field("status") status: String?,
                                @Field("page") page: Int,
                                @Field("goods_sn") goods_sn: String?): ApiResult<ArrayList<IssueBean>>


    /**
     * 提交询价
     */
    @FormUrlEncoded
    @POST("/api/userConsultation")
    suspend fun userConsultation(@Field("goods_id") goods_id: String,
                                 @Field("buyer_consultation") buyer_consultation: String): ApiResult<Boolean>


    /**
     * 回复询价
     */
    @FormUrlEncoded
    @POST("/api/userConsultationReply")
    suspend fun userConsultationReply(@Field("consultation_id") consultation_id: String,
                                      @Field("seller_response") seller_response: String): ApiResult<Boolean>


    /**
     * 获取权益配置
     */
    @FormUrlEncoded
    @POST("/api/getLibertyConfig")
    suspend fun getLibertyConfig(@Field("type") type: String): ApiResult<ArrayList<LibertyConfigBean>>
    /**
     * 创建附加费用订单
     */
    @FormUrlEncoded
    @POST("/api/createSurchargeOrder")
    suspend fun createSurchargeOrder(@Field("kind") kind: String?,
                                      @Field("order_no") order_no: String?,
                                      @Field("amount") amount: String?,
                                      @Field("remark") remark: String?,
                                      @Field("msg_uid") msg_uid: String?,
                                      @Field("pay_type") pay_type: String?,
                                     @Field("pay_cate") pay_cate: String?
                                     
    ): ApiResult<PayOrderInfo>

    /**
     * 附加费用订单状态
     */
    @FormUrlEncoded
    @POST("/api/surchargeOrderStatus")
    suspend fun surchargeOrderStatus(@Field("order_no") orderNo: String,
                                     @Field("msg_uid") msg_uid: String?
    ): ApiResult<OrderStatusBean>


    /**
     * 发送提醒消息
     */
    @POST("/api/im/pushMessage")
    suspend fun sendRemindMessage(@Body params: PushMessageParams): ApiResult<String>

    /**
     * 商家买家提醒
     */
    @FormUrlEncoded
    @POST("/api/im/chatPushMessage")
    suspend fun chatPushMessage(@Field("waiter_id") waiter_id: String,
                                @Field("button") button: String): ApiResult<Any>


    /**
     * 是否开启回收服务
     */
    @FormUrlEncoded
    @POST("/api/goodsInitialWaiter")
    suspend fun goodsInitialWaiter(@Field("game_id") gameId: String): ApiResult<String>

    /**
     * 获取交易信息
     */
    @FormUrlEncoded
    @POST("/api/im/getTradeInfo")
    suspend fun getBusinessInfo(@Field("from_user_id") fromUserID: String,
                                @Field("to_user_id") toUserID: String): ApiResult<BusinessInfoBean>

    /**
     * 获取分销员消息
     */
    @FormUrlEncoded
    @POST("/api/im/getWaiter")
    suspend fun getWaiter(@Field("game_id") gameID: String): ApiResult<String>

    /**
     * 跟单分销
     */
    @FormUrlEncoded
    @POST("/api/im/againShareSales")
    suspend fun againShareSales(@Field("game_id") gameId: String?,
                                @Field("id") sales_id: String,
                                @Field("type") type: String
    ): ApiResult<String>

    /**
     * 分享后业务处理
     */
    @FormUrlEncoded
    @POST("/api/im/shareSalesWaiter")
    suspend fun shareSalesWaiter(@Field("game_id") game_id: String,
                                 @Field("type") type: String,
                                 @Field("kind") kind: String,

                                 ): ApiResult<String>

    /**
     * 获取分享链接
     */
    @FormUrlEncoded
    @POST("/api/shareUrl")
    suspend fun shareUrl(@Field("goods_id") goodsId: String): ApiResult<ShareBean>


    /**
     * 获取服务详情
     */
    @FormUrlEncoded
    @POST("/api/im/getServiceInfo")
    suspend fun getServiceInfo(@Field("service_id") targetId: String): ApiResult<ServiceInfoBean>


    /**
     * 设置此群的催单状态
     */
    @FormUrlEncoded
    @POST("/api/im/setUrgeService")
    suspend fun hurryUpClick(@Field("service_id") serviceId: String): ApiResult<String>


    /**
     * 申请催单
     */
    @FormUrlEncoded
    @POST("/api/im/urgeService")
    suspend fun hurryUp(@Field("service_id") serviceId: String): ApiResult<String>

    /**
     * 获取群详情
     */
    @FormUrlEncoded
    @POST("/api/im/groupDetail")
    suspend fun getGroupDetail(@Field("group_id") groupID: String): ApiResult<GroupChatDetailInfo>

    /**
     * 获取文案
     */
    @FormUrlEncoded
    @POST("/api/getCopyWriting")
    suspend fun getCopyWriting(@Field("key") key: String): ApiResult<CopyWritingBean>


    /**
     * 上报错误
     */
    @FormUrlEncoded
    @POST("/api/im/reportError")
    suspend fun reportError(@Field("msg") msg: String,
                            @Field("type") type: String,
                            @Field("code") code: Int
    ): ApiResult<Any>


    /**
     * 资金明细
     */
    @FormUrlEncoded
    @POST("/api/financeList")
    suspend fun financeList(@Field("type") type: Int,
                            @Field("page") page: Int,
                            @Field("page_size") pageSize: Int,
                            @Field("out") out: Int
    ): ApiResult<ArrayList<FinanceBean>>


    /**
     * 订单状态
     */
    @FormUrlEncoded
    @POST("/api/orderStatus")
    suspend fun getOrderStatus(@Field("order_no") orderNo: String): ApiResult<OrderStatusBean>


    /**
     * im建群
     */
    @FormUrlEncoded
    @POST("/api/im/createImGroupWaiter")
    suspend fun createGroupChat(@Field("order_no") orderNo: String): ApiResult<CreateGroupChatInfoBean>

    /**
     * 回收建群
     */
    @FormUrlEncoded
    @POST("/api/im/createImGroupRetrieve")
    suspend fun createImGroupRetrieve(@Field("retrieve_id") retrieve_id: String,
                                      @Field("user_id") user_id: String): ApiResult<GroupBean>

    /**
     * 评价标签
     */
    @POST("/api/evaluateWaiter/tags")
    suspend fun evaluateWaiterTags(): ApiResult<EvaluateTag>

    /**
     * 提交评价
     */
    @POST("/api/evaluateWaiter")
    suspend fun evaluateWaiter(@Body param: EvaluateParams): ApiResult<Any>

    /**
     * 按钮可点击状态
     */
    @FormUrlEncoded
    @POST("/api/im/buttonCant")
    suspend fun getButtonCant(@Field("group_id") groupId: String): ApiResult<ButtonCanClickBean>

    /**
     * 回收订单退款
     */
    @FormUrlEncoded
    @POST("/api/im/retrieveOrderRefund")
    suspend fun retrieveOrderRefund(@Field("refund_order_id") refund_order_id: String): ApiResult<Any>

    /**
     * 投诉类型
     */
    @POST("/api/complaintKindList")
    suspend fun complaintKindList(): ApiResult<ArrayList<ComplainKind>>


    /**
     * 关键词
     */
    @FormUrlEncoded
    @POST("/api/keywordRelation")
    suspend fun getKeywordRelation(@Field("searchKey") searchKey: String, @Field("game_id") gameId: Int): ApiResult<List<KeyWordRelationBean>>


    /**
     * 回收申诉
     */
    @FormUrlEncoded
    @POST("/api/complaintRetrieve")
    suspend fun complaintRetrieve(@Field("retrieve_user_id") retrieve_user_id: String,
                                  @Field("content") content: String,
                                  @Field("img") img: String,
                                  @Field("group_id") group_id: String
    ): ApiResult<Any>


    /**
     * 投诉客服
     */
    @POST("/api/complaintWaiter")
    suspend fun complaintWaiter(@Body param: ComplainParams): ApiResult<Any>

    /**
     * 商家横幅
     */
    @POST("/api/getMerchantBanner")
    suspend fun getMerchantBanner(): ApiResult<String>


    /**
     * 群回收详情
     */
    @FormUrlEncoded
    @POST("/api/im/groupRetrieveDetail")
    suspend fun groupRetrieveDetail(@Field("group_id") groupID: String): ApiResult<RetrieveGroupBean>


    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("/api/orderDetail")
    suspend fun orderDetail(@Field("order_no") orderNo: String): ApiResult<OrderBuyDetailBean>


    /**
     * 群状态
     */
    @FormUrlEncoded
    @POST("/api/im/getGroupStatus")
    suspend fun getGroupStatus(@Field("group_id") groupId: String): ApiResult<GroupStatusBean>

    /**
     * 对方聊天详情
     */
    @FormUrlEncoded
    @POST("/api/im/chatDetail")
    suspend fun peerChatDetail(@Field("waiter_id") waiter_id: String,
                               @Field("user_id") user_id: String): ApiResult<PeerChatDetail>


    /**
     *  用户认证
     */
    @FormUrlEncoded
    @POST("/api/submitIdCardImg")
    suspend fun submitIdCardImg(
        @Field("id_card_front") idCardFront: String,
        @Field("id_card_back") idCardBack: String,
        @Field("mobile_first") mobile_first: String?,
        @Field("wechat") wechat: String?,
        @Field("mobile_second") mobile_second: String?,

        @Field("family_name") family_name: String?,
        @Field("family_mobile") family_mobile: String?,
        @Field("is_new") is_new: String?,

        ): ApiResult<Any>


    /**
     *  获取客服离线信息
     */
    @FormUrlEncoded
    @POST("/api/im/getWaiterLeave")
    suspend fun getWaiterLeave(@Field("waiter_id") waiterId: String?,
                                     @Field("group_id") groupId: String?): ApiResult<WriterLeaveBean>


    /**
     *  群聊群组公告
     */
    @FormUrlEncoded
    @POST("/api/im/getGroupWriting")
    suspend fun getGroupWriting(@Field("game_id") gameId: String): ApiResult<GroupWritingBean>


    /**
     *  实名认证状态
     */
    @POST("/api/getIdCardStatus")
    suspend fun getIdCardStatus(): ApiResult<Int>


    /**
     *  获取实名信息
     */
    @POST("/api/getUserIDCardInfo")
    suspend fun getUserIDCardInfo(): ApiResult<RealNameBean>

    /**
     *  根据用户id获取用户信息
     */
    @FormUrlEncoded
    @POST("/api/getUserById")
    suspend fun getUserById(@Field("user_id") user_id: String): ApiResult<UserHeadInfoBean>


    /**
     *  小程序服务配置
     */
    @FormUrlEncoded
    @POST("/api/getMiniAppServiceConfig")
    suspend fun getMiniAppServiceConfig(@Field("service_type") serviceType: String): ApiResult<MiniAppConfigBean>

    /**
     *  重新支付
     */
    @POST("/api/pay")
    suspend fun payAgain(@Body params: PayAgainParams): ApiResult<PayOrderInfo>

    /**
     *  个人认证链接
     */
    @FormUrlEncoded
    @POST("/api/psnAuthUrl")
    suspend fun psnAuthUrl(@Field("psnAccount") psnAccount: String,
                           @Field("psnName") psnName: String,
                           @Field("psnIDCardNum") psnIDCardNum: String,
    ): ApiResult<PsnAuthUrlBean>

    /**
     *  官方群列表
     */
    @FormUrlEncoded
    @POST("/api/officialGroupList")
    suspend fun getOfficialGroupList(@Field("game_id") gameId: String): ApiResult<MutableList<QGroupBean>>

    /**
     *  群列表信息
     */
    @FormUrlEncoded
    @POST("/api/im/groupList")
    suspend fun getGroupListInfo(@Field("group_ids") groupIds: String): ApiResult<Map<String, GroupTitleBean>>

    /**
     *  违规列表
     */
    @FormUrlEncoded
    @POST("/api/violationList")
    suspend fun violationList(
        @Field("page") page: Int,
        @Field("page_size") pageSize: Int,
    ): ApiResult<ArrayList<ViolationBean>>

    /**
     *  违规支付
     */
    @FormUrlEncoded
    @POST("/api/violationPay")
    suspend fun violationPay(
        @Field("id") id: String,
        @Field("pay_type") payType: String,
        @Field("pay_cate") pay_cate: String?,
    ): ApiResult<PayOrderInfo>

    /**
     *  设置用户游戏池
     */
    @FormUrlEncoded
    @POST("/api/setUserGamePool")
    suspend fun setUserGamePool(
        @Field("goods_id") goodsId: String,
        @Field("game_id") gameId: String,
        @Field("type") type: String,
    ): ApiResult<Any>

    /**
     *  校验验证码
     */
    @FormUrlEncoded
    @POST("/api/verificationCode")
    suspend fun verificationCode(
        @Field("mobile") mobile: String,
        @Field("code") code: String,
        @Field("type") type: String,
    ): ApiResult<Any>

    /**
     *  用户引导推送
     */
    @POST("/api/userGuidancePush")
    suspend fun userGuidancePush(): ApiResult<Any>

    /**
     * 获取菜单商品列表
     */
    @POST("/api/getMenuList")
    suspend fun getMenuList(@Body obj: GoodsListParams): ApiResult<ArrayList<GoodsListBean>>

    /**
     * 获取商业+交易规则
     */
    @FormUrlEncoded
    @POST("/api/getBusinessRules")
    suspend fun getBusinessRules(@Field("key") key: String): ApiResult<ConfigBean>

    /**
     * 获取客服信息
     */
    @FormUrlEncoded
    @POST("/api/im/getWaiterInfo")
    suspend fun getWaiterInfo(@Field("id") id: String): ApiResult<ServiceInfoBean>

    /**
     * 获取弹窗内容
     */
    @FormUrlEncoded
    @POST("/api/getDialogContent")
    suspend fun getDialogContent(@Field("key") key: String): ApiResult<ConfigBean>
}
