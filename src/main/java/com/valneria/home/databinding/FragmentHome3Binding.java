/*
 * Declares the view fields of the fragment_home3 layout and the static ways to get a binding for
 * it. Each field is a public final reference assigned once in the constructor, so code holding the
 * binding reads views directly instead of finding them by ID. The plain inflate and bind overloads
 * pick up DataBindingUtil's default component and forward to deprecated overloads that name
 * R.layout.fragment_home3 and delegate to ViewDataBinding. A subclass calls the constructor with
 * every view, in parameter order.
 */
package com.valneria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cathu.core.SmartScrollBar;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.valneria.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentHome3Binding extends ViewDataBinding {
  /**
   * Fields are grouped by type rather than by place on screen; their order here has no effect,
   * while the constructor's parameter order does.
   */
  @NonNull
  public final ConstraintLayout estimateLayout;

  @NonNull
  public final ConstraintLayout gameValueLayout;

  @NonNull
  public final ConstraintLayout homeCustomerLayout;

  @NonNull
  public final ConstraintLayout lettersLayout;

  @NonNull
  public final ConstraintLayout recycleLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ConstraintLayout searchTipsLayout;

  @NonNull
  public final ConstraintLayout selectTipsLayout;

  @NonNull
  public final HorizontalScrollView gameNameScroller;

  /**
   * Typed as the Banner class from the com.youth.banner package, so the layout element must be
   * that class or a subclass to fit this field.
   */
  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final HorizontalScrollView gameValueScroller;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView customerCloseImage;

  @NonNull
  public final ImageView homeCustomerImage;

  @NonNull
  public final ImageView homeSloganImage;

  @NonNull
  public final ImageView homeTopBgImage;

  @NonNull
  public final TextView homeTopCustomerText;

  @NonNull
  public final ImageView letterImage;

  @NonNull
  public final ImageView selectCloseImage;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final LinearLayout gameLayout;

  @NonNull
  public final LinearLayout gameNameLayout;

  @NonNull
  public final LinearLayout gameValueContainer;

  @NonNull
  public final LinearLayout homeSloganLayout;

  /**
   * Declared as ConstraintLayout though listed among the LinearLayout fields; the constructor
   * takes the same type, so code reading it gets ConstraintLayout methods.
   */
  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final RecyclerView gameItemList;

  @NonNull
  public final RecyclerView homeList;

  /**
   * This type and those of the next two fields come from packages imported above; a layout element
   * of another class would not match these field types.
   */
  @NonNull
  public final SmartScrollBar scrollBar;

  @NonNull
  public final ConsecutiveScrollerLayout consecutiveScroller;

  @NonNull
  public final SmartRefreshLayout homeRefreshLayout;

  @NonNull
  public final ImageView accountEstimateImage;

  @NonNull
  public final ImageView accountRecycleImage;

  @NonNull
  public final TextView arrowText;

  @NonNull
  public final TextView selectArrowText;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineView;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields tracked; the views
   * after it fill the fields by position, so two neighbours of the same type, such as closeImage
   * and customerCloseImage, could be swapped by a caller with no compile error.
   */
  public FragmentHome3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout estimateLayout, ConstraintLayout gameValueLayout,
      ConstraintLayout homeCustomerLayout, ConstraintLayout lettersLayout,
      ConstraintLayout recycleLayout, ConstraintLayout searchLayout,
      ConstraintLayout searchTipsLayout, ConstraintLayout selectTipsLayout,
      HorizontalScrollView gameNameScroller, Banner homeBanner,
      HorizontalScrollView gameValueScroller, ImageView closeImage, ImageView customerCloseImage,
      ImageView homeCustomerImage, ImageView homeSloganImage, ImageView homeTopBgImage,
      TextView homeTopCustomerText, ImageView letterImage, ImageView selectCloseImage,
      ImageView topImage, LinearLayout gameLayout, LinearLayout gameNameLayout,
      LinearLayout gameValueContainer, LinearLayout homeSloganLayout,
      ConstraintLayout searchContainer, LinearLayout tabLayout, RecyclerView gameItemList,
      RecyclerView homeList, SmartScrollBar scrollBar,
      ConsecutiveScrollerLayout consecutiveScroller, SmartRefreshLayout homeRefreshLayout,
      ImageView accountEstimateImage, ImageView accountRecycleImage, TextView arrowText,
      TextView selectArrowText, ViewFlipper viewFlipper, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.estimateLayout = estimateLayout;
    this.gameValueLayout = gameValueLayout;
    this.homeCustomerLayout = homeCustomerLayout;
    this.lettersLayout = lettersLayout;
    this.recycleLayout = recycleLayout;
    this.searchLayout = searchLayout;
    this.searchTipsLayout = searchTipsLayout;
    this.selectTipsLayout = selectTipsLayout;
    this.gameNameScroller = gameNameScroller;
    this.homeBanner = homeBanner;
    this.gameValueScroller = gameValueScroller;
    this.closeImage = closeImage;
    this.customerCloseImage = customerCloseImage;
    this.homeCustomerImage = homeCustomerImage;
    this.homeSloganImage = homeSloganImage;
    this.homeTopBgImage = homeTopBgImage;
    this.homeTopCustomerText = homeTopCustomerText;
    this.letterImage = letterImage;
    this.selectCloseImage = selectCloseImage;
    this.topImage = topImage;
    this.gameLayout = gameLayout;
    this.gameNameLayout = gameNameLayout;
    this.gameValueContainer = gameValueContainer;
    this.homeSloganLayout = homeSloganLayout;
    this.searchContainer = searchContainer;
    this.tabLayout = tabLayout;
    this.gameItemList = gameItemList;
    this.homeList = homeList;
    this.scrollBar = scrollBar;
    this.consecutiveScroller = consecutiveScroller;
    this.homeRefreshLayout = homeRefreshLayout;
    this.accountEstimateImage = accountEstimateImage;
    this.accountRecycleImage = accountRecycleImage;
    this.arrowText = arrowText;
    this.selectArrowText = selectArrowText;
    this.viewFlipper = viewFlipper;
    this.lineView = lineView;
  }

  /**
   * root gives the inflated view its layout parameters and, when attachToRoot is true, becomes its
   * parent; with false the caller adds the view itself.
   */
  @NonNull
  public static FragmentHome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so attributes on the layout root that need parent layout parameters are
   * not applied.
   */
  @NonNull
  public static FragmentHome3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated fragment_home3 layout.
   */
  public static FragmentHome3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is forwarded unchanged; the plain overloads pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static FragmentHome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHome3Binding>inflateInternal(inflater, R.layout.fragment_home3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static FragmentHome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null parent and no attaching.
    return ViewDataBinding.<FragmentHome3Binding>inflateInternal(inflater, R.layout.fragment_home3, null, false, component);
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  public static FragmentHome3Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding; the cast assumes the one made for fragment_home3 is
    // of this class.
    return (FragmentHome3Binding)bind(component, view, R.layout.fragment_home3);
  }
}
