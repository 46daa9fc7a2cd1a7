/*
 * Runs the backend calls for the violation screen and publishes their results through LiveData
 * that the activity observes. Each method starts a coroutine through launch and calls a new
 * DataRepository. On success, handleRequest writes result.data to the matching value. The view
 * model keeps no paging or payment state; the page number, pay type and WeChat path all come from
 * the caller.
 */
package com.valneria.mine.activity.wallet.violation

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.MiniAppConfigBean
import com.valneria.base.bean.PayOrderInfo
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.bean.ViolationBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class ViolationViewModel : BaseViewModel() {

    /**
     * Holds only the latest page, not the whole list; the activity decides whether to replace or
     * append.
     */
    val violationValue = MutableLiveData<ArrayList<ViolationBean>>()
    val violationPayValue = MutableLiveData<PayOrderInfo>()
    /**
     * Nullable because the response data may be null; the activity's observer skips null.
     */
    val miniAppConfigValue = MutableLiveData<MiniAppConfigBean?>()
    val payTypeValue = MutableLiveData<ArrayList<PayTypeBean>?>()

    /**
     * 获取小程序配置
     * */
    fun getMiniAppServiceConfig(type:String){
        launch({
            val result = DataRepository().getMiniAppServiceConfig(type)
            handleRequest(result,{
                miniAppConfigValue.value = result.data
            })
        })
    }

    /**
     * 获取支付类型
     * */
    fun getPayType(){
        launch({
            val result = DataRepository().getPayType()
            handleRequest(result,{
                payTypeValue.value = result.data
            })
        })
    }

    /**
     * 违章列表
     * */
    fun violationList(page:Int){
        launch({
            val result = DataRepository().violationList(page)
            handleRequest(result,{
                violationValue.value = result.data
            })
        })
    }

    /**
     * 违章支付
     * */
    fun violationPay(id:String,payType:String,pay_cate:String?){
        launch({
            // pay_cate carries the WeChat path from the popup and may be null, for example when
            // Alipay is chosen.
            val result = DataRepository().violationPay(id,payType,pay_cate)
            handleRequest(result,{
                violationPayValue.value = result.data
            })
        })
    }

    override fun start() {}
}
