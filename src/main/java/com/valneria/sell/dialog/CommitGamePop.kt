package com.valneria.sell.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.valneria.base.utils.ToastUtil
import com.valneria.sell.R

/**
 * 提交想要的游戏名称
 */
class CommitGamePop(context: Context, private val hint: String, private val listener: GameValueListener) :
    CenterPopupView(context) {

    interface GameValueListener {
        fun inputValue(gameName: String)
    }

    override fun getImplLayoutId() = R.layout.sell_commit_game_pop

    override fun onCreate() {
        super.onCreate()
        val etName = findViewById<EditText>(R.id.et_game_name)
        findViewById<TextView>(R.id.tv_hint).text = hint
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val name = etName.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtil.showShort("请输入游戏名称")
            } else {
                dismiss()
                listener.inputValue(name)
            }
        }
    }
}

fun showCommitGameCenterPop(context: Context, hint: String, listener: CommitGamePop.GameValueListener) {
    XPopup.Builder(context).asCustom(CommitGamePop(context, hint, listener)).show()
}
