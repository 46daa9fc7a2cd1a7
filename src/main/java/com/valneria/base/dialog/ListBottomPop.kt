package com.valneria.base.dialog

import android.content.Context
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.valneria.base.R
import com.valneria.base.adapter.GoodsProcessAdapter
import com.valneria.base.adapter.SafeguardAdapter
import com.valneria.base.bean.GoodsDetailBean
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.http.DataRepository
import com.valneria.base.widgets.EmptyView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Bottom sheet with a title, a close button and one list.
 */
class ListBottomPop(context: Context) : BottomPopupView(context) {
    private var title: String? = null
    private var adapter: BaseQuickAdapter<*, *>? = null

    override fun getImplLayoutId() = R.layout.list_bottom_pop_layout

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<android.view.View>(R.id.iv_close).setOnClickListener { dismiss() }
        adapter?.setEmptyView(EmptyView(context))
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ListBottomPop.adapter
        }
    }

    fun with(title: String?, adapter: BaseQuickAdapter<*, *>) = apply {
        this.title = title
        this.adapter = adapter
    }

    fun showPop() = XPopup.Builder(context).hasShadowBg(true).hasStatusBarShadow(false).asCustom(this).show()
}

/**
 * One line of text per row (HTML allowed).
 */
class TextItemAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_service_assurance, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_title, HtmlCompat.fromHtml(item, HtmlCompat.FROM_HTML_MODE_COMPACT))
    }
}

fun showSafeguardBottomPop(context: Context, list: MutableList<GoodsDetailBean.ServiceAssurance>) =
    showServerGuardBottomPop(context, list, "交易保障")

fun showServerGuardBottomPop(context: Context, list: MutableList<GoodsDetailBean.ServiceAssurance>, title: String) {
    ListBottomPop(context).with(title, SafeguardAdapter(R.layout.item_safeguard).apply { setNewInstance(list) }).showPop()
}

fun showTransactionBottomPop(context: Context, list: MutableList<LibertyConfigBean>, title: String) {
    list.lastOrNull()?.isEnd = true
    ListBottomPop(context).with(title, GoodsProcessAdapter().apply { setNewInstance(list) }).showPop()
}

/**
 * Ready-made questions for the seller; the picked one goes to onSureClick.
 */
fun showConsultSellerBottomPop(context: Context, list: MutableList<String>, callback: ConsultSellerClickCallback) {
    val pop = ListBottomPop(context)
    pop.with("咨询卖家", TextItemAdapter(list).apply {
        setOnItemClickListener { _, _, position ->
            callback.onSureClick(list[position])
            pop.dismiss()
        }
    }).showPop()
}

fun interface ConsultSellerClickCallback {
    fun onSureClick(item: String)
}

/**
 * A config text (HTML) under its name.
 */
fun showConfigBottomPop(context: Context, title: String, content: String) {
    ListBottomPop(context).with(title, TextItemAdapter(mutableListOf(content))).showPop()
}

/**
 * Trade rules of a group: loads each bulletin by id and lists title and text in order.
 */
fun showBottomIssuesDialog(context: Context, gameId: String?, bulletIds: List<Int>) {
    val adapter = TextItemAdapter(mutableListOf())
    val pop = ListBottomPop(context)
    pop.with("交易规则", adapter).showPop()
    val scope = MainScope()
    pop.addOnAttachStateChangeListener(object : android.view.View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: android.view.View) {}
        override fun onViewDetachedFromWindow(v: android.view.View) {
            scope.cancel()
        }
    })
    scope.launch {
        bulletIds.forEach { id ->
            try {
                DataRepository().getBulletDetail(gameId ?: "", id).data?.let {
                    adapter.addData("<b>${it.title ?: ""}</b><br/>${it.content ?: ""}")
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
