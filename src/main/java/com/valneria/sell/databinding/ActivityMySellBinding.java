package com.valneria.sell.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valneria.base.widgets.TitleLayout;

public abstract class ActivityMySellBinding extends ViewDataBinding {
  public final RadioButton rbAll, rbAlreadyChangeBind, rbAlreadyComplete, rbAlreadyPay, rbCancel;
  public final RadioGroup rgSell;
  public final HorizontalScrollView scvSellGroup;
  public final TitleLayout titleLayout;
  public final ViewPager vpSell;

  protected ActivityMySellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbAll, RadioButton rbAlreadyChangeBind, RadioButton rbAlreadyComplete, RadioButton rbAlreadyPay,
      RadioButton rbCancel, RadioGroup rgSell, HorizontalScrollView scvSellGroup, TitleLayout titleLayout, ViewPager vpSell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbAll = rbAll;
    this.rbAlreadyChangeBind = rbAlreadyChangeBind;
    this.rbAlreadyComplete = rbAlreadyComplete;
    this.rbAlreadyPay = rbAlreadyPay;
    this.rbCancel = rbCancel;
    this.rgSell = rgSell;
    this.scvSellGroup = scvSellGroup;
    this.titleLayout = titleLayout;
    this.vpSell = vpSell;
  }
}
