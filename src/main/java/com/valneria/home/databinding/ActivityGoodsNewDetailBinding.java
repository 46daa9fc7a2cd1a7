package com.valneria.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Views of the layout bound by ActivityGoodsNewDetailBindingImpl (other names the screen uses point at the same views). */
public abstract class ActivityGoodsNewDetailBinding extends ViewDataBinding {
  @NonNull public final net.center.blurview.ShapeBlurView blurView;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clBarTitle;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clBottom;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clBuyer;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clDeliver;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clDetailCustomer;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clDiscount;
  @NonNull public final com.hjq.shape.layout.ShapeConstraintLayout clGameDetail;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clPolicy;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clProtection;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clRepay;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clSafeguard;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clSeller;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clTitle;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clTransaction;
  @NonNull public final com.youth.banner.Banner detailBanner;
  @NonNull public final android.widget.FrameLayout flDetailContainer;
  @NonNull public final android.widget.ViewFlipper flipperDiscount;
  @NonNull public final android.widget.HorizontalScrollView hcvGameMarker;
  @NonNull public final android.widget.ImageView icArrow;
  @NonNull public final com.valneria.base.databinding.DialogFloatMsgBinding included;
  @NonNull public final android.widget.ImageView ivBargain;
  @NonNull public final android.widget.ImageView ivBargainClose;
  @NonNull public final android.widget.ImageView ivCloseTips;
  @NonNull public final android.widget.ImageView ivCollect;
  @NonNull public final android.widget.ImageView ivDeliverArrow;
  @NonNull public final android.widget.ImageView ivOvalBack;
  @NonNull public final android.widget.ImageView ivOvalCustomer;
  @NonNull public final android.widget.ImageView ivOvalShare;
  @NonNull public final android.widget.ImageView ivPolicyArrow;
  @NonNull public final android.widget.TextView ivProtection;
  @NonNull public final android.widget.ImageView ivProtectionArrow;
  @NonNull public final android.widget.ImageView ivRepayArrow;
  @NonNull public final android.widget.ImageView ivSafeguardArrow;
  @NonNull public final android.widget.ImageView ivSafeguardClose;
  @NonNull public final android.widget.ImageView ivToolBack;
  @NonNull public final android.widget.ImageView ivTop;
  @NonNull public final android.widget.ImageView ivTransaction;
  @NonNull public final android.widget.ImageView ivTransactionArrow;
  @NonNull public final android.widget.LinearLayout llBargain;
  @NonNull public final android.widget.LinearLayout llBargainBottomTips;
  @NonNull public final android.widget.LinearLayout llBottomCustomer;
  @NonNull public final android.widget.LinearLayout llCollect;
  @NonNull public final android.widget.LinearLayout llDetail;
  @NonNull public final android.widget.LinearLayout llDiscount;
  @NonNull public final android.widget.LinearLayout llGameKeyWord;
  @NonNull public final android.widget.LinearLayout llGameSafeguard;
  @NonNull public final android.widget.LinearLayout llProduct;
  @NonNull public final android.widget.LinearLayout llRecommend;
  @NonNull public final android.widget.LinearLayout llSafeguard;
  @NonNull public final android.widget.LinearLayout llTab;
  @NonNull public final android.widget.LinearLayout llTips;
  @NonNull public final androidx.core.widget.NestedScrollView nslDetail;
  @NonNull public final androidx.recyclerview.widget.RecyclerView rvRecommend;
  @NonNull public final com.google.android.material.tabs.TabLayout tabLayout;
  @NonNull public final android.widget.TextView tvBannerNum;
  @NonNull public final android.widget.TextView tvBargainTime;
  @NonNull public final android.widget.TextView tvBargainTipsOne;
  @NonNull public final android.widget.TextView tvBargainTwo;
  @NonNull public final android.widget.TextView tvBuy;
  @NonNull public final com.hjq.shape.view.ShapeTextView tvConsultSeller;
  @NonNull public final android.widget.TextView tvContactAccountBusiness;
  @NonNull public final android.widget.TextView tvCreateAt;
  @NonNull public final android.widget.TextView tvDecreasePrice;
  @NonNull public final android.widget.TextView tvDelete;
  @NonNull public final android.widget.TextView tvDeliver;
  @NonNull public final android.widget.TextView tvDeliverTxt;
  @NonNull public final android.widget.TextView tvDetail;
  @NonNull public final android.widget.TextView tvDiscount;
  @NonNull public final android.widget.TextView tvDownGoods;
  @NonNull public final android.widget.TextView tvEditGoods;
  @NonNull public final android.widget.TextView tvGameDesc;
  @NonNull public final android.widget.TextView tvMoreOperate;
  @NonNull public final android.widget.TextView tvOnlineStatus;
  @NonNull public final android.widget.TextView tvOnlineTime;
  @NonNull public final android.widget.TextView tvOriginalPrice;
  @NonNull public final android.widget.TextView tvPerformance;
  @NonNull public final android.widget.TextView tvPolicy;
  @NonNull public final android.widget.TextView tvPolicyText;
  @NonNull public final android.widget.TextView tvPrice;
  @NonNull public final android.widget.TextView tvPriceIcon;
  @NonNull public final android.widget.TextView tvProduct;
  @NonNull public final android.widget.TextView tvProtection;
  @NonNull public final android.widget.TextView tvRecommend;
  @NonNull public final android.widget.TextView tvReducePricePop;
  @NonNull public final android.widget.TextView tvReduction;
  @NonNull public final android.widget.TextView tvRepay;
  @NonNull public final android.widget.TextView tvRepayText;
  @NonNull public final android.widget.TextView tvTimeDesc;
  @NonNull public final android.widget.TextView tvTips;
  @NonNull public final android.widget.TextView tvTitle;
  @NonNull public final android.widget.TextView tvTransaction;
  @NonNull public final android.widget.TextView tvUpGoods;
  @NonNull public final android.widget.TextView tvWantNum;
  @NonNull public final android.view.View viewDetailLine;
  @NonNull public final android.view.View viewLineOne;
  @NonNull public final android.view.View viewLineTwo;
  @NonNull public final android.view.View viewProductLine;
  @NonNull public final android.view.View viewRecommendLine;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clBar;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clTop;
  @NonNull public final android.widget.LinearLayout llSectionDetail;
  @NonNull public final android.widget.HorizontalScrollView flKeyword;
  @NonNull public final android.widget.LinearLayout llKeyword;
  @NonNull public final android.widget.TextView tvWant;
  @NonNull public final android.widget.TextView tvShelfTime;
  @NonNull public final android.widget.TextView tvLeisureTime;
  @NonNull public final android.widget.TextView tvLeisureTimeEnd;
  @NonNull public final android.widget.TextView tvGoodsSparkle;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clBottomButton;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clCustomerService;
  @NonNull public final android.widget.LinearLayout llBuyerService;
  @NonNull public final android.widget.TextView tvCompensation;
  @NonNull public final android.widget.TextView tvGoodsDetailTip;
  @NonNull public final android.widget.ViewFlipper discountFlipper;
  @NonNull public final androidx.core.widget.NestedScrollView nestedScrollView;
  @NonNull public final android.widget.TextView tvBannerIndex;
  @NonNull public final android.widget.TextView tvReducePrice;
  @NonNull public final android.view.View viewDetail;
  @NonNull public final android.view.View viewProduct;
  @NonNull public final android.view.View viewRecommend;

  protected ActivityGoodsNewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      net.center.blurview.ShapeBlurView blurView,
      androidx.constraintlayout.widget.ConstraintLayout clBarTitle,
      androidx.constraintlayout.widget.ConstraintLayout clBottom,
      androidx.constraintlayout.widget.ConstraintLayout clBuyer,
      androidx.constraintlayout.widget.ConstraintLayout clDeliver,
      androidx.constraintlayout.widget.ConstraintLayout clDetailCustomer,
      androidx.constraintlayout.widget.ConstraintLayout clDiscount,
      com.hjq.shape.layout.ShapeConstraintLayout clGameDetail,
      androidx.constraintlayout.widget.ConstraintLayout clPolicy,
      androidx.constraintlayout.widget.ConstraintLayout clProtection,
      androidx.constraintlayout.widget.ConstraintLayout clRepay,
      androidx.constraintlayout.widget.ConstraintLayout clSafeguard,
      androidx.constraintlayout.widget.ConstraintLayout clSeller,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      androidx.constraintlayout.widget.ConstraintLayout clTransaction,
      com.youth.banner.Banner detailBanner,
      android.widget.FrameLayout flDetailContainer,
      android.widget.ViewFlipper flipperDiscount,
      android.widget.HorizontalScrollView hcvGameMarker,
      android.widget.ImageView icArrow,
      com.valneria.base.databinding.DialogFloatMsgBinding included,
      android.widget.ImageView ivBargain,
      android.widget.ImageView ivBargainClose,
      android.widget.ImageView ivCloseTips,
      android.widget.ImageView ivCollect,
      android.widget.ImageView ivDeliverArrow,
      android.widget.ImageView ivOvalBack,
      android.widget.ImageView ivOvalCustomer,
      android.widget.ImageView ivOvalShare,
      android.widget.ImageView ivPolicyArrow,
      android.widget.TextView ivProtection,
      android.widget.ImageView ivProtectionArrow,
      android.widget.ImageView ivRepayArrow,
      android.widget.ImageView ivSafeguardArrow,
      android.widget.ImageView ivSafeguardClose,
      android.widget.ImageView ivToolBack,
      android.widget.ImageView ivTop,
      android.widget.ImageView ivTransaction,
      android.widget.ImageView ivTransactionArrow,
      android.widget.LinearLayout llBargain,
      android.widget.LinearLayout llBargainBottomTips,
      android.widget.LinearLayout llBottomCustomer,
      android.widget.LinearLayout llCollect,
      android.widget.LinearLayout llDetail,
      android.widget.LinearLayout llDiscount,
      android.widget.LinearLayout llGameKeyWord,
      android.widget.LinearLayout llGameSafeguard,
      android.widget.LinearLayout llProduct,
      android.widget.LinearLayout llRecommend,
      android.widget.LinearLayout llSafeguard,
      android.widget.LinearLayout llTab,
      android.widget.LinearLayout llTips,
      androidx.core.widget.NestedScrollView nslDetail,
      androidx.recyclerview.widget.RecyclerView rvRecommend,
      com.google.android.material.tabs.TabLayout tabLayout,
      android.widget.TextView tvBannerNum,
      android.widget.TextView tvBargainTime,
      android.widget.TextView tvBargainTipsOne,
      android.widget.TextView tvBargainTwo,
      android.widget.TextView tvBuy,
      com.hjq.shape.view.ShapeTextView tvConsultSeller,
      android.widget.TextView tvContactAccountBusiness,
      android.widget.TextView tvCreateAt,
      android.widget.TextView tvDecreasePrice,
      android.widget.TextView tvDelete,
      android.widget.TextView tvDeliver,
      android.widget.TextView tvDeliverTxt,
      android.widget.TextView tvDetail,
      android.widget.TextView tvDiscount,
      android.widget.TextView tvDownGoods,
      android.widget.TextView tvEditGoods,
      android.widget.TextView tvGameDesc,
      android.widget.TextView tvMoreOperate,
      android.widget.TextView tvOnlineStatus,
      android.widget.TextView tvOnlineTime,
      android.widget.TextView tvOriginalPrice,
      android.widget.TextView tvPerformance,
      android.widget.TextView tvPolicy,
      android.widget.TextView tvPolicyText,
      android.widget.TextView tvPrice,
      android.widget.TextView tvPriceIcon,
      android.widget.TextView tvProduct,
      android.widget.TextView tvProtection,
      android.widget.TextView tvRecommend,
      android.widget.TextView tvReducePricePop,
      android.widget.TextView tvReduction,
      android.widget.TextView tvRepay,
      android.widget.TextView tvRepayText,
      android.widget.TextView tvTimeDesc,
      android.widget.TextView tvTips,
      android.widget.TextView tvTitle,
      android.widget.TextView tvTransaction,
      android.widget.TextView tvUpGoods,
      android.widget.TextView tvWantNum,
      android.view.View viewDetailLine,
      android.view.View viewLineOne,
      android.view.View viewLineTwo,
      android.view.View viewProductLine,
      android.view.View viewRecommendLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.clBarTitle = clBarTitle;
    this.clBottom = clBottom;
    this.clBuyer = clBuyer;
    this.clDeliver = clDeliver;
    this.clDetailCustomer = clDetailCustomer;
    this.clDiscount = clDiscount;
    this.clGameDetail = clGameDetail;
    this.clPolicy = clPolicy;
    this.clProtection = clProtection;
    this.clRepay = clRepay;
    this.clSafeguard = clSafeguard;
    this.clSeller = clSeller;
    this.clTitle = clTitle;
    this.clTransaction = clTransaction;
    this.detailBanner = detailBanner;
    this.flDetailContainer = flDetailContainer;
    this.flipperDiscount = flipperDiscount;
    this.hcvGameMarker = hcvGameMarker;
    this.icArrow = icArrow;
    this.included = included;
    this.ivBargain = ivBargain;
    this.ivBargainClose = ivBargainClose;
    this.ivCloseTips = ivCloseTips;
    this.ivCollect = ivCollect;
    this.ivDeliverArrow = ivDeliverArrow;
    this.ivOvalBack = ivOvalBack;
    this.ivOvalCustomer = ivOvalCustomer;
    this.ivOvalShare = ivOvalShare;
    this.ivPolicyArrow = ivPolicyArrow;
    this.ivProtection = ivProtection;
    this.ivProtectionArrow = ivProtectionArrow;
    this.ivRepayArrow = ivRepayArrow;
    this.ivSafeguardArrow = ivSafeguardArrow;
    this.ivSafeguardClose = ivSafeguardClose;
    this.ivToolBack = ivToolBack;
    this.ivTop = ivTop;
    this.ivTransaction = ivTransaction;
    this.ivTransactionArrow = ivTransactionArrow;
    this.llBargain = llBargain;
    this.llBargainBottomTips = llBargainBottomTips;
    this.llBottomCustomer = llBottomCustomer;
    this.llCollect = llCollect;
    this.llDetail = llDetail;
    this.llDiscount = llDiscount;
    this.llGameKeyWord = llGameKeyWord;
    this.llGameSafeguard = llGameSafeguard;
    this.llProduct = llProduct;
    this.llRecommend = llRecommend;
    this.llSafeguard = llSafeguard;
    this.llTab = llTab;
    this.llTips = llTips;
    this.nslDetail = nslDetail;
    this.rvRecommend = rvRecommend;
    this.tabLayout = tabLayout;
    this.tvBannerNum = tvBannerNum;
    this.tvBargainTime = tvBargainTime;
    this.tvBargainTipsOne = tvBargainTipsOne;
    this.tvBargainTwo = tvBargainTwo;
    this.tvBuy = tvBuy;
    this.tvConsultSeller = tvConsultSeller;
    this.tvContactAccountBusiness = tvContactAccountBusiness;
    this.tvCreateAt = tvCreateAt;
    this.tvDecreasePrice = tvDecreasePrice;
    this.tvDelete = tvDelete;
    this.tvDeliver = tvDeliver;
    this.tvDeliverTxt = tvDeliverTxt;
    this.tvDetail = tvDetail;
    this.tvDiscount = tvDiscount;
    this.tvDownGoods = tvDownGoods;
    this.tvEditGoods = tvEditGoods;
    this.tvGameDesc = tvGameDesc;
    this.tvMoreOperate = tvMoreOperate;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvOnlineTime = tvOnlineTime;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPerformance = tvPerformance;
    this.tvPolicy = tvPolicy;
    this.tvPolicyText = tvPolicyText;
    this.tvPrice = tvPrice;
    this.tvPriceIcon = tvPriceIcon;
    this.tvProduct = tvProduct;
    this.tvProtection = tvProtection;
    this.tvRecommend = tvRecommend;
    this.tvReducePricePop = tvReducePricePop;
    this.tvReduction = tvReduction;
    this.tvRepay = tvRepay;
    this.tvRepayText = tvRepayText;
    this.tvTimeDesc = tvTimeDesc;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTransaction = tvTransaction;
    this.tvUpGoods = tvUpGoods;
    this.tvWantNum = tvWantNum;
    this.viewDetailLine = viewDetailLine;
    this.viewLineOne = viewLineOne;
    this.viewLineTwo = viewLineTwo;
    this.viewProductLine = viewProductLine;
    this.viewRecommendLine = viewRecommendLine;
    this.clBar = clBarTitle;
    this.clTop = clTitle;
    this.llSectionDetail = llTab;
    this.flKeyword = hcvGameMarker;
    this.llKeyword = llGameKeyWord;
    this.tvWant = tvWantNum;
    this.tvShelfTime = tvCreateAt;
    this.tvLeisureTime = tvOnlineTime;
    this.tvLeisureTimeEnd = tvTimeDesc;
    this.tvGoodsSparkle = tvGameDesc;
    this.clBottomButton = clBuyer;
    this.clCustomerService = clDeliver;
    this.llBuyerService = llGameSafeguard;
    this.tvCompensation = tvRepayText;
    this.tvGoodsDetailTip = tvPolicyText;
    this.discountFlipper = flipperDiscount;
    this.nestedScrollView = nslDetail;
    this.tvBannerIndex = tvBannerNum;
    this.tvReducePrice = tvReducePricePop;
    this.viewDetail = viewDetailLine;
    this.viewProduct = viewProductLine;
    this.viewRecommend = viewRecommendLine;
  }
}
