package com.valneria.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valneria.message.R;

public class ActivityPeerChatBindingImpl extends ActivityPeerChatBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_select, 2);
        sViewsWithIds.put(R.id.iv_pic, 3);
        sViewsWithIds.put(R.id.iv_video, 4);
        sViewsWithIds.put(R.id.iv_goods, 5);
        sViewsWithIds.put(R.id.iv_more, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
        sViewsWithIds.put(R.id.iv_close_info, 8);
        sViewsWithIds.put(R.id.tv_related_issues, 9);
        sViewsWithIds.put(R.id.tv_service_visiting_card, 10);
        sViewsWithIds.put(R.id.tv_evaluate_customer, 11);
        sViewsWithIds.put(R.id.tv_hurry_up, 12);
        sViewsWithIds.put(R.id.tv_send_order_info, 13);
        sViewsWithIds.put(R.id.tv_send_line, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.et_content, 16);
        sViewsWithIds.put(R.id.rv_content, 17);
        sViewsWithIds.put(R.id.smart_layout, 18);
        sViewsWithIds.put(R.id.ll_select_more, 19);
        sViewsWithIds.put(R.id.cv_goods_info, 20);
        sViewsWithIds.put(R.id.cv_goods_order, 21);
        sViewsWithIds.put(R.id.tv_title_info, 22);
        sViewsWithIds.put(R.id.tv_goods_sku, 23);
        sViewsWithIds.put(R.id.tv_price, 24);
        sViewsWithIds.put(R.id.iv_game_icon_info, 25);
        sViewsWithIds.put(R.id.tv_order_title, 26);
        sViewsWithIds.put(R.id.tv_order_sn, 27);
        sViewsWithIds.put(R.id.tv_goods_sn, 28);
        sViewsWithIds.put(R.id.tv_order_price, 29);
        sViewsWithIds.put(R.id.iv_game_icon, 30);
    }

    public ActivityPeerChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private ActivityPeerChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            );
        bindRoot(root);
    }
}
