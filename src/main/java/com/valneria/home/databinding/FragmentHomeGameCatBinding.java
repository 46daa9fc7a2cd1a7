/*
 * Declares typed view references for the fragment_home_game_cat layout and the static factories
 * that create a binding for it. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The shorter overloads fill in DataBindingUtil's default component. The constructor only stores
 * the 25 views it is given, which the subclass finds by id and passes in this parameter order.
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

import com.valneria.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds no variables; every field is final and set once by the constructor.
 */
public abstract class FragmentHomeGameCatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHomeCustomer;

  @NonNull
  public final ConstraintLayout clLetters;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSearchTips;

  @NonNull
  public final ConstraintLayout clSelectTips;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final HorizontalScrollView hsvGameValue;

  @NonNull
  public final HorizontalScrollView hsvRecommendGame;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCustomerClose;

  @NonNull
  public final ImageView ivHomeCustomer;

  @NonNull
  public final ImageView ivLetter;

  @NonNull
  public final ImageView ivSelectClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llGame;

  @NonNull
  public final LinearLayout llGameValue;

  @NonNull
  public final LinearLayout llRecommendGame;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final SmartRefreshLayout srlHome;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSelectArrow;

  @NonNull
  public final TextView tvTopSlogan;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields; views arrive
   * grouped by type, and an added view needs a new parameter here and a matching cast in the
   * subclass.
   */
  public FragmentHomeGameCatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHomeCustomer, ConstraintLayout clLetters, ConstraintLayout clSearch,
      ConstraintLayout clSearchTips, ConstraintLayout clSelectTips, ConstraintLayout clTop,
      HorizontalScrollView hsvGameValue, HorizontalScrollView hsvRecommendGame, ImageView ivClose,
      ImageView ivCustomerClose, ImageView ivHomeCustomer, ImageView ivLetter,
      ImageView ivSelectClose, ImageView ivTop, LinearLayout llGame, LinearLayout llGameValue,
      LinearLayout llRecommendGame, RecyclerView rvHome, SmartRefreshLayout srlHome,
      TextView tvArrow, TextView tvMore, TextView tvSelectArrow, TextView tvTopSlogan,
      ViewFlipper viewFlipper, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHomeCustomer = clHomeCustomer;
    this.clLetters = clLetters;
    this.clSearch = clSearch;
    this.clSearchTips = clSearchTips;
    this.clSelectTips = clSelectTips;
    this.clTop = clTop;
    this.hsvGameValue = hsvGameValue;
    this.hsvRecommendGame = hsvRecommendGame;
    this.ivClose = ivClose;
    this.ivCustomerClose = ivCustomerClose;
    this.ivHomeCustomer = ivHomeCustomer;
    this.ivLetter = ivLetter;
    this.ivSelectClose = ivSelectClose;
    this.ivTop = ivTop;
    this.llGame = llGame;
    this.llGameValue = llGameValue;
    this.llRecommendGame = llRecommendGame;
    this.rvHome = rvHome;
    this.srlHome = srlHome;
    this.tvArrow = tvArrow;
    this.tvMore = tvMore;
    this.tvSelectArrow = tvSelectArrow;
    this.tvTopSlogan = tvTopSlogan;
    this.viewFlipper = viewFlipper;
    this.viewLine = viewLine;
  }

  @NonNull
  public static FragmentHomeGameCatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated two-argument overload with the default component; the inflated root
    // gets no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeGameCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeGameCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.<FragmentHomeGameCatBinding>inflateInternal(inflater, R.layout.fragment_home_game_cat, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeGameCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes get no LayoutParams from a parent at
    // inflation time.
    return ViewDataBinding.<FragmentHomeGameCatBinding>inflateInternal(inflater, R.layout.fragment_home_game_cat, null, false, component);
  }

  public static FragmentHomeGameCatBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeGameCatBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the binding made is the one for this layout, then casts it to
    // this type.
    return (FragmentHomeGameCatBinding) bind(component, view, R.layout.fragment_home_game_cat);
  }
}
