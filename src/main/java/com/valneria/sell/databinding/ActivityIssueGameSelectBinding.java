package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivityIssueGameSelectBinding extends ViewOnlyBinding {
  public final android.widget.ImageView backImage;
  public final android.widget.TextView publishProcessText;
  public final androidx.recyclerview.widget.RecyclerView sellHotGameList;
  public final com.flyco.tablayout.SlidingTabLayout slidingTabLayout;
  public final androidx.viewpager.widget.ViewPager gameListPager;

  protected ActivityIssueGameSelectBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    backImage = root.findViewById(R.id.back_image);
    publishProcessText = root.findViewById(R.id.publish_process_text);
    sellHotGameList = root.findViewById(R.id.sell_hot_game_list);
    slidingTabLayout = root.findViewById(R.id.sliding_tab_layout);
    gameListPager = root.findViewById(R.id.game_list_pager);
  }
}
