package com.valneria.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valneria.message.R;

public class ActivityGroupChatBindingImpl extends ActivityGroupChatBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_nick_title, 2);
        sViewsWithIds.put(R.id.iv_more, 3);
        sViewsWithIds.put(R.id.tv_bullet_1, 4);
        sViewsWithIds.put(R.id.tv_bullet_2, 5);
        sViewsWithIds.put(R.id.tv_bullet_3, 6);
        sViewsWithIds.put(R.id.tv_bullet_4, 7);
        sViewsWithIds.put(R.id.tv_bullet_5, 8);
        sViewsWithIds.put(R.id.tv_transaction_rules, 9);
        sViewsWithIds.put(R.id.ll_go_update, 10);
        sViewsWithIds.put(R.id.iv_step_one, 11);
        sViewsWithIds.put(R.id.iv_step_two, 12);
        sViewsWithIds.put(R.id.iv_step_three, 13);
        sViewsWithIds.put(R.id.iv_step_four, 14);
        sViewsWithIds.put(R.id.iv_step_one_tag, 15);
        sViewsWithIds.put(R.id.iv_step_two_tag, 16);
        sViewsWithIds.put(R.id.iv_step_three_tag, 17);
        sViewsWithIds.put(R.id.iv_step_four_tag, 18);
        sViewsWithIds.put(R.id.layout_step_one, 19);
        sViewsWithIds.put(R.id.layout_step_two, 20);
        sViewsWithIds.put(R.id.layout_step_three, 21);
        sViewsWithIds.put(R.id.layout_step_four, 22);
        sViewsWithIds.put(R.id.line_step_one, 23);
        sViewsWithIds.put(R.id.line_step_two, 24);
        sViewsWithIds.put(R.id.line_step_three, 25);
        sViewsWithIds.put(R.id.ll_check_card, 26);
        sViewsWithIds.put(R.id.cl_check_top, 27);
        sViewsWithIds.put(R.id.tv_check_status, 28);
        sViewsWithIds.put(R.id.iv_check_arrow, 29);
        sViewsWithIds.put(R.id.ll_check_body, 30);
        sViewsWithIds.put(R.id.tv_check_title, 31);
        sViewsWithIds.put(R.id.tv_check_tip, 32);
        sViewsWithIds.put(R.id.ll_account_row, 33);
        sViewsWithIds.put(R.id.tv_account, 34);
        sViewsWithIds.put(R.id.tv_account_copy, 35);
        sViewsWithIds.put(R.id.ll_password_row, 36);
        sViewsWithIds.put(R.id.tv_password_label, 37);
        sViewsWithIds.put(R.id.tv_password, 38);
        sViewsWithIds.put(R.id.tv_password_copy, 39);
        sViewsWithIds.put(R.id.tv_check_button, 40);
        sViewsWithIds.put(R.id.v_check_hint, 41);
        sViewsWithIds.put(R.id.ll_change_card, 42);
        sViewsWithIds.put(R.id.cl_change_top, 43);
        sViewsWithIds.put(R.id.tv_change_status, 44);
        sViewsWithIds.put(R.id.iv_change_arrow, 45);
        sViewsWithIds.put(R.id.ll_change_body, 46);
        sViewsWithIds.put(R.id.tv_change_title, 47);
        sViewsWithIds.put(R.id.tv_change_tip, 48);
        sViewsWithIds.put(R.id.ll_change_account_row, 49);
        sViewsWithIds.put(R.id.tv_change_account, 50);
        sViewsWithIds.put(R.id.tv_change_account_copy, 51);
        sViewsWithIds.put(R.id.ll_change_password_row, 52);
        sViewsWithIds.put(R.id.tv_code_label, 53);
        sViewsWithIds.put(R.id.tv_change_password, 54);
        sViewsWithIds.put(R.id.tv_change_password_copy, 55);
        sViewsWithIds.put(R.id.tv_change_button, 56);
        sViewsWithIds.put(R.id.v_change_hint, 57);
        sViewsWithIds.put(R.id.ll_treaty_card, 58);
        sViewsWithIds.put(R.id.cl_treaty_top, 59);
        sViewsWithIds.put(R.id.tv_treaty_status, 60);
        sViewsWithIds.put(R.id.iv_treaty_arrow, 61);
        sViewsWithIds.put(R.id.ll_treaty_body, 62);
        sViewsWithIds.put(R.id.tv_treaty_title, 63);
        sViewsWithIds.put(R.id.tv_treaty_tip, 64);
        sViewsWithIds.put(R.id.tv_treaty_button, 65);
        sViewsWithIds.put(R.id.v_treaty_hint, 66);
        sViewsWithIds.put(R.id.ll_complete_card, 67);
        sViewsWithIds.put(R.id.cl_complete_top, 68);
        sViewsWithIds.put(R.id.tv_complete_status, 69);
        sViewsWithIds.put(R.id.iv_complete_arrow, 70);
        sViewsWithIds.put(R.id.ll_complete_body, 71);
        sViewsWithIds.put(R.id.tv_complete_title, 72);
        sViewsWithIds.put(R.id.tv_complete_tip, 73);
        sViewsWithIds.put(R.id.v_complete_hint, 74);
        sViewsWithIds.put(R.id.v_complete_line, 75);
        sViewsWithIds.put(R.id.tv_complete_button, 76);
        sViewsWithIds.put(R.id.ll_protection, 77);
        sViewsWithIds.put(R.id.iv_protection_close, 78);
        sViewsWithIds.put(R.id.ll_sensitive, 79);
        sViewsWithIds.put(R.id.iv_sensitive_close, 80);
        sViewsWithIds.put(R.id.cl_group_avoid, 81);
        sViewsWithIds.put(R.id.iv_float_close, 82);
        sViewsWithIds.put(R.id.ll_left_open, 83);
        sViewsWithIds.put(R.id.fl_root, 84);
        sViewsWithIds.put(R.id.refresh_layout, 85);
        sViewsWithIds.put(R.id.rv_content, 86);
        sViewsWithIds.put(R.id.tv_reminder_online, 87);
        sViewsWithIds.put(R.id.tv_invite_buyer, 88);
        sViewsWithIds.put(R.id.tv_service_intervene, 89);
        sViewsWithIds.put(R.id.iv_select, 90);
        sViewsWithIds.put(R.id.et_message, 91);
        sViewsWithIds.put(R.id.ll_select, 92);
        sViewsWithIds.put(R.id.iv_pic, 93);
        sViewsWithIds.put(R.id.iv_video, 94);
    }

    public ActivityGroupChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 95, null, sViewsWithIds));
    }

    private ActivityGroupChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (android.view.View) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.view.View) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.view.View) bindings[56]
            , (android.widget.TextView) bindings[56]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.ImageView) bindings[61]
            , (android.view.View) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.view.View) bindings[65]
            , (android.widget.TextView) bindings[65]
            , (android.view.View) bindings[66]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.ImageView) bindings[70]
            , (android.view.View) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.view.View) bindings[74]
            , (android.view.View) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.view.View) bindings[77]
            , (android.view.View) bindings[78]
            , (android.view.View) bindings[79]
            , (android.view.View) bindings[80]
            , (android.view.View) bindings[81]
            , (android.view.View) bindings[81]
            , (android.view.View) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[83]
            , (android.view.View) bindings[83]
            , (android.view.View) bindings[84]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[85]
            , (androidx.recyclerview.widget.RecyclerView) bindings[86]
            , (androidx.recyclerview.widget.RecyclerView) bindings[86]
            , (android.widget.TextView) bindings[87]
            , (android.view.View) bindings[87]
            , (android.widget.TextView) bindings[88]
            , (android.view.View) bindings[88]
            , (android.view.View) bindings[88]
            , (android.view.View) bindings[88]
            , (android.widget.TextView) bindings[89]
            , (android.view.View) bindings[89]
            , (android.view.View) bindings[89]
            , (android.view.View) bindings[90]
            , (android.view.View) bindings[90]
            , (android.widget.EditText) bindings[91]
            , (android.widget.EditText) bindings[91]
            , (android.widget.EditText) bindings[91]
            , (android.widget.EditText) bindings[91]
            , (android.view.View) bindings[92]
            , (android.view.View) bindings[93]
            , (android.view.View) bindings[93]
            , (android.view.View) bindings[94]
            );
        bindRoot(root);
    }
}
