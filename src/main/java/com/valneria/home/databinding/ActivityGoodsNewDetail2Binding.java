/*
 * Typed holder for the activity_goods_new_detail2 layout. It exposes every view the goods detail
 * screen uses as a final field, from the banner, price, bargain and safeguard sections to the
 * bottom buy and seller actions. The inflate and bind factories hand
 * R.layout.activity_goods_new_detail2 to the data-binding library, and a concrete subclass passes
 * the found views to the constructor. The constructor stores each view under a field name that
 * often differs from its parameter name. Fields are assigned once and never reassigned, so
 * reaching a view is a plain field read.
 */
package com.valneria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valneria.home.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import net.center.blurview.ShapeBlurView;

public abstract class ActivityGoodsNewDetail2Binding extends ViewDataBinding {
  /**
   * ShapeBlurView comes from the blur library. It is the first constructor parameter because
   * parameters are sorted by name and blurView sorts before every cl-prefixed one.
   */
  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final TextView bannerNumText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView gameDescText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView bargainIcon;

  @NonNull
  public final ImageView bargainCloseIcon;

  @NonNull
  public final TextView wantNumText;

  @NonNull
  public final TextView moreOperateText;

  @NonNull
  public final TextView decreasePriceText;

  @NonNull
  public final LinearLayout bargainLayout;

  @NonNull
  public final LinearLayout bargainBottomTipsLayout;

  @NonNull
  public final TextView editGoodsText;

  /**
   * detailBanner keeps its parameter name unchanged, as do blurView and tabLayout; most other
   * fields are renamed.
   */
  @NonNull
  public final Banner detailBanner;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final NestedScrollView detailScrollView;

  @NonNull
  public final FrameLayout detailFrame;

  @NonNull
  public final ViewFlipper discountFlipper;

  @NonNull
  public final LinearLayout bottomCustomerLayout;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final LinearLayout detailLayout;

  /**
   * The five View-typed fields (detailLine, productLine, recommendLine, lineOne, lineTwo) are
   * plain Views, so only the base View API, such as visibility, is available without a cast.
   */
  @NonNull
  public final View detailLine;

  /**
   * Filled from the parameter hcvGameMarker; search for both names when tracing this view.
   */
  @NonNull
  public final HorizontalScrollView gameMarkerScroll;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final LinearLayout gameKeyWordLayout;

  @NonNull
  public final LinearLayout gameSafeguardLayout;

  @NonNull
  public final TextView createAtText;

  @NonNull
  public final ImageView ovalBackIcon;

  @NonNull
  public final ImageView ovalCustomerIcon;

  @NonNull
  public final ImageView ovalShareIcon;

  @NonNull
  public final ImageView safeguardCloseIcon;

  @NonNull
  public final TextView bargainTipsOneText;

  @NonNull
  public final TextView bargainTimeText;

  @NonNull
  public final TextView bargainTwoText;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView downGoodsText;

  @NonNull
  public final TextView contactAccountBusinessText;

  @NonNull
  public final TextView upGoodsText;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final View productLine;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final View recommendLine;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final LinearLayout safeguardLayout;

  @NonNull
  public final ImageView safeguardArrowIcon;

  @NonNull
  public final ImageView toolBackIcon;

  @NonNull
  public final ImageView topIcon;

  /**
   * Every ConstraintLayout parameter, twelve in all, is stored with its cl prefix replaced by a
   * Container suffix; for example, clGameDetail becomes gameDetailContainer.
   */
  @NonNull
  public final ConstraintLayout gameDetailContainer;

  @NonNull
  public final ConstraintLayout barTitleContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ConstraintLayout buyerContainer;

  @NonNull
  public final ConstraintLayout detailCustomerContainer;

  @NonNull
  public final ConstraintLayout discountContainer;

  @NonNull
  public final ConstraintLayout sellerContainer;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView performanceText;

  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  /**
   * priceIconText is a TextView despite its name, filled from tvPriceIcon.
   */
  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceIconText;

  @NonNull
  public final TextView productText;

  @NonNull
  public final TextView policyText;

  /**
   * policyBodyText comes from tvPolicyText, while policyText comes from tvPolicy. Swapping them in
   * the constructor compiles but shows text in the wrong view.
   */
  @NonNull
  public final TextView policyBodyText;

  @NonNull
  public final ConstraintLayout policyContainer;

  @NonNull
  public final ImageView policyArrowIcon;

  /**
   * tabContainer is the LinearLayout from llTab, while tabLayout is the material TabLayout itself.
   */
  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView timeDescText;

  @NonNull
  public final TextView onlineTimeText;

  @NonNull
  public final TextView recommendText;

  @NonNull
  public final TextView reductionText;

  @NonNull
  public final TextView reducePricePopText;

  @NonNull
  public final TextView repayText;

  @NonNull
  public final TextView repayBodyText;

  @NonNull
  public final ConstraintLayout repayContainer;

  @NonNull
  public final ImageView repayArrowIcon;

  @NonNull
  public final ConstraintLayout safeguardContainer;

  @NonNull
  public final TextView transactionText;

  @NonNull
  public final ConstraintLayout transactionContainer;

  @NonNull
  public final ImageView transactionIcon;

  @NonNull
  public final ImageView transactionArrowIcon;

  /**
   * titleText is the tvTitle view, distinct from titleContainer (clTitle) and barTitleContainer
   * (clBarTitle).
   */
  @NonNull
  public final TextView titleText;

  /**
   * Parameters are sorted by name rather than grouped like the fields, and a subclass passes views
   * positionally. Inserting or reordering a parameter therefore shifts every later view.
   * _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  public ActivityGoodsNewDetail2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeBlurView blurView, ConstraintLayout clBarTitle,
      ConstraintLayout clBottom, ConstraintLayout clBuyer, ConstraintLayout clDetailCustomer,
      ConstraintLayout clDiscount, ConstraintLayout clGameDetail, ConstraintLayout clPolicy,
      ConstraintLayout clRepay, ConstraintLayout clSafeguard, ConstraintLayout clSeller,
      ConstraintLayout clTitle, ConstraintLayout clTransaction, Banner detailBanner,
      FrameLayout flDetailContainer, ViewFlipper flipperDiscount, HorizontalScrollView hcvGameMarker,
      ImageView icArrow, ImageView ivBargain, ImageView ivBargainClose, ImageView ivCollect,
      ImageView ivOvalBack, ImageView ivOvalCustomer, ImageView ivOvalShare,
      ImageView ivPolicyArrow, ImageView ivRepayArrow, ImageView ivSafeguardArrow,
      ImageView ivSafeguardClose, ImageView ivToolBack, ImageView ivTop, ImageView ivTransaction,
      ImageView ivTransactionArrow, LinearLayout llBargain, LinearLayout llBargainBottomTips,
      LinearLayout llBottomCustomer, LinearLayout llCollect, LinearLayout llDetail,
      LinearLayout llDiscount, LinearLayout llGameKeyWord, LinearLayout llGameSafeguard,
      LinearLayout llProduct, LinearLayout llRecommend, LinearLayout llSafeguard, LinearLayout llTab,
      NestedScrollView nslDetail, RecyclerView rvRecommend, TabLayout tabLayout, TextView tvBannerNum,
      TextView tvBargainTime, TextView tvBargainTipsOne, TextView tvBargainTwo, TextView tvBuy,
      TextView tvContactAccountBusiness, TextView tvCreateAt, TextView tvDecreasePrice,
      TextView tvDelete, TextView tvDetail, TextView tvDiscount, TextView tvDownGoods,
      TextView tvEditGoods, TextView tvGameDesc, TextView tvMoreOperate, TextView tvOnlineTime,
      TextView tvOriginalPrice, TextView tvPerformance, TextView tvPolicy, TextView tvPolicyText,
      TextView tvPrice, TextView tvPriceIcon, TextView tvProduct, TextView tvRecommend,
      TextView tvReducePricePop, TextView tvReduction, TextView tvRepay, TextView tvRepayText,
      TextView tvTimeDesc, TextView tvTitle, TextView tvTransaction, TextView tvUpGoods,
      TextView tvWantNum, View viewDetailLine, View viewLineOne, View viewLineTwo,
      View viewProductLine, View viewRecommendLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.barTitleContainer = clBarTitle;
    this.bottomContainer = clBottom;
    this.buyerContainer = clBuyer;
    this.detailCustomerContainer = clDetailCustomer;
    this.discountContainer = clDiscount;
    this.gameDetailContainer = clGameDetail;
    this.policyContainer = clPolicy;
    this.repayContainer = clRepay;
    this.safeguardContainer = clSafeguard;
    this.sellerContainer = clSeller;
    this.titleContainer = clTitle;
    this.transactionContainer = clTransaction;
    this.detailBanner = detailBanner;
    // flDetailContainer becomes detailFrame and flipperDiscount becomes discountFlipper. The type
    // prefix moves to the end of the field name, a pattern most assignments below follow.
    this.detailFrame = flDetailContainer;
    this.discountFlipper = flipperDiscount;
    this.gameMarkerScroll = hcvGameMarker;
    // icArrow, though spelled differently from the iv parameters, is also an ImageView and is
    // stored as arrowIcon.
    this.arrowIcon = icArrow;
    this.bargainIcon = ivBargain;
    this.bargainCloseIcon = ivBargainClose;
    this.collectIcon = ivCollect;
    this.ovalBackIcon = ivOvalBack;
    this.ovalCustomerIcon = ivOvalCustomer;
    this.ovalShareIcon = ivOvalShare;
    this.policyArrowIcon = ivPolicyArrow;
    this.repayArrowIcon = ivRepayArrow;
    this.safeguardArrowIcon = ivSafeguardArrow;
    this.safeguardCloseIcon = ivSafeguardClose;
    this.toolBackIcon = ivToolBack;
    this.topIcon = ivTop;
    this.transactionIcon = ivTransaction;
    this.transactionArrowIcon = ivTransactionArrow;
    this.bargainLayout = llBargain;
    this.bargainBottomTipsLayout = llBargainBottomTips;
    this.bottomCustomerLayout = llBottomCustomer;
    this.collectLayout = llCollect;
    this.detailLayout = llDetail;
    this.discountLayout = llDiscount;
    this.gameKeyWordLayout = llGameKeyWord;
    this.gameSafeguardLayout = llGameSafeguard;
    this.productLayout = llProduct;
    this.recommendLayout = llRecommend;
    this.safeguardLayout = llSafeguard;
    // llTab breaks the Layout-suffix pattern and becomes tabContainer.
    this.tabContainer = llTab;
    // nslDetail, a NestedScrollView, becomes detailScrollView.
    this.detailScrollView = nslDetail;
    this.recommendList = rvRecommend;
    this.tabLayout = tabLayout;
    this.bannerNumText = tvBannerNum;
    this.bargainTimeText = tvBargainTime;
    this.bargainTipsOneText = tvBargainTipsOne;
    this.bargainTwoText = tvBargainTwo;
    this.buyText = tvBuy;
    this.contactAccountBusinessText = tvContactAccountBusiness;
    this.createAtText = tvCreateAt;
    this.decreasePriceText = tvDecreasePrice;
    this.deleteText = tvDelete;
    this.detailText = tvDetail;
    this.discountText = tvDiscount;
    this.downGoodsText = tvDownGoods;
    this.editGoodsText = tvEditGoods;
    this.gameDescText = tvGameDesc;
    this.moreOperateText = tvMoreOperate;
    this.onlineTimeText = tvOnlineTime;
    this.originalPriceText = tvOriginalPrice;
    this.performanceText = tvPerformance;
    this.policyText = tvPolicy;
    this.policyBodyText = tvPolicyText;
    this.priceText = tvPrice;
    this.priceIconText = tvPriceIcon;
    this.productText = tvProduct;
    this.recommendText = tvRecommend;
    this.reducePricePopText = tvReducePricePop;
    this.reductionText = tvReduction;
    this.repayText = tvRepay;
    // Same split as for the policy views: tvRepay becomes repayText and tvRepayText becomes
    // repayBodyText.
    this.repayBodyText = tvRepayText;
    this.timeDescText = tvTimeDesc;
    this.titleText = tvTitle;
    this.transactionText = tvTransaction;
    this.upGoodsText = tvUpGoods;
    this.wantNumText = tvWantNum;
    // View-typed parameters drop their view prefix; for example, viewDetailLine becomes detailLine
    // and viewLineOne becomes lineOne.
    this.detailLine = viewDetailLine;
    this.lineOne = viewLineOne;
    this.lineTwo = viewLineTwo;
    this.productLine = viewProductLine;
    this.recommendLine = viewRecommendLine;
  }

  @NonNull
  public static ActivityGoodsNewDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the two-argument component overload, so the layout is
    // inflated with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsNewDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsNewDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only lends layout parameters unless attachToRoot is true; in that case the inflated
    // tree is also added to it.
    return (ActivityGoodsNewDetail2Binding)ViewDataBinding.<ActivityGoodsNewDetail2Binding>inflateInternal(inflater, R.layout.activity_goods_new_detail2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsNewDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself,
    // for example through setContentView(binding.getRoot()).
    return (ActivityGoodsNewDetail2Binding)ViewDataBinding.<ActivityGoodsNewDetail2Binding>inflateInternal(inflater, R.layout.activity_goods_new_detail2, null, false, component);
  }

  public static ActivityGoodsNewDetail2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsNewDetail2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from activity_goods_new_detail2 rather than creating a new
    // tree; the layout id tells the library which binding to build.
    return (ActivityGoodsNewDetail2Binding)bind(component, view, R.layout.activity_goods_new_detail2);
  }
}
