/*
 * Shows account exposure records, each with a date, its total exposure count and a nested list of
 * goods drawn by AccountExposureSubAdapter. Tapping a goods row's price-status view opens the
 * decrease-price popup. A confirmed price goes to the view model's modifyGoodsPrice. While the
 * user types, reckonPayAmount is requested and the reckonPayValue result is written into the
 * popup's price view. setViewModel must be called first, because every view-model call is
 * null-safe and is skipped without it. The observer calls cast the context to
 * AccountExposureActivity, so the adapter must be shown inside that activity.
 */
package com.valneria.sell.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.GoodsExposureList
import com.valneria.base.bean.GoodsExposureListSub
import com.valneria.base.dialog.DecreasePricePop
import com.valneria.base.dialog.showDecreasePricePop
import com.valneria.sell.R
import com.valneria.sell.activity.exposure.AccountExposureActivity
import com.valneria.sell.activity.exposure.AccountExposureViewModel

class AccountExposureAdapter : BaseQuickAdapter<GoodsExposureList, BaseViewHolder>(R.layout.item_exposure_record) {
    private var mViewModel: AccountExposureViewModel? = null

    fun setViewModel(mViewModel: AccountExposureViewModel) {
        this.mViewModel = mViewModel
    }

    override fun convert(holder: BaseViewHolder, item: GoodsExposureList) {
        val tvTime: TextView = holder.getView(R.id.tv_time)
        val tvExposureNum: TextView = holder.getView(R.id.tv_exposure_num)
        val recyclerView: RecyclerView = holder.getView(R.id.recyclerView)

        tvTime.text = item.date_str
        tvExposureNum.text = context.getString(R.string.total_require_s_exposure, item.exposure_num)


        // A new layout manager and sub adapter are built on every bind, so a recycled row never
        // keeps the previous record's goods or click listener.
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = AccountExposureSubAdapter()
        recyclerView.adapter = adapter
        adapter.setNewInstance(item.goods)
        adapter.addChildClickViewIds(R.id.tv_price_status)
        adapter.setOnItemChildClickListener { clickedAdapter, view, position ->
            val sub = clickedAdapter.data[position] as GoodsExposureListSub
            if (view.id == R.id.tv_price_status) {
                // The popup is seeded with the goods' current price, converted to Float; a
                // non-numeric price string throws here.
                showDecreasePricePop(context, sub.price.toFloat(), object : DecreasePricePop.DecreasePriceListener {
                    override fun inputValue(price: Float) {
                        mViewModel?.modifyGoodsPrice(price.toString(), sub.id)
                    }

                    override fun handPrice(tvFactPrice: TextView, inputPrice: String) {
                        mViewModel?.reckonPayAmount(inputPrice)
                        // Clearing observers first stops each keystroke from stacking another
                        // observer on reckonPayValue; removeObservers drops every observer owned
                        // by that activity, not just the one added below.
                        mViewModel?.reckonPayValue?.removeObservers(context as AccountExposureActivity)
                        mViewModel?.reckonPayValue?.observe((context as AccountExposureActivity)) { s -> tvFactPrice.text = s }
                    }
                })
            }
        }
    }
}
