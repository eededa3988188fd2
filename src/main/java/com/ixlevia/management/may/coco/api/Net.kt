/*
 * Routes every server call in the app through requestNet. requestNet obtains an API from RestApi,
 * runs the caller's endpoint lambda on the IO scheduler and reports on the main thread to a
 * (success, response) callback. The other functions each fill a request body for one endpoint,
 * mostly through HttpUtils.getRequestBody, and call requestNet. Some pass the whole BaseResponse
 * back so the caller can read code and msg. Others call back only when data is non-null, or
 * substitute an empty list or show a toast on failure. getUserInfo and referUserInfo write their
 * results into the shared userInfo holder instead of taking a callback.
 */
package com.ixlevia.management.may.coco.api

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.bean.WareHoseIn
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.constants.ActiveError
import com.ixlevia.management.may.coco.constants.OfferCompleted
import com.ixlevia.management.may.coco.dialog.DialogLoading
import com.ixlevia.management.may.coco.entity.Backmoney
import com.ixlevia.management.may.coco.entity.CPLInfo
import com.ixlevia.management.may.coco.entity.CashoutCheck
import com.ixlevia.management.may.coco.entity.CerDetails
import com.ixlevia.management.may.coco.entity.CoinHistoryEntity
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
import com.ixlevia.management.may.coco.entity.WithdrawHistoryEntity
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.ixlevia.management.may.coco.utils.AESUtils
import com.ixlevia.management.may.coco.utils.CopyUtils
import com.ixlevia.management.may.coco.utils.DevicePropertiesUtils
import com.ixlevia.management.may.coco.utils.ToastUtils
import com.ixlevia.management.may.coco.utils.UploadUtil
import com.ixlevia.management.may.coco.utils.VerifyDevice

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus

object Net {
    var allData: WareHoseIn? = null
    /**
     * The call parameter is an extension lambda on CommonApi, so callers name endpoint methods
     * directly with the API as receiver. sr is an optional pull-to-refresh widget whose spinner is
     * cleared on every outcome. showLog is handed to provideHotApi. The callback gets true with
     * the parsed response on success, false with the parsed response on failure, and false with a
     * freshly built BaseResponse on a thrown error.
     */
    fun <T> requestNet(
        call: (CommonApi.() -> Observable<BaseResponse<T>>),
        sr: SwipeRefreshLayout? = null,
        showLog: Boolean = true, callback: (Boolean, BaseResponse<T>) -> Unit
    ) {
        // A new OkHttpClient instance is constructed on every request and passed to
        // RestApi.getInstance along with showLog to obtain the API used below.
        val hotApi = RestApi.getInstance(OkHttpClient()).provideHotApi(showLog)
        // subscribeOn(io) keeps the network work off the UI thread, and observeOn(mainThread)
        // makes every override below run on the main thread. That is why the wrappers can show
        // toasts, dismiss dialogs and touch views directly inside their callbacks.
        hotApi.call().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<T>() {
                override fun success(t: BaseResponse<T>) {
                    // The spinner is stopped before the callback, so a callback that starts
                    // another refresh is not undone by this line.
                    sr?.isRefreshing = false
                    callback(true, t)
                }

                override fun failed(t: BaseResponse<T>) {
                    sr?.isRefreshing = false
                    LogUtil.e("xxxxx-failed", "${t.code}")
                    // A -2 code is routed to EventBus as ActiveError and the caller's callback is
                    // skipped, so wrappers waiting on a result get nothing in that case; a loading
                    // dialog they opened is closed here.
                    if (t.code == -2) {
                        DialogLoading.dismissLoading()
                        EventBus.getDefault().post(ActiveError(t.msg))
                        return
                    }
                    callback(false, t)
                }

                // On a thrown error there is no server response, so an empty BaseResponse is built
                // to keep the callback's argument non-null. Wrappers that act only on non-null
                // data do nothing when that default carries no data.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    val response: BaseResponse<T> = BaseResponse()
                    LogUtil.e("xxxxx-onError", "onErroronErroronError}")
                    callback(false, response)
                    // Here the spinner is cleared after the callback runs, the reverse of success
                    // and failed.
                    sr?.isRefreshing = false
                }

                override fun onComplete() {
                    super.onComplete()
                    // onComplete also clears the spinner.
                    sr?.isRefreshing = false
                }
            })
    }

    /**
     * Sends the device and environment fields needed for a guest account and passes only non-null
     * data to call. A failure or a null data field produces no callback at all, so a caller
     * waiting on it must not depend on being called.
     */
    fun guestLogin(call: (GuestLoginBean) -> Unit) {
        requestNet({
            this.guestLogin(HttpUtils.getRequestBody { map ->
                map["language"] = "en"
                // The clipboard is read when the body lambda runs, so whatever text is copied at
                // that moment goes out as proxy_code.
                map["proxy_code"] = CopyUtils.clipboardText
                map["gaid"] = App.GAID
                map["android_id"] = App.androidID
                // The VPN/proxy, developer, install-time and boot-time values are all computed at
                // request time, not cached here.
                map["is_vpn"] = VerifyDevice.isUsingVpnOrProxy()
                map["is_developer"] = DevicePropertiesUtils.isDeveloper(App.instance)
                map["system_first_install_time"] = DevicePropertiesUtils.getFirstInstallTime()
                map["booting_time"] = DevicePropertiesUtils.getBootTime()
            })
        }) { b, response ->
            response.data?.let { call(it) }
        }
    }

    /**
     * With quick set, only the twelve comma-separated fields below are requested. Otherwise fields
     * is empty, as in referUserInfo. The result is written into userInfo rather than returned.
     */
    fun getUserInfo(quick: Boolean = false) {
        val s = if (quick) {
            "new_user_local_money,balance,money,area,new_user_reward_flag,first_jf,first_money,first_pay_ad_flag,my_task_count,welfare_complete_sum,uid,pertukaran_balance"
        } else {
            ""
        }
        requestNet({
            getUserinfo(HttpUtils.getRequestBody { map ->
                map["fields"] = s
            })
        }) { b, res ->
            if (userInfo.value != null) {
                userInfo.value?.apply {
                    res.data?.let { data ->
                        pertukaran_balance = data.pertukaran_balance
                        balance = data.balance
                        new_user_local_money = data.new_user_local_money
                        money = data.money
                        area = data.area
                        new_user_reward_flag = data.new_user_reward_flag
                        first_jf = data.first_jf
                        first_money = data.first_money
                        first_pay_ad_flag = data.first_pay_ad_flag
                        my_task_count = data.my_task_count
                        welfare_complete_sum = data.welfare_complete_sum
                        uid = data.uid
                        // The same instance, modified in place, is assigned back to value, so the
                        // holder receives a fresh set call.
                        userInfo.value = this@apply
                    }
                }
            } else {
                // With no existing user, the response data is assigned as is, so a failed first
                // call assigns null.
                userInfo.value = res.data
            }
        }
    }

    /*刷新用戶餘额*/
    fun referUserInfo() {
        // Always asks for all fields with an empty fields string and replaces the whole userInfo
        // object. Unlike getUserInfo, it leaves the holder untouched when data is null.
        requestNet({
            getUserinfo(HttpUtils.getRequestBody { map ->
                map["fields"] = ""
            })
        }) { b, res ->
            res.data?.let { userInfo.value = it }
        }
    }

    /**
     * Sends an empty body and calls back only with non-null data.
     */
    fun getNewUserGift(call: (NewUserGift) -> Unit) {
        requestNet({
            getNewUserGift(HttpUtils.getRequestBody { map ->
            })
        }) { b, response ->
            response.data?.let { call(it) }
        }
    }

    /**
     * Requests a fixed page size of 20 with game_flag "0". On failure, call receives an empty list
     * so a paging list can stop loading. On success with null data, nothing is called.
     */
    fun getOfferList(page: Int, call: (MutableList<ItemOfferEntity>) -> Unit) {
        requestNet({
            getOfferList(HttpUtils.getRequestBody { map ->
                map["page"] = page
                map["limit"] = 20
                map["task_type_id"] = ""
                map["game_flag"] = "0"
            })
        }) { b, response ->
            LogUtil.e("getOfferList $b")
            if (b) {
                response.data?.let { call(it) }
            } else {
                call(mutableListOf())
            }

        }
    }

    /**
     * call is typed nullable but is reached only with non-null data.
     */
    fun getGameInfo(no: String, call: (OfferGameEntity?) -> Unit) {
        requestNet({
            getTaskInfo(HttpUtils.getRequestBody { map ->
                map["no"] = no
            })
        }) { b, response ->
            response.data?.let { call(it) }
        }
    }

    /**
     * Calls back only when data is present and code is 200. With data present and another code,
     * the server message is toasted instead. With null data, nothing happens.
     */
    fun startTask(no: String, call: (OfferStartEntity) -> Unit) {
        requestNet({
            startTask(HttpUtils.getRequestBody { map ->
                map["no"] = no
            })
        }) { b, response ->
            LogUtil.e("startTask  ${b}  ${response.data}")
            response.data?.let {
                if (response.code != 200) {
                    ToastUtils.showShort(response.msg)
                } else {
                    call(it)
                }
            }
        }
    }

    /**
     * Only the success flag matters here: call takes no arguments and runs whenever requestNet
     * reports true, whatever the data field holds.
     */
    fun getGameReward(no: String, call: () -> Unit) {
        LogUtil.e("xxxxx","getGameReward 接口")
        requestNet({
            getGameReward(HttpUtils.getRequestBody { map ->
                map["no"] = no
            })
        }) { b, response ->
            if (b) call()
        }
    }


    fun getCashoutList(call: (MutableList<ItemCashoutList>) -> Unit) {
        requestNet({
            getCashoutList(HttpUtils.getRequestBody {

            })
        }) { b, response ->
            response.data?.let { call(it) }
        }
    }

    //获取coin的History
    fun getCoinHistory(call: (MutableList<CoinHistoryEntity>) -> Unit) {
        // Sends an empty body and forwards the list only when data is non-null.
        requestNet({
            this.getCoinHistory(HttpUtils.getRequestBody { })
        }) { b, response ->
            response.data?.let {
                call(it)
            }
        }
    }

    //获取cash的History
    fun getWithdrawHistory(call: (MutableList<WithdrawHistoryEntity>) -> Unit) {
        // Page 1 with limit 100 is fixed, so at most the first 100 records the server returns in
        // that page are delivered.
        requestNet({
            this.getWithdrawHistory(HttpUtils.getRequestBody { map ->
                map["page"] = 1
                map["limit"] = 100
            })
        }) { b, response ->
            response.data?.let {
                call(it)
            }
        }
    }

    /**
     * The body is empty, and a null data field produces no callback.
     */
    fun getCashoutScrollHistory(call: (MutableList<HistoryCashout>) -> Unit) {
        requestNet({
            this.getCashoutScrollHistory(HttpUtils.getRequestBody {

            })
        }) { b, response ->
            response.data?.let {
                call(it)
            }
        }
    }

    /**
     * Sends the record id and forwards non-null details only.
     */
    fun getCashoutHistoryCer(id: Int, call: (CerDetails?) -> Unit) {
        requestNet({
            getCashoutHistoryCer(HttpUtils.getRequestBody { map ->
                map["id"] = id
            })
        }) { b, response ->
            response.data?.let { call(it) }
        }
    }

    /**
     * A null data field, from either success or failure, becomes an empty list, so the caller gets
     * a callback in every case except the -2 route.
     */
    fun getMyOfferIndex(call: (MutableList<MyOfferItemEntity>) -> Unit) {
        requestNet({
            getMyTaskIndex(HttpUtils.getRequestBody {
            })
        }) { b, response ->
            if (response.data == null) {
                call(mutableListOf())
            } else {
                response.data?.let {
                    call(it)
                }
            }
        }
    }


    /**
     * On failure, the server message is toasted and call is skipped. On success, call runs only if
     * data is non-null.
     */
    fun getQuestionInfo(no: String, call: (QuestionEntity) -> Unit) {
        requestNet({
            getQuestionInfo(HttpUtils.getRequestBody { map ->
                map["no"] = no
            })
        }) { b, response ->
            if (b) {
                response.data?.let { call(it) }
            } else {
                ToastUtils.showShort(response.msg)
            }
        }
    }

    /**
     * The answer string is sent under the data key alongside the task number.
     */
    fun submitQuestionStep(no: String, answer: String, call: (QuestionReward) -> Unit) {
        requestNet({
            this.submitQuestionStep(HttpUtils.getRequestBody { map ->
                map["no"] = no
                map["data"] = answer
            })
        }) { b, response ->
            LogUtil.e("submitQuestionStep $b")
            response.data?.let { call(it) }
        }
    }

    fun getCPLInfo(no: String, call: (CPLInfo) -> Unit) {
        requestNet({
            getCplTaskInfo(HttpUtils.getRequestBody { map ->
                map["no"] = no
            })
        }) { b, response ->
            response.data?.let { call(it) }
        }
    }

    /**
     * A null md5 is sent as an empty sign value, and timestamp is sent unchanged. The callback
     * receives the untyped data only when it is non-null.
     */
    fun getCPLReward(
        no: String,
        event1: String,
        event2: String,
        md5: String?,
        timestamp: Long,
        call: (Any?) -> Unit
    ) {
        requestNet({
            getCplReward(HttpUtils.getRequestBody { map ->
                map["no"] = no
                map["event1"] = event1
                map["event2"] = event2
                map["sign"] = md5 ?: ""
                map["timestamp"] = timestamp
            })
        }) { b, response ->
            response.data?.let { call(it) }
        }
    }

    /*check isfc*/
    fun checkISFC(isfc: String, call: (BaseResponse<Any>) -> Unit) {
        // Passes the whole response back, so the caller must check code and data itself.
        requestNet({
            checkISFC(HttpUtils.getRequestBody { map ->
                map["isfc"] = isfc
            })
        }) { b, response ->
            call(response)
        }
    }

    /*backMoneyIndex*/
    fun backMoneyIndex(
        wallet_id: String,
        pay_type: Int,
        money: String,
        call: (BaseResponse<Backmoney>) -> Unit
    ) {
        // All three values are sent as given, with money as a string. The full response goes back
        // to the caller.
        requestNet({
            backMoneyIndex(HttpUtils.getRequestBody { map ->
                map["wallet_id"] = wallet_id
                map["pay_type"] = pay_type
                map["money"] = money
            })
        }) { b, response ->
            call(response)
        }
    }


    /*get sign in data*/
    fun getSignInData(call: (BaseResponse<SigninEntity>) -> Unit) {
        requestNet({
            // The body is empty, and the raw response is returned whether the request succeeded or
            // not.
            getSignInData(HttpUtils.getRequestBody { })
        }) { b, response ->
            call(response)
        }
    }

    /*submit sign in*/
    fun submitSignIn(num: Int, call: (BaseResponse<SignBean>) -> Unit) {
        requestNet({
            // The count is sent under the key dayli_num, spelled as written.
            submitSignIn(HttpUtils.getRequestBody { map ->
                map["dayli_num"] = num
            })
        }) { b, response ->
            call(response)
        }
    }

    fun cashoutSubmit(
        payee_documentType: String,
        payee_documentType2: String,
        payee_documentType3: String,
        payee_documentId: String,
        payee_documentId2: String,
        payee_documentId3: String,
        bank: String,
        pay_account: String,
        real_name: String,
        money: String,
        jf: String,
        id: String,
        call: (BaseResponse<SubmitSuccess>) -> Unit
    ) {
        // Sends three document type/id pairs, bank, account, name, money, jf and id as strings.
        // The whole response is forwarded so the caller can react to code and msg.
        requestNet({
            cashoutSubmit(HttpUtils.getRequestBody { map ->
                map["payee_documentType"] = payee_documentType
                map["payee_documentType2"] = payee_documentType2
                map["payee_documentType3"] = payee_documentType3
                map["payee_documentId"] = payee_documentId
                map["payee_documentId2"] = payee_documentId2
                map["payee_documentId3"] = payee_documentId3
                map["bank"] = bank
                map["pay_account"] = pay_account
                map["real_name"] = real_name
                map["money"] = money
                map["jf"] = jf
                map["id"] = id
            })
        }) { b, response ->
            call(response)
        }
    }

    fun getShareUrl(data: String, call: (ShareUrl?) -> Unit) {
        // The data string is sent as given. A null data field produces no callback.
        requestNet({
            getShareUrl(HttpUtils.getRequestBody { map ->
                map["data"] = data
            })
        }) { b, response ->
            response.data?.let { call(it) }
        }
    }

    /**
     * Forwards the full response for the task number, including failures.
     */
    fun getExtraReward(no: String, call: (BaseResponse<Any>) -> Unit) {
        requestNet({
            getExtraReward(HttpUtils.getRequestBody { map ->
                map["no"] = no
            })
        }) { b, response ->
            call(response)
        }
    }

    fun adProfit(revenue: String, uid: String, ad_unit_id: String, call: (BaseResponse<Any>) -> Unit) {
        // Revenue, uid and ad unit id are all sent as strings, and the raw response goes back to
        // the caller.
        requestNet({
            adProfit(HttpUtils.getRequestBody { map ->
                map["revenue"] = revenue
                map["uid"] = uid
                map["ad_unit_id"] = ad_unit_id
            })
        }) { b, response ->
            call(response)
        }
    }

    fun getVideoRewardStatus(call: (FloatingAdsConfig) -> Unit) {
        requestNet({
            // Uses the floatVideoRewardStatus endpoint with an empty body.
            floatVideoRewardStatus(HttpUtils.getRequestBody {

            })
        }) { b, response ->
            response.data?.let { call(it) }
        }
    }

    fun videoReward(id: Int, call: (BaseResponse<Any>) -> Unit) {
        requestNet({
            // The id is sent as an Int.
            this.videoReward(HttpUtils.getRequestBody { map ->
                map["id"] = id
            })
        }) { b, response ->
            call(response)
        }
    }

    fun recommendChannel(call: (BaseResponse<RecommendChannel>) -> Unit) {
        // Calls the payChannel endpoint and ignores the success flag, forwarding the response
        // unchanged.
        requestNet({ payChannel(HttpUtils.getRequestBody { }) }) { _, response -> call(response) }
    }

    fun taskDetails(no: String, call: (OfferEntity) -> Unit) {
        requestNet({
            taskDetails(HttpUtils.getRequestBody { map ->
                map["no"] = no
            })
        }) { b, response ->
            response.data?.let { call(it) }
        }
    }

    /**
     * When data is non-null, call runs first and then a fixed string resource is toasted.
     */
    fun removeTask(no: String, call: (Any) -> Unit) {
        requestNet({
            removeTask(HttpUtils.getRequestBody { map ->
                map["no"] = no
            })
        }) { b, response ->
            response.data?.let {
                call(it)
                ToastUtils.showShort(App.instance.getString(R.string.you_have_already_installed_this_application))
            }
        }
    }

    fun submitOffer(no: String, img: String, call: (SubmitBean) -> Unit) {
        requestNet({
            submitOffer(HttpUtils.getRequestBody { map ->
                map["no"] = no
                map["img"] = img
            })
        }) { b, response ->
            DialogLoading.dismissLoading()
            LogUtil.e("submitOffer--${response.data}  ${response.code}  ${response.msg}  ")
            // call runs only on success with non-null data and code 200. A success with data but
            // another code, or any failure, toasts msg. A success with null data does nothing.
            if (b) {
                response.data?.let {
                    if (response.code == 200) {
                        call(it)
                    } else {
                        ToastUtils.showShort(response.msg)
                    }
                }
            } else {
                ToastUtils.showShort(response.msg)
            }
        }
    }

    /**
     * Sends the task number and the two step image values under their step-specific keys.
     */
    fun repeatPurchaseSubmit(no: String, img3: String, img4: String, call: (SubmitBean?) -> Unit) {
        requestNet({
            this.repeatPurchaseSubmit(HttpUtils.getRequestBody { map ->
                map["no"] = no
                map["step3_img_example"] = img3
                map["step4_img_example"] = img4
            })
        }) { b, response ->
            LogUtil.e("submitOffer--${response.data}  ${response.code}  ${response.msg}  ")
            response.data?.let {
                if (response.code == 200) {
                    call(it)
                }
                // OfferCompleted is posted whenever data is non-null, even when the code is not
                // 200 and call was skipped.
                EventBus.getDefault().post(OfferCompleted())
            }
        }
    }


    fun submitOfferStep(no: String, step: Int, call: (StepReward) -> Unit) {
        // The step is sent as an Int, and only non-null data reaches call.
        requestNet({
            submitOfferStep(HttpUtils.getRequestBody { map ->
                map["no"] = no
                map["step"] = step
            })
        }) { b, response ->
            response.data?.let { call(it) }
        }
    }

    fun checkOfferCallback(no: String, call: (TaskCallback) -> Unit) {
        requestNet({
            // Sends only the task number and forwards non-null data.
            checkOfferCallback(HttpUtils.getRequestBody { map ->
                map["no"] = no
            })
        }) { b, response ->
            response.data?.let { call(it) }
        }
    }

    fun submitInstallRefer(key: String, call: (TaskCallback?) -> Unit) {
        requestNet({
            // Sends the key with the request.
            submitInstallRefer(HttpUtils.getRequestBody { map ->
                map["key"] = key
            })
        }) { b, response ->
        }
    }

    fun submitInviteCode(invite_code: String, call: (BaseResponse<Any>) -> Unit) {
        requestNet({
            // Forwards the raw response so the caller can read msg on rejection.
            this.submitInviteCode(HttpUtils.getRequestBody { map ->
                map["invite_code"] = invite_code
            })
        }) { b, response ->
            call(response)
        }
    }

    fun getSmallPayStatus(call: (SmallPayStatus?) -> Unit) {
        requestNet({
            getSmallPayStatus(HttpUtils.getRequestBody {
            })
        }) { b, response ->
            response.data?.let { call(it) }
        }
    }

    /**
     * The multipart parts come from UploadUtil.imgBodySingle with the part name "img" and the task
     * number. The caller gets the data, possibly null, on success and null on failure, so it is
     * called once except on the -2 route.
     */
    fun uploadSingle(no: String, url: String, call: (Upload?) -> Unit) {
        requestNet({
            val list = UploadUtil.imgBodySingle(url, "img", no)
            upload(list)
        }, showLog = true) { b, response ->
            if (b) {
                call(response.data)
            } else {
                call(null)
            }
        }
    }


    fun getMultiTaskInfo(no: String, call: (TaskMulti?) -> Unit) {
        requestNet({
            // A null data field produces no callback.
            getMultiTaskInfo(HttpUtils.getRequestBody { map ->
                map["no"] = no
            })
        }) { b, response ->
            response.data?.let {
                call(it)
            }
        }
    }

    fun submitIdToken(idToken: String) {
        // The response is only logged, and nothing is reported to any caller.
        requestNet({
            this.submitIdToken(HttpUtils.getRequestBody { map -> map["id_token"] = idToken })
        }) { b, response ->
            LogUtil.e("submitIdToken res=$response")
        }
    }

    fun submitMultiTaskInfo(no: String, action: String, call: (SubmitMultiBean?) -> Unit) {
        requestNet({
            // Sends the task number and the action string as given.
            submitMultiTaskInfo(HttpUtils.getRequestBody { map ->
                map["no"] = no
                map["action"] = action
            })
        }) { b, response ->
            response.data?.let { call(it) }
        }
    }


    fun getNewUserTaskRewardStatus(call: (NewUserReward) -> Unit) {
        requestNet({
            // The body is empty, and call runs only with non-null data.
            this.getNewUserTaskRewardStatus(HttpUtils.getRequestBody { })
        }) { b, response ->
            response.data?.let { call(it) }
        }
    }

    fun getNewUserTaskReward(id: String, clickId: String, call: (RequestReward) -> Unit) {
        requestNet({
            // Sends id and clickId under the keys id and click_id.
            this.getNewUserTaskReward(HttpUtils.getRequestBody { map ->
                map["id"] = id
                map["click_id"] = clickId
            })
        }) { b, response ->
            response.data?.let(call)
        }
    }


    fun checkPayInfo(money: Double, tx_id: Int, call: (CashoutCheck) -> Unit) {
        requestNet({
            // money is sent as a Double and tx_id as an Int. The callback runs only with non-null
            // data.
            this.checkPayInfo(HttpUtils.getRequestBody { map ->
                map["money"] = money
                map["tx_id"] = tx_id
            })
        }) { b, response ->
            response.data?.let(call)
        }
    }

    fun delayDetection(call: (RequestReward) -> Unit) {
        // The start time is taken before the request is built. The end time is read in the
        // main-thread callback, so the span covers request setup, the round trip and main-thread
        // dispatch. For example, a start of 1000 and an end of 1350 report 350 ms.
        val startTime = System.currentTimeMillis()
        requestNet({
            delayDetection(HttpUtils.getRequestBody { })
        }) { b, response ->
            val endTime = System.currentTimeMillis()
            // The timing is submitted whether the ping succeeded or failed, always labelled
            // "api/ping".
            delayDetectionSubmit(startTime, endTime, "api/ping") {
            }
        }
    }

    fun delayDetectionSubmit(
        startTime: Long,
        endTime: Long,
        url: String,
        call: (RequestReward) -> Unit
    ) {
        // Sends the two millisecond timestamps and the URL label.
        requestNet({
            this.delayDetectionSubmit(HttpUtils.getRequestBody { map ->
                map["start_time"] = startTime
                map["end_time"] = endTime
                map["ping_url"] = url
            })
        }) { b, response ->
            response.data
        }
    }


    fun checkUpdate(call: (UpdateBean) -> Unit) {
        // Ignores the success flag and calls back only with non-null data.
        requestNet({ checkUpdate(HttpUtils.getRequestBody { }) }) { _, response ->
            response.data?.let { call(it) }
        }
    }


    fun googleLogin(
        author: GoogleIdTokenCredential,
        call: (BaseResponse<GuestLoginBean>) -> Unit
    ) {
        // type "1" and randomUUID "1" are fixed. The ID token is sent twice, as auth and as
        // google_id_token. Calling toString on a null nullable value yields the text "null", so a
        // credential without a picture or display name sends that text.
        requestNet({
            this.googleLogin(HttpUtils.getRequestBody { map ->
                map["touxiang"] = author.profilePictureUri.toString()
                map["auth"] = author.idToken.toString()
                map["nickname"] = author.displayName.toString()
                map["username"] = author.id.toString()
                map["email"] = author.id.toString()
                map["type"] = "1"
                map["randomUUID"] = "1"
                map["google_id_token"] = author.idToken.toString()
                map["gaid"] = App.GAID
                map["android_id"] = App.androidID
                map["is_vpn"] = VerifyDevice.isUsingVpnOrProxy()
                map["is_developer"] = DevicePropertiesUtils.isDeveloper(App.instance)
                map["system_first_install_time"] = DevicePropertiesUtils.getFirstInstallTime()
                // The same device and environment fields as guestLogin are included here, but no
                // clipboard text is sent.
                map["booting_time"] = DevicePropertiesUtils.getBootTime()
            })
        }) { b, response ->
            call(response)
        }

    }

    fun googleEmailCheck(
        author: String,
        call: (Int) -> Unit
    ) {
        // Only the flag Int from the data is passed on, and only when data is non-null.
        requestNet({
            this.googleEmailCheck(HttpUtils.getRequestBody { map ->
                map["email"] = author
            })
        }) { b, response ->
            response.data?.let { call(it.flag) }
        }
    }

    fun googleBind(
        author: GoogleIdTokenCredential,
        call: (BaseResponse<GuestLoginBean>) -> Unit
    ) {
        requestNet({
            // Uses the guestLogin endpoint rather than googleLogin, with type "2" and the Google
            // profile fields. It sends the clipboard text but none of the device or environment
            // fields.
            this.guestLogin(HttpUtils.getRequestBody { map ->
                map["language"] = "en"
                map["proxy_code"] = CopyUtils.clipboardText
                map["touxiang"] = author.profilePictureUri.toString()
                map["auth"] = author.idToken.toString()
                map["nickname"] = author.displayName.toString()
                map["username"] = author.id.toString()
                map["email"] = author.id.toString()
                map["type"] = "2"
                map["randomUUID"] = "1"
            })
        }) { b, response ->
            call(response)
        }

    }


    fun heartOne() {
        // Sends a single key built by AES-encrypting a string around
        // DevicePropertiesUtils.heart1(). The response is ignored.
        requestNet({
            heartbeat1(HttpUtils.getRequestBody { map ->
                map["key"] =
                    AESUtils.encrypt("&${DevicePropertiesUtils.heart1()}&heart&ez-money")
            })
        }) { b, response ->

        }
    }

    fun heartTwo() {
        // Same shape as heartOne, but around heart2(). Nothing is reported back.
        requestNet({
            heartbeat2(HttpUtils.getRequestBody { map ->
                map["key"] =
                    AESUtils.encrypt("&${DevicePropertiesUtils.heart2()}&heart&ez-money")
            })
        }) { b, response ->

        }
    }

    fun heartThree() {
        // Same shape again, with heart3 receiving the GAID.
        requestNet({
            heartbeat3(HttpUtils.getRequestBody { map ->
                map["key"] =
                    AESUtils.encrypt("&${DevicePropertiesUtils.heart3(App.GAID)}&heart&ez-money")
            })
        }) { b, response ->
        }
    }

    /**
     * On failure, call receives an empty list. On success, call runs only with non-null data.
     */
    fun getSpecialTaskList(call: (List<SpecialTaskWithdraw>) -> Unit) {
        requestNet({
            getSpecialTaskList(HttpUtils.getRequestBody {

            })
        }) { b, response ->
            if (b) {
                response.data?.let {
                    call(it)
                }
            } else {
                call(listOf())
            }
        }
    }

    /**
     * A failure toasts the server message, and a success calls back only with non-null data.
     */
    fun getRechargeInfo(no: String, call: (OfferEntity) -> Unit) {
        requestNet({
            this.getRechargeInfo(HttpUtils.getRequestBody { map ->
                map["no"] = no
            })
        }) { b, response ->
            if (b) {
                response.data?.let { call(it) }
            } else {
                ToastUtils.showShort(response.msg)
            }
        }
    }

    fun submitRechargeInfo(
        no: String,
        action: String,
        stepId: Int = 0,
        imgs: String,
        call: (BaseResponse<Any>) -> Unit
    ) {
        // stepId defaults to 0 when omitted. The images travel under img_example, and the raw
        // response is returned.
        requestNet({
            this.submitRechargeInfo(HttpUtils.getRequestBody { map ->
                map["no"] = no
                map["action"] = action
                map["img_example"] = imgs
                map["step_id"] = stepId
            })
        }) { b, response ->
            call(response)
        }
    }

    fun notStartTask(call: () -> Unit) {
        // Sends an empty body.
        requestNet({
            this.notStartTask(HttpUtils.getRequestBody { })
        }) { b, response ->
        }
    }


    fun getNotCallbackTaskList(
        no: String,
        call: (BaseResponse<MutableList<ItemOfferEntity>>) -> Unit
    ) {
        // Returns the full response, so the caller must handle failure and null data itself.
        requestNet({
            this.getNotCallbackTaskList(HttpUtils.getRequestBody { map ->
                map["no"] = no
            })
        }) { b, response ->
            call(response)
        }

    }

}
