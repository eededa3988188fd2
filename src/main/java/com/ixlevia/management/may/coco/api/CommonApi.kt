/*
 * Declares the Retrofit endpoints the app calls. Each returns an RxJava 2 Observable of
 * BaseResponse, and the type argument names the payload the reply is decoded into. Almost every
 * method is a POST that takes one ready-made RequestBody, so the caller chooses the fields sent,
 * for instance through HttpUtils.getRequestBody, which merges them with app and device fields into
 * one JSON object. upload sends multipart parts instead. The three warehouse methods at the end
 * are GETs whose arguments become query parameters such as current, page and projectId, so they
 * carry none of those shared fields.
 */
package com.ixlevia.management.may.coco.api

import com.ixlevia.management.may.coco.bean.WareHoseIn
import com.ixlevia.management.may.coco.entity.Backmoney
import com.ixlevia.management.may.coco.entity.CPLInfo
import com.ixlevia.management.may.coco.entity.CashoutCheck
import com.ixlevia.management.may.coco.entity.CerDetails
import com.ixlevia.management.may.coco.entity.CoinHistoryEntity
import com.ixlevia.management.may.coco.entity.EmailCheck
import com.ixlevia.management.may.coco.entity.FloatingAdsConfig
import com.ixlevia.management.may.coco.entity.GuestLoginBean
import com.ixlevia.management.may.coco.entity.HistoryCashout
import com.ixlevia.management.may.coco.entity.ItemCashoutList
import com.ixlevia.management.may.coco.entity.ItemOfferEntity
import com.ixlevia.management.may.coco.entity.MyOfferItemEntity
import com.ixlevia.management.may.coco.entity.NewUserGift
import com.ixlevia.management.may.coco.entity.NewUserReward
import com.ixlevia.management.may.coco.entity.OfferEntity
import com.ixlevia.management.may.coco.entity.OfferGameEntity
import com.ixlevia.management.may.coco.entity.OfferStartEntity
import com.ixlevia.management.may.coco.entity.QuestionEntity
import com.ixlevia.management.may.coco.entity.QuestionReward
import com.ixlevia.management.may.coco.entity.RecommendChannel
import com.ixlevia.management.may.coco.entity.RequestReward
import com.ixlevia.management.may.coco.entity.ShareUrl
import com.ixlevia.management.may.coco.entity.SignBean
import com.ixlevia.management.may.coco.entity.SigninEntity
import com.ixlevia.management.may.coco.entity.SmallPayStatus
import com.ixlevia.management.may.coco.entity.SpecialTaskWithdraw
import com.ixlevia.management.may.coco.entity.StepReward
import com.ixlevia.management.may.coco.entity.SubmitBean
import com.ixlevia.management.may.coco.entity.SubmitMultiBean
import com.ixlevia.management.may.coco.entity.SubmitSuccess
import com.ixlevia.management.may.coco.entity.TaskCallback
import com.ixlevia.management.may.coco.entity.TaskMulti
import com.ixlevia.management.may.coco.entity.UpdateBean
import com.ixlevia.management.may.coco.entity.Upload
import com.ixlevia.management.may.coco.entity.UserInfoEntity
import com.ixlevia.management.may.coco.entity.WithdrawHistoryEntity

import io.reactivex.Observable


import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface CommonApi {

    // <editor-fold defaultstate="collapsed" desc="Ads">
    @POST("/jfq2offer/offer_ad_notice")
    @JvmSuppressWildcards
    fun adProfit(@Body body: RequestBody): Observable<BaseResponse<Any>>
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="钱包Start">
    @POST("/jfq2offer/pay_balance_index")
    @JvmSuppressWildcards
    fun getCoinHistory(@Body body: RequestBody): Observable<BaseResponse<MutableList<CoinHistoryEntity>>>

    @POST("/jfq2offer/index_get_pay_histroy")
    @JvmSuppressWildcards
    fun getCashoutScrollHistory(@Body body: RequestBody): Observable<BaseResponse<MutableList<HistoryCashout>>>

    /**
     * Unlike the list endpoints around it, this one expects a single CerDetails object as its
     * payload rather than an array.
     */
    @POST("/jfq2offer/index_payment_voucher")
    @JvmSuppressWildcards
    fun getCashoutHistoryCer(@Body body: RequestBody): Observable<BaseResponse<CerDetails>>

    @POST("/jfq2offer/pay_withdrawal_list")
    @JvmSuppressWildcards
    fun getCashoutList(@Body body: RequestBody): Observable<BaseResponse<MutableList<ItemCashoutList>>>

    /**
     * Returns SubmitSuccess, while checkPayInfo below returns CashoutCheck. Nothing in this
     * interface orders the two calls, so any check-then-submit sequence is the caller's job.
     */
    @POST("/jfq2offer/pay_tixian_v1")
    @JvmSuppressWildcards
    fun cashoutSubmit(@Body body: RequestBody): Observable<BaseResponse<SubmitSuccess>>

    @POST("/jfq2offer/pay_tx_check")
    @JvmSuppressWildcards
    fun checkPayInfo(@Body body: RequestBody): Observable<BaseResponse<CashoutCheck>>

    /**
     * The payload is typed Any, so the outcome is read from BaseResponse's own fields. adProfit,
     * notStartTask, submitInviteCode and the other Any endpoints behave the same way.
     */
    @POST("/jfq2offer/pay_check_ifsc")
    @JvmSuppressWildcards
    fun checkISFC(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("/jfq2offer/pay_backmoney_index")
    @JvmSuppressWildcards
    fun backMoneyIndex(@Body body: RequestBody): Observable<BaseResponse<Backmoney>>

    //提现记录
    @POST("/jfq2offer/pay_my_bank_request")
    @JvmSuppressWildcards
    fun getWithdrawHistory(@Body body: RequestBody): Observable<BaseResponse<MutableList<WithdrawHistoryEntity>>>


    @POST("/jfq2offer/pay_get_user_smailpay")
    @JvmSuppressWildcards
    fun getSmallPayStatus(@Body body: RequestBody): Observable<BaseResponse<SmallPayStatus>>

    /**
     * Declares a read-only List, unlike the MutableList payloads of the other list endpoints in
     * this fold, so callers cannot add or remove items through this type.
     */
    @POST("/jfq2offer/pay_money_task_withdrawal_list")
    @JvmSuppressWildcards
    fun getSpecialTaskList(@Body body: RequestBody): Observable<BaseResponse<List<SpecialTaskWithdraw>>>

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="更新">
    @POST("/jfq2offer/me_check_update")
    @JvmSuppressWildcards
    fun checkUpdate(@Body body: RequestBody): Observable<BaseResponse<UpdateBean>>

    /**
     * 免费游戏
     */
    @POST("/jfq2offer/offer_task_index")
    @JvmSuppressWildcards
    fun getOfferList(@Body body: RequestBody): Observable<BaseResponse<MutableList<ItemOfferEntity>>>

    /**
     * 等待回调
     */
    @POST("/jfq2offer/task_no_callback_guide")
    @JvmSuppressWildcards
    fun getNotCallbackTaskList(@Body body: RequestBody): Observable<BaseResponse<MutableList<ItemOfferEntity>>>
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="开始游戏">

    @POST("/jfq2offer/index_task_start")
    @JvmSuppressWildcards
    fun startTask(@Body body: RequestBody): Observable<BaseResponse<OfferStartEntity>>


    /**
     * 提交游戏
     */
    @POST("/jfq2offer/index_task_submit")
    @JvmSuppressWildcards
    fun submitOffer(@Body body: RequestBody): Observable<BaseResponse<SubmitBean>>


    /**
     * 领取进度奖励
     */
    @POST("/jfq2offer/me_task_step_bak")
    @JvmSuppressWildcards
    fun submitOfferStep(@Body body: RequestBody): Observable<BaseResponse<StepReward>>


    /**
     * 获取游戏信息
     */
    @POST("/jfq2offer/index_new_task_info")
    @JvmSuppressWildcards
    fun getTaskInfo(@Body body: RequestBody): Observable<BaseResponse<OfferGameEntity>>


    @POST("/jfq2offer/not_start_task")
    @JvmSuppressWildcards
    fun notStartTask(@Body body: RequestBody): Observable<BaseResponse<Any>>

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="google">
    @POST("/jfq2offer/login_index")
    @JvmSuppressWildcards
    fun googleLogin(@Body body: RequestBody): Observable<BaseResponse<GuestLoginBean>>

    /**
     * Same path and same GuestLoginBean reply as googleLogin. The two calls differ only in the
     * body the caller builds, so changing that path affects both.
     */
    @POST("/jfq2offer/login_index")
    @JvmSuppressWildcards
    fun googleBind(@Body body: RequestBody): Observable<BaseResponse<GuestLoginBean>>


    @POST("/jfq2offer/check_email_bind")
    @JvmSuppressWildcards
    fun googleEmailCheck(@Body body: RequestBody): Observable<BaseResponse<EmailCheck>>

    // </editor-fold>

    @POST("/jfq2offer/user_bind_invite_code")
    @JvmSuppressWildcards
    fun submitInviteCode(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * The ping pair lives under /api rather than /jfq2offer. Both paths start with "/", so they
     * still resolve from the host root of the same base URL as everything else.
     */
    @POST("/api/ping")
    @JvmSuppressWildcards
    fun delayDetection(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("/api/ping_submit")
    @JvmSuppressWildcards
    fun delayDetectionSubmit(@Body body: RequestBody): Observable<BaseResponse<Any>>


    /**
     * Multipart form: each Part in the list becomes one section carrying its own headers and
     * content, and no JSON body from HttpUtils is involved, so the shared device fields are not
     * sent.
     */
    @Multipart
    @POST("/jfq2offer/img_upload")
    fun upload(@Part partList: List<MultipartBody.Part>): Observable<BaseResponse<Upload>>

    @POST("/jfq2offer/me_id_token")
    @JvmSuppressWildcards
    fun submitIdToken(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * Kept apart from the new-user package calls further down: this path returns NewUserGift,
     * while those return NewUserReward and RequestReward.
     */
    @POST("/jfq2offer/me_send_new_user_coins")
    @JvmSuppressWildcards
    fun getNewUserGift(@Body body: RequestBody): Observable<BaseResponse<NewUserGift>>


    /**
     * Returns MyOfferItemEntity items, a different element type from the ItemOfferEntity lists
     * that getOfferList and getNotCallbackTaskList return.
     */
    @POST("/jfq2offer/offer_my_task_index_v1")
    @JvmSuppressWildcards
    fun getMyTaskIndex(@Body body: RequestBody): Observable<BaseResponse<MutableList<MyOfferItemEntity>>>

    // <editor-fold defaultstate="collapsed" desc="心跳">
    @POST("/jfq2offer/verify_one_heart")
    @JvmSuppressWildcards
    fun heartbeat1(@Body body: RequestBody): Observable<BaseResponse<List<Any>>>

    /**
     * All three heartbeat calls have the same shape, a RequestBody in and a List<Any> payload out,
     * so their list items carry no declared type.
     */
    @POST("/jfq2offer/verify_two_heart")
    @JvmSuppressWildcards
    fun heartbeat2(@Body body: RequestBody): Observable<BaseResponse<List<Any>>>

    @POST("/jfq2offer/verify_three_heart")
    @JvmSuppressWildcards
    fun heartbeat3(@Body body: RequestBody): Observable<BaseResponse<List<Any>>>
    // </editor-fold>

    @POST("/jfq2offer/pay_ChannelIcon")
    @JvmSuppressWildcards
    fun payChannel(@Body body: RequestBody): Observable<BaseResponse<RecommendChannel>>

    /**
     * Both taskDetails and getRechargeInfo decode OfferEntity, though under different path
     * prefixes, so any change to OfferEntity must fit both replies.
     */
    @POST("/jfq2offer/index_task_info")
    @JvmSuppressWildcards
    fun taskDetails(@Body body: RequestBody): Observable<BaseResponse<OfferEntity>>

    // <editor-fold defaultstate="collapsed" desc="new task">
    @POST("/jfq2offer/task_new_user_package")
    @JvmSuppressWildcards
    fun getNewUserTaskRewardStatus(@Body body: RequestBody): Observable<BaseResponse<NewUserReward>>

    /**
     * Pairs with getNewUserTaskRewardStatus above: that call reads a NewUserReward, this one
     * returns a RequestReward.
     */
    @POST("/jfq2offer/task_get_new_user_rewards")
    @JvmSuppressWildcards
    fun getNewUserTaskReward(@Body body: RequestBody): Observable<BaseResponse<RequestReward>>

    @POST("/jfq2offer/offer_dayli_index")
    @JvmSuppressWildcards
    fun getSignInData(@Body body: RequestBody): Observable<BaseResponse<SigninEntity>>

    /**
     * The sign-in state is read as SigninEntity and this submit reply as SignBean, two separate
     * types.
     */
    @POST("/jfq2offer/offer_new_daily")
    @JvmSuppressWildcards
    fun submitSignIn(@Body body: RequestBody): Observable<BaseResponse<SignBean>>
    // </editor-fold>
    @POST("/jfq2offer/offer_tourist_login")
    @JvmSuppressWildcards
    fun guestLogin(@Body body: RequestBody): Observable<BaseResponse<GuestLoginBean>>

    @POST("/jfq2offer/user_data")
    @JvmSuppressWildcards
    fun getUserinfo(@Body body: RequestBody): Observable<BaseResponse<UserInfoEntity>>

    /**
     * The payload is not read: callers rely on BaseResponse itself.
     */
    @POST("/jfq2offer/offer_task_play")
    @JvmSuppressWildcards
    fun getGameReward(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("/jfq2offer/offer_add_user_task_packagegame")
    @JvmSuppressWildcards
    fun removeTask(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("/jfq2offer/offer_welfare_reward")
    @JvmSuppressWildcards
    fun videoReward(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("/jfq2offer/wjdc_info")
    @JvmSuppressWildcards
    fun getQuestionInfo(@Body body: RequestBody): Observable<BaseResponse<QuestionEntity>>

    /**
     * getQuestionInfo returns a QuestionEntity, while each step posted here returns its own
     * QuestionReward.
     */
    @POST("/jfq2offer/wjdc_new_submit")
    @JvmSuppressWildcards
    fun submitQuestionStep(@Body body: RequestBody): Observable<BaseResponse<QuestionReward>>

    @POST("/jfq2offer/welfare_video_reward")
    @JvmSuppressWildcards
    fun floatVideoRewardStatus(@Body body: RequestBody): Observable<BaseResponse<FloatingAdsConfig>>

    /**
     * Uses the /offer_earn prefix rather than /jfq2offer. With the leading "/", it still reaches
     * the same host as the base URL.
     */
    @POST("/offer_earn/index_remain_pay_task_info")
    @JvmSuppressWildcards
    fun getRechargeInfo(@Body body: RequestBody): Observable<BaseResponse<OfferEntity>>

    /**
     * Counterpart of getRechargeInfo; its reply has no typed payload, so only BaseResponse's
     * fields report the result.
     */
    @POST("/offer_earn/index_remain_pay_task_step")
    @JvmSuppressWildcards
    fun submitRechargeInfo(@Body body: RequestBody): Observable<BaseResponse<Any>>



    @POST("/jfq2offer/welfare_additional_reward")
    @JvmSuppressWildcards
    fun getExtraReward(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("/jfq2offer/get_ShareUrl")
    @JvmSuppressWildcards
    fun getShareUrl(@Body body: RequestBody): Observable<BaseResponse<ShareUrl>>


    /**
     * getCplTaskInfo decodes CPLInfo, whereas getCplReward below declares no payload type.
     */
    @POST("/jfq2offer/index_gamecpl_task_info")
    @JvmSuppressWildcards
    fun getCplTaskInfo(@Body body: RequestBody): Observable<BaseResponse<CPLInfo>>


    @POST("/jfq2offer/index_new_events_task_info")
    @JvmSuppressWildcards
    fun getMultiTaskInfo(@Body body: RequestBody): Observable<BaseResponse<TaskMulti>>

    @POST("/jfq2offer/task_game_event")
    @JvmSuppressWildcards
    fun getCplReward(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * The reply decodes into TaskCallback, a type no other endpoint here uses.
     */
    @POST("/jfq2offer/index_check_task_remain_flag")
    @JvmSuppressWildcards
    fun checkOfferCallback(@Body body: RequestBody): Observable<BaseResponse<TaskCallback>>

    /**
     * This path has no leading "/", so Retrofit resolves it against the base URL's path instead of
     * the host root. With the default base URL, whose path is just "/", both forms reach the same
     * address, but they can differ if coco.server points at a URL with a path.
     */
    @POST("jfq2offer/index_events_task_step")
    @JvmSuppressWildcards
    fun submitMultiTaskInfo(@Body body: RequestBody): Observable<BaseResponse<SubmitMultiBean>>

    /**
     * Decodes the same SubmitBean as submitOffer, so code that reads that type handles both
     * replies.
     */
    @POST("/jfq2offer/reset_pay_task_submit")
    @JvmSuppressWildcards
    fun repeatPurchaseSubmit(@Body body: RequestBody): Observable<BaseResponse<SubmitBean>>

    @POST("/jfq2offer/index_attribution")
    @JvmSuppressWildcards
    fun submitInstallRefer(@Body body: RequestBody): Observable<BaseResponse<Any>>

    //仓库结存查询
    @GET("/api/bjl/supplies-info/page")
    fun warehouseInSearch(
        @Query("suppliesName") key:String,
        @Query("current") current:Int,
        @Query("page")page:Int,
        @Query("projectId") projectId:String)
            : Observable<BaseResponse<WareHoseIn>>
    //仓库结存出入库分页记录（入库）
    @GET("/api/bjl/supplies-inout-record/inPage")
    fun warehouseInHistory(
        @Query("current") current:Int,
        @Query("page") page:Int,
        @Query("projectId") projectId:String) : Observable<BaseResponse<WareHoseIn>>
    //仓库结存分页记录（出库）
    @GET("/api/bjl/supplies-inout-record/outPage")
    fun warehouseOutHistory(
        @Query("current") current:Int,
        @Query("page") page:Int,
        @Query("projectId") projectId:String) : Observable<BaseResponse<WareHoseIn>>

}
