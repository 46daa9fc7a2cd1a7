package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivityEstimateEditBinding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout titleBar;
  public final android.widget.ImageView ivGameIcon;
  public final android.widget.TextView tvGameName;
  public final android.widget.LinearLayout clSelectServer;
  public final android.widget.TextView tvRegionName;
  public final android.widget.LinearLayout clServerList;
  public final androidx.recyclerview.widget.RecyclerView rvRegion;
  public final androidx.recyclerview.widget.RecyclerView rvServer;
  public final android.widget.TextView tvHand;
  public final android.widget.TextView tvAuto;
  public final android.widget.LinearLayout llAutoTips;
  public final android.widget.LinearLayout clLoginCheck;
  public final android.widget.TextView tvCheckTitle;
  public final android.widget.TextView tvCampExplain;
  public final android.widget.TextView tvLoginStatus;
  public final android.widget.TextView tvLoginCheck;
  public final android.widget.EditText etCampId;
  public final android.widget.TextView tvCheckId;
  public final android.widget.TextView tvCampId;
  public final android.widget.TextView tvCampTips;
  public final android.widget.LinearLayout clCampList;
  public final android.widget.LinearLayout llCampList;
  public final androidx.recyclerview.widget.RecyclerView rvFoundation;
  public final android.widget.LinearLayout clCustomer;
  public final android.widget.LinearLayout llTab;
  public final android.widget.TextView tvLookSelect;
  public final androidx.recyclerview.widget.RecyclerView rvOption;
  public final android.widget.ImageView ivLookMore;
  public final android.widget.TextView tvCommit;

  protected ActivityEstimateEditBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    titleBar = root.findViewById(R.id.title_bar);
    ivGameIcon = root.findViewById(R.id.iv_game_icon);
    tvGameName = root.findViewById(R.id.tv_game_name);
    clSelectServer = root.findViewById(R.id.cl_select_server);
    tvRegionName = root.findViewById(R.id.tv_region_name);
    clServerList = root.findViewById(R.id.cl_server_list);
    rvRegion = root.findViewById(R.id.rv_region);
    rvServer = root.findViewById(R.id.rv_server);
    tvHand = root.findViewById(R.id.tv_hand);
    tvAuto = root.findViewById(R.id.tv_auto);
    llAutoTips = root.findViewById(R.id.ll_auto_tips);
    clLoginCheck = root.findViewById(R.id.cl_login_check);
    tvCheckTitle = root.findViewById(R.id.tv_check_title);
    tvCampExplain = root.findViewById(R.id.tv_camp_explain);
    tvLoginStatus = root.findViewById(R.id.tv_login_status);
    tvLoginCheck = root.findViewById(R.id.tv_login_check);
    etCampId = root.findViewById(R.id.et_camp_id);
    tvCheckId = root.findViewById(R.id.tv_check_id);
    tvCampId = root.findViewById(R.id.tv_camp_id);
    tvCampTips = root.findViewById(R.id.tv_camp_tips);
    clCampList = root.findViewById(R.id.cl_camp_list);
    llCampList = root.findViewById(R.id.ll_camp_list);
    rvFoundation = root.findViewById(R.id.rv_foundation);
    clCustomer = root.findViewById(R.id.cl_customer);
    llTab = root.findViewById(R.id.ll_tab);
    tvLookSelect = root.findViewById(R.id.tv_look_select);
    rvOption = root.findViewById(R.id.rv_option);
    ivLookMore = root.findViewById(R.id.iv_look_more);
    tvCommit = root.findViewById(R.id.tv_commit);
  }
}
