package com.valneria.sell.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.sell.R

/**
 * 商品属性选项（selected 为 1 即选中）
 */
class GameOptionsBottomPop(private val context: Context) {
    fun with(title: String, isSingle: Boolean, values: MutableList<AddsGoodsInfoBean.ItemValueList>): BasePopupView =
        EstimateSelectBottomPop(context, title, !isSingle, values.map { (it.value ?: it.name ?: "") to it::selected })
}

fun showGameOptionsDialog(context: Context, step: AddsGoodsInfoBean.StepOne, callback: SimpleCallback) {
    XPopup.Builder(context).setPopupCallback(callback)
        .asCustom(GameOptionsBottomPop(context).with(step.name ?: "", step.is_multi_select == 0, step.itemValueList ?: mutableListOf()))
        .show()
}

/**
 * 人脸保护提醒：开启（先实名）/ 暂不开启
 */
class FaceReminderPop(context: Context, private val listener: DialogClickListener) : CenterPopupView(context) {

    interface DialogClickListener {
        fun confirmClick(isDoFace: Boolean)
    }

    override fun getImplLayoutId() = R.layout.sell_face_reminder_pop

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dismiss(); listener.confirmClick(true) }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss(); listener.confirmClick(false) }
    }
}

fun showFaceReminderPop(context: Context, listener: FaceReminderPop.DialogClickListener) {
    XPopup.Builder(context).asCustom(FaceReminderPop(context, listener)).show()
}

@JvmName("showFaceReminderPopOn")
fun Context.showFaceReminderPop(listener: FaceReminderPop.DialogClickListener) = showFaceReminderPop(this, listener)
