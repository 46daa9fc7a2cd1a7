package com.valneria.sell.adapter

import com.valneria.base.adapter.AttributeRegionAdapter
import com.valneria.base.adapter.AttributeServerAdapter
import com.valneria.sell.R

/**
 * 区/服选择网格：base 的区服适配器配上选择项布局
 */
typealias RegionSelectAdapter = AttributeRegionAdapter
typealias ServerSelectAdapter = AttributeServerAdapter

fun RegionSelectAdapter() = AttributeRegionAdapter(R.layout.item_filter_dialog_text)
fun ServerSelectAdapter() = AttributeServerAdapter(R.layout.item_filter_dialog_text)
