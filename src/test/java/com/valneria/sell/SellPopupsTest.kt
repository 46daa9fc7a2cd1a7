package com.valneria.sell

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.valneria.base.bean.GameServerBean
import com.valneria.base.bean.ServerSelectBean
import com.valneria.sell.popup.BargainTypeSelectPop
import com.valneria.sell.popup.DeleteRetryGoodsCallBack
import com.valneria.sell.popup.ServerSelectPop
import com.valneria.sell.popup.showBargainTypeSelectPop
import com.valneria.sell.popup.showDeleteRetryGoodsDialog
import com.valneria.sell.popup.showServerSelectPop
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SellPopupsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private fun <V : View> view(id: Int) = activity.window.decorView.findViewById<V>(id)

    /** Taps the item at [index] of the list [id] after laying it out. */
    private fun tapItem(id: Int, index: Int) {
        val list = view<RecyclerView>(id)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        ShadowLooper.idleMainLooper()
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    @Test
    fun serverPopReportsRegionThenServer() {
        val picked = mutableListOf<String?>()
        val regions = listOf(GameServerBean(id = 11, name = "安卓区", server = mutableListOf(GameServerBean.Server(id = 111, name = "晨曦服"))),
            GameServerBean(id = 12, name = "苹果区"))
        showServerSelectPop(activity, regions, object : ServerSelectPop.ServerSelectedListener {
            override fun selectServer(region: ServerSelectBean, child: ServerSelectBean?) { picked += listOf(region.name, child?.name) }
        })
        tapItem(com.valneria.sell.R.id.rv_region, 0)
        tapItem(com.valneria.sell.R.id.rv_server, 0)
        assertEquals(listOf("安卓区", "晨曦服"), picked)
    }

    @Test
    fun bargainAndDeletePopsAnswer() {
        var chosen: Boolean? = null
        showBargainTypeSelectPop(activity, object : BargainTypeSelectPop.SelectListener {
            override fun selectType(accept: Boolean) { chosen = accept }
        })
        view<View>(com.valneria.sell.R.id.tv_refuse).performClick()
        assertEquals(false, chosen)
        var deleted = false
        showDeleteRetryGoodsDialog(activity, object : DeleteRetryGoodsCallBack { override fun onDeleteRecord() { deleted = true } })
        view<View>(com.valneria.sell.R.id.tv_delete_record).performClick()
        assertEquals(true, deleted)
    }
}
