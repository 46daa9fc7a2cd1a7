/*
 * Gives typed access to the views of the activity_order_repay2 layout, and provides the static
 * methods that obtain that access. The inflateView overloads build a new view tree through
 * inflateInternal. The bindView overloads wrap a tree that already exists through bind. Either
 * way, a subclass such as ActivityOrderRepay2BindingImpl collects the views and passes them to the
 * constructor here. Every public field is final and set once by that constructor, so callers read
 * views straight from the binding instead of looking them up by id. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.valneria.sell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valneria.sell.R;

/**
 * Abstract because it holds only the view references; executeBindings, invalidateAll and the other
 * ViewDataBinding hooks are left to the subclass that builds the instance.
 */
public abstract class ActivityOrderRepay2Binding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout faceLayout;
    @NonNull
    public final ConstraintLayout goodsDetailLayout;
    @NonNull
    public final ConstraintLayout hasChangeLayout;
    @NonNull
    public final ConstraintLayout refundingLayout;
    @NonNull
    public final ConstraintLayout returnTimeLayout;
    @NonNull
    public final ConstraintLayout safePriceLayout;
    @NonNull
    public final ConstraintLayout safeguardLayout;
    @NonNull
    public final ConstraintLayout safeguardServiceLayout;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final ConstraintLayout waitConfirmLayout;
    @NonNull
    public final LinearLayout waitPayLayout;
    @NonNull
    public final HorizontalScrollView safeguardScrollView;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView closeTipsImage;
    @NonNull
    public final ImageView goodsImage;
    @NonNull
    public final TextView goodsSnCopyText;
    @NonNull
    public final TextView orderNoCopyText;
    @NonNull
    public final ImageView returnTimeSwitchImage;
    @NonNull
    public final ImageView safeguardArrowImage;
    @NonNull
    public final ImageView sellerAvatarImage;
    @NonNull
    public final TextView sellerIdCopyText;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout flagLayout;
    @NonNull
    public final LinearLayout hasSafeguardLayout;
    @NonNull
    public final LinearLayout noSafeguardLayout;
    @NonNull
    public final LinearLayout repayLayout;
    @NonNull
    public final LinearLayout returnTipsOneLayout;
    @NonNull
    public final LinearLayout returnTipsTwoLayout;
    @NonNull
    public final LinearLayout safeguardPanel;
    @NonNull
    public final LinearLayout tipsLayout;
    /**
     * The binding only holds this RecyclerView; nothing here sets an adapter or layout manager, so
     * screen code must supply both before any item can appear.
     */
    @NonNull
    public final RecyclerView serviceAssuranceList;
    @NonNull
    public final NestedScrollView contentScrollView;
    @NonNull
    public final TextView applyRefundText;
    @NonNull
    public final TextView applyRefund2Text;
    @NonNull
    public final TextView cancelOrderText;
    @NonNull
    public final TextView cancelRefundText;
    @NonNull
    public final TextView changeContactCustomerText;
    @NonNull
    public final TextView collectUserText;
    @NonNull
    public final TextView complainText;
    @NonNull
    public final TextView contactCustomerText;
    @NonNull
    public final TextView createAtText;
    @NonNull
    public final TextView createAtTitleText;
    @NonNull
    public final TextView faceDescText;
    @NonNull
    public final TextView faceTitleText;
    @NonNull
    public final TextView gameServerText;
    @NonNull
    public final TextView goodsDescText;
    @NonNull
    public final TextView goodsPriceText;
    @NonNull
    public final TextView goodsSnText;
    @NonNull
    public final TextView goodsSnTitleText;
    @NonNull
    public final TextView isCertifiedText;
    @NonNull
    public final TextView isFaceText;
    @NonNull
    public final TextView orderNoText;
    @NonNull
    public final TextView orderNoTitleText;
    @NonNull
    public final TextView orderStatusText;
    @NonNull
    public final TextView orderStatusPreText;
    @NonNull
    public final TextView payAtText;
    @NonNull
    public final TextView payAtTitleText;
    @NonNull
    public final TextView payNowText;
    @NonNull
    public final TextView payTypeText;
    @NonNull
    public final TextView payTypeTitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView refundingText;
    @NonNull
    public final TextView refundingContactCustomerText;
    @NonNull
    public final TextView repayTipsText;
    @NonNull
    public final TextView returnTipsText;
    @NonNull
    public final TextView returnTitleText;
    @NonNull
    public final TextView safeguardText;
    @NonNull
    public final TextView safeguardPriceText;
    @NonNull
    public final TextView safeguardTitleText;
    @NonNull
    public final TextView safeguardTitle1Text;
    @NonNull
    public final TextView sellerIdText;
    @NonNull
    public final TextView sellerIdTitleText;
    @NonNull
    public final TextView sellerNameText;
    @NonNull
    public final TextView shelfAtText;
    @NonNull
    public final TextView shelfAtTitleText;
    @NonNull
    public final TextView singleContactCustomerText;
    @NonNull
    public final TextView tipsText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView totalPriceText;

    /**
     * Parameters are positional: the subclass passes views taken from its bindings array in
     * exactly this order. Many neighbours share a type, so swapping two TextView parameters would
     * still compile and run while, for example, the order number ended up in the field meant for
     * the pay time. _localFieldCount is the number of observable local fields the base class
     * tracks; ActivityOrderRepay2BindingImpl passes 0.
     */
    public ActivityOrderRepay2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clFace, ConstraintLayout clGoodsDetail, ConstraintLayout clHasChange
        , ConstraintLayout clRefunding, ConstraintLayout clReturnTime, ConstraintLayout clSafePrice
        , ConstraintLayout clSafeguard, ConstraintLayout clSafeguardService
        , ConstraintLayout clTitle, ConstraintLayout clWaitConfirm, LinearLayout clWaitPay
        , HorizontalScrollView hsvSafeguard, ImageView ivBack, ImageView ivCloseTips
        , ImageView ivGoodsImg, TextView ivGoodsSnCopy, TextView ivOrderNoCopy
        , ImageView ivReturnTimeSwitch, ImageView ivSafeguardArrow, ImageView ivSellerAvatar
        , TextView ivSellerIdCopy, LinearLayout llBottom, LinearLayout llFlag
        , LinearLayout llHasSafeguard, LinearLayout llNoSafeguard, LinearLayout llRepay
        , LinearLayout llReturnTipsOne, LinearLayout llReturnTipsTwo, LinearLayout llSafeguard
        , LinearLayout llTips, RecyclerView rvServiceAssurance, NestedScrollView slContent
        , TextView tvApplyRefund, TextView tvApplyRefund2, TextView tvCancelOrder
        , TextView tvCancelRefund, TextView tvChangeContactCustomer, TextView tvCollectUser
        , TextView tvComplain, TextView tvContactCustomer, TextView tvCreateAt
        , TextView tvCreateAtTitle, TextView tvFaceDesc, TextView tvFaceTitle, TextView tvGameServer
        , TextView tvGoodsDesc, TextView tvGoodsPrice, TextView tvGoodsSn
        , TextView tvGoodsSnTitle, TextView tvIsCertified, TextView tvIsFace, TextView tvOrderNo
        , TextView tvOrderNoTitle, TextView tvOrderStatus, TextView tvOrderStatusPre
        , TextView tvPayAt, TextView tvPayAtTitle, TextView tvPayNow, TextView tvPayType
        , TextView tvPayTypeTitle, TextView tvPrice, TextView tvRefunding
        , TextView tvRefundingContactCustomer, TextView tvRepayTips, TextView tvReturnTips
        , TextView tvReturnTitle, TextView tvSafeguard, TextView tvSafeguardPrice
        , TextView tvSafeguardTitle, TextView tvSafeguardTitle1, TextView tvSellerId
        , TextView tvSellerIdTitle, TextView tvSellerName, TextView tvShelfAt
        , TextView tvShelfAtTitle, TextView tvSingleContactCustomer, TextView tvTips
        , TextView tvTitle, TextView tvTotalPrice) {
        // Hands the component and root to ViewDataBinding, which keeps the root that getRoot()
        // later returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.faceLayout = clFace;
        this.goodsDetailLayout = clGoodsDetail;
        this.hasChangeLayout = clHasChange;
        this.refundingLayout = clRefunding;
        this.returnTimeLayout = clReturnTime;
        this.safePriceLayout = clSafePrice;
        this.safeguardLayout = clSafeguard;
        this.safeguardServiceLayout = clSafeguardService;
        this.titleLayout = clTitle;
        this.waitConfirmLayout = clWaitConfirm;
        this.waitPayLayout = clWaitPay;
        this.safeguardScrollView = hsvSafeguard;
        this.backImage = ivBack;
        this.closeTipsImage = ivCloseTips;
        this.goodsImage = ivGoodsImg;
        this.goodsSnCopyText = ivGoodsSnCopy;
        this.orderNoCopyText = ivOrderNoCopy;
        this.returnTimeSwitchImage = ivReturnTimeSwitch;
        this.safeguardArrowImage = ivSafeguardArrow;
        this.sellerAvatarImage = ivSellerAvatar;
        this.sellerIdCopyText = ivSellerIdCopy;
        this.bottomLayout = llBottom;
        this.flagLayout = llFlag;
        this.hasSafeguardLayout = llHasSafeguard;
        this.noSafeguardLayout = llNoSafeguard;
        this.repayLayout = llRepay;
        this.returnTipsOneLayout = llReturnTipsOne;
        this.returnTipsTwoLayout = llReturnTipsTwo;
        this.safeguardPanel = llSafeguard;
        this.tipsLayout = llTips;
        this.serviceAssuranceList = rvServiceAssurance;
        this.contentScrollView = slContent;
        this.applyRefundText = tvApplyRefund;
        this.applyRefund2Text = tvApplyRefund2;
        this.cancelOrderText = tvCancelOrder;
        this.cancelRefundText = tvCancelRefund;
        this.changeContactCustomerText = tvChangeContactCustomer;
        this.collectUserText = tvCollectUser;
        this.complainText = tvComplain;
        this.contactCustomerText = tvContactCustomer;
        this.createAtText = tvCreateAt;
        this.createAtTitleText = tvCreateAtTitle;
        this.faceDescText = tvFaceDesc;
        this.faceTitleText = tvFaceTitle;
        this.gameServerText = tvGameServer;
        this.goodsDescText = tvGoodsDesc;
        this.goodsPriceText = tvGoodsPrice;
        this.goodsSnText = tvGoodsSn;
        this.goodsSnTitleText = tvGoodsSnTitle;
        this.isCertifiedText = tvIsCertified;
        this.isFaceText = tvIsFace;
        this.orderNoText = tvOrderNo;
        this.orderNoTitleText = tvOrderNoTitle;
        this.orderStatusText = tvOrderStatus;
        this.orderStatusPreText = tvOrderStatusPre;
        this.payAtText = tvPayAt;
        this.payAtTitleText = tvPayAtTitle;
        this.payNowText = tvPayNow;
        this.payTypeText = tvPayType;
        this.payTypeTitleText = tvPayTypeTitle;
        this.priceText = tvPrice;
        this.refundingText = tvRefunding;
        this.refundingContactCustomerText = tvRefundingContactCustomer;
        this.repayTipsText = tvRepayTips;
        this.returnTipsText = tvReturnTips;
        this.returnTitleText = tvReturnTitle;
        this.safeguardText = tvSafeguard;
        this.safeguardPriceText = tvSafeguardPrice;
        this.safeguardTitleText = tvSafeguardTitle;
        this.safeguardTitle1Text = tvSafeguardTitle1;
        this.sellerIdText = tvSellerId;
        this.sellerIdTitleText = tvSellerIdTitle;
        this.sellerNameText = tvSellerName;
        this.shelfAtText = tvShelfAt;
        this.shelfAtTitleText = tvShelfAtTitle;
        this.singleContactCustomerText = tvSingleContactCustomer;
        this.tipsText = tvTips;
        this.titleText = tvTitle;
        this.totalPriceText = tvTotalPrice;
    }

    /**
     * Inflates with no parent: this call goes to the two-argument overload with the default
     * component, which calls inflateInternal with a null parent and attachToRoot false. As a
     * result the returned root is detached, and the caller must place it in a window or parent.
     */
    @NonNull
    public static ActivityOrderRepay2Binding inflateView(@NonNull LayoutInflater inflater) {
        // The default component is read at call time, so one set later through
        // DataBindingUtil.setDefaultComponent applies to bindings created after that point.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null parent, the root receives layout params resolved against that parent;
     * attachToRoot decides whether the root is also added to it, as with LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityOrderRepay2Binding inflateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component and hands it to inflateInternal, which gives it to the
     * binding that is built. The cast relies on the binding created for
     * R.layout.activity_order_repay2 being a subclass of this type.
     */
    @Deprecated
    @NonNull
    public static ActivityOrderRepay2Binding inflateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityOrderRepay2Binding)inflateInternal(inflater, R.layout.activity_order_repay2,
            root, attachToRoot, bindingComponent);
    }

    /**
     * Same as the four-argument overload with a null parent and attachToRoot false, so the root's
     * layout_width and layout_height are not resolved against any parent.
     */
    @Deprecated
    @NonNull
    public static ActivityOrderRepay2Binding inflateView(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ActivityOrderRepay2Binding)inflateInternal(inflater, R.layout.activity_order_repay2,
            null, false, bindingComponent);
    }

    /**
     * Wraps a tree inflated elsewhere rather than inflating a new one; the view must be the root
     * of an activity_order_repay2 tree.
     */
    public static ActivityOrderRepay2Binding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells bind which binding to construct for the view; the result is then cast to
     * this type.
     */
    @Deprecated
    public static ActivityOrderRepay2Binding bindView(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivityOrderRepay2Binding)bind(bindingComponent, view, R.layout.activity_order_repay2);
    }
}
