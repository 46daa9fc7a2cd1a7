/*
 * Declares the view fields of the order confirmation layout and the static ways to obtain them. A
 * subclass constructor hands over each view as an argument, and this constructor copies them
 * one-to-one into public final fields. The field names differ from the parameter names: clAccount
 * becomes accountLayout and tvSafeguardTitle1 becomes safeguardTitleOneText. The inflate methods
 * create a new view tree from R.layout.activity_order_confirm2, while bind wraps a tree that was
 * already inflated. Both go through ViewDataBinding and cast the result to this type, using the
 * default component unless the deprecated component overloads are called.
 */
package com.valneria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valneria.home.R;

/**
 * Abstract because ViewDataBinding's binding methods, such as executeBindings, are left to a
 * subclass. Every view field is set once in the constructor and cannot be reassigned, so a caller
 * can hold these references for the binding's lifetime.
 */
public abstract class ActivityOrderConfirm2Binding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout accountLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout faceLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout inputTimeLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout orderBottomLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout safePriceLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout safeguardLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout safeguardServiceLayout;

    /**
     * Declared as a LinearLayout even though its parameter clTransfer has the cl prefix that the
     * ConstraintLayout parameters use. The type follows the view in the layout, so code calling
     * ConstraintLayout-specific methods on it will not compile.
     */
    @NonNull
    public final android.widget.LinearLayout transferLayout;

    @NonNull
    public final android.widget.HorizontalScrollView safeguardScrollView;

    @NonNull
    public final android.widget.ImageView bargainCloseImage;

    @NonNull
    public final android.widget.ImageView checkTransferImage;

    @NonNull
    public final android.widget.ImageView faceCheckImage;

    @NonNull
    public final android.widget.ImageView goodsImage;

    @NonNull
    public final android.widget.ImageView goodsSnCopyImage;

    @NonNull
    public final android.widget.ImageView returnCheckImage;

    @NonNull
    public final android.widget.ImageView safeguardArrowImage;

    @NonNull
    public final android.widget.ImageView sellerAvatarImage;

    @NonNull
    public final android.widget.LinearLayout addLayout;

    @NonNull
    public final android.widget.LinearLayout bargainBottomTipsLayout;

    @NonNull
    public final android.widget.LinearLayout confirmOrderLayout;

    @NonNull
    public final android.widget.LinearLayout flagLayout;

    @NonNull
    public final android.widget.LinearLayout reduceLayout;

    @NonNull
    public final android.widget.LinearLayout safeguardInfoLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView serviceAssuranceList;

    @NonNull
    public final androidx.core.widget.NestedScrollView contentScrollView;

    @NonNull
    public final com.valneria.base.widgets.TitleLayout titleBar;

    @NonNull
    public final android.widget.TextView accountTitleText;

    @NonNull
    public final android.widget.TextView attributeText;

    @NonNull
    public final android.widget.TextView bargainTimeText;

    @NonNull
    public final android.widget.TextView bargainTipsOneText;

    @NonNull
    public final android.widget.TextView bargainTwoText;

    @NonNull
    public final android.widget.TextView bottomOriginalPriceText;

    @NonNull
    public final android.widget.TextView bottomPriceText;

    @NonNull
    public final android.widget.TextView buyTipsText;

    @NonNull
    public final android.widget.TextView confirmOrderText;

    @NonNull
    public final android.widget.TextView faceDescText;

    @NonNull
    public final android.widget.TextView facePriceText;

    @NonNull
    public final android.widget.TextView faceTitleText;

    @NonNull
    public final android.widget.TextView gameServerText;

    @NonNull
    public final android.widget.TextView goodsDescText;

    @NonNull
    public final android.widget.TextView goodsPriceText;

    @NonNull
    public final android.widget.TextView goodsSnText;

    @NonNull
    public final android.widget.TextView goodsSnTitleText;

    @NonNull
    public final android.widget.TextView isCertifiedText;

    @NonNull
    public final android.widget.TextView isFaceText;

    @NonNull
    public final android.widget.TextView originalPriceText;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final android.widget.TextView repayTipsText;

    @NonNull
    public final android.widget.TextView returnDescText;

    @NonNull
    public final android.widget.TextView returnTimeText;

    @NonNull
    public final android.widget.TextView returnTitleText;

    @NonNull
    public final android.widget.TextView safePriceText;

    @NonNull
    public final android.widget.TextView safeguardText;

    @NonNull
    public final android.widget.TextView safeguardPriceText;

    @NonNull
    public final android.widget.TextView safeguardTitleText;

    @NonNull
    public final android.widget.TextView safeguardTitleOneText;

    @NonNull
    public final android.widget.TextView sellerNameText;

    @NonNull
    public final android.widget.TextView totalPriceText;

    @NonNull
    public final android.widget.TextView transferText;

    /**
     * Typed as an ImageView even though its parameter is named viewCompensation; the view prefix
     * here does not mean a plain View.
     */
    @NonNull
    public final android.widget.ImageView compensationImage;

    @NonNull
    public final android.widget.ViewFlipper flipperView;

    /**
     * Parameters arrive in this fixed order, and each is stored into the field assigned in the
     * same position below. A caller that swaps two views of the same type still compiles but wires
     * the wrong view to each field. _localFieldCount goes to ViewDataBinding, which uses it to
     * size its observer slots for observable fields.
     */
    public ActivityOrderConfirm2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clAccount
        , androidx.constraintlayout.widget.ConstraintLayout clFace
        , androidx.constraintlayout.widget.ConstraintLayout clInputTime
        , androidx.constraintlayout.widget.ConstraintLayout clOrderBottom
        , androidx.constraintlayout.widget.ConstraintLayout clSafePrice
        , androidx.constraintlayout.widget.ConstraintLayout clSafeguard
        , androidx.constraintlayout.widget.ConstraintLayout clSafeguardService
        , android.widget.LinearLayout clTransfer
        , android.widget.HorizontalScrollView hsvSafeguard
        , android.widget.ImageView ivBargainClose
        , android.widget.ImageView ivCheckTransfer
        , android.widget.ImageView ivFaceCheck
        , android.widget.ImageView ivGoodsImg
        , android.widget.ImageView ivGoodsSnCopy
        , android.widget.ImageView ivReturnCheck
        , android.widget.ImageView ivSafeguardArrow
        , android.widget.ImageView ivSellerAvatar
        , android.widget.LinearLayout llAdd
        , android.widget.LinearLayout llBargainBottomTips
        , android.widget.LinearLayout llConfirmOrder
        , android.widget.LinearLayout llFlag
        , android.widget.LinearLayout llReduce
        , android.widget.LinearLayout llSafeguard
        , androidx.recyclerview.widget.RecyclerView rvServiceAssurance
        , androidx.core.widget.NestedScrollView slContent
        , com.valneria.base.widgets.TitleLayout titleLayout
        , android.widget.TextView tvAccountTitle
        , android.widget.TextView tvAttribute
        , android.widget.TextView tvBargainTime
        , android.widget.TextView tvBargainTipsOne
        , android.widget.TextView tvBargainTwo
        , android.widget.TextView tvBottomOriginalPrice
        , android.widget.TextView tvBottomPrice
        , android.widget.TextView tvBuyTips
        , android.widget.TextView tvConfirmOrder
        , android.widget.TextView tvFaceDesc
        , android.widget.TextView tvFacePrice
        , android.widget.TextView tvFaceTitle
        , android.widget.TextView tvGameServer
        , android.widget.TextView tvGoodsDesc
        , android.widget.TextView tvGoodsPrice
        , android.widget.TextView tvGoodsSn
        , android.widget.TextView tvGoodsSnTitle
        , android.widget.TextView tvIsCertified
        , android.widget.TextView tvIsFace
        , android.widget.TextView tvOriginalPrice
        , android.widget.TextView tvPrice
        , android.widget.TextView tvRepayTips
        , android.widget.TextView tvReturnDesc
        , android.widget.TextView tvReturnTime
        , android.widget.TextView tvReturnTitle
        , android.widget.TextView tvSafePrice
        , android.widget.TextView tvSafeguard
        , android.widget.TextView tvSafeguardPrice
        , android.widget.TextView tvSafeguardTitle
        , android.widget.TextView tvSafeguardTitle1
        , android.widget.TextView tvSellerName
        , android.widget.TextView tvTotalPrice
        , android.widget.TextView tvTransfer
        , android.widget.ImageView viewCompensation
        , android.widget.ViewFlipper viewFlipper
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the argument in the matching position. Because the fields are final,
        // this is the only place they can be set, and renaming a field means changing only its
        // declaration and this line.
        this.accountLayout = clAccount;
        this.faceLayout = clFace;
        this.inputTimeLayout = clInputTime;
        this.orderBottomLayout = clOrderBottom;
        this.safePriceLayout = clSafePrice;
        this.safeguardLayout = clSafeguard;
        this.safeguardServiceLayout = clSafeguardService;
        this.transferLayout = clTransfer;
        this.safeguardScrollView = hsvSafeguard;
        this.bargainCloseImage = ivBargainClose;
        this.checkTransferImage = ivCheckTransfer;
        this.faceCheckImage = ivFaceCheck;
        this.goodsImage = ivGoodsImg;
        this.goodsSnCopyImage = ivGoodsSnCopy;
        this.returnCheckImage = ivReturnCheck;
        this.safeguardArrowImage = ivSafeguardArrow;
        this.sellerAvatarImage = ivSellerAvatar;
        this.addLayout = llAdd;
        this.bargainBottomTipsLayout = llBargainBottomTips;
        this.confirmOrderLayout = llConfirmOrder;
        this.flagLayout = llFlag;
        this.reduceLayout = llReduce;
        this.safeguardInfoLayout = llSafeguard;
        this.serviceAssuranceList = rvServiceAssurance;
        this.contentScrollView = slContent;
        this.titleBar = titleLayout;
        this.accountTitleText = tvAccountTitle;
        this.attributeText = tvAttribute;
        this.bargainTimeText = tvBargainTime;
        this.bargainTipsOneText = tvBargainTipsOne;
        this.bargainTwoText = tvBargainTwo;
        this.bottomOriginalPriceText = tvBottomOriginalPrice;
        this.bottomPriceText = tvBottomPrice;
        this.buyTipsText = tvBuyTips;
        this.confirmOrderText = tvConfirmOrder;
        this.faceDescText = tvFaceDesc;
        this.facePriceText = tvFacePrice;
        this.faceTitleText = tvFaceTitle;
        this.gameServerText = tvGameServer;
        this.goodsDescText = tvGoodsDesc;
        this.goodsPriceText = tvGoodsPrice;
        this.goodsSnText = tvGoodsSn;
        this.goodsSnTitleText = tvGoodsSnTitle;
        this.isCertifiedText = tvIsCertified;
        this.isFaceText = tvIsFace;
        this.originalPriceText = tvOriginalPrice;
        this.priceText = tvPrice;
        this.repayTipsText = tvRepayTips;
        this.returnDescText = tvReturnDesc;
        this.returnTimeText = tvReturnTime;
        this.returnTitleText = tvReturnTitle;
        this.safePriceText = tvSafePrice;
        this.safeguardText = tvSafeguard;
        this.safeguardPriceText = tvSafeguardPrice;
        this.safeguardTitleText = tvSafeguardTitle;
        this.safeguardTitleOneText = tvSafeguardTitle1;
        this.sellerNameText = tvSellerName;
        this.totalPriceText = tvTotalPrice;
        this.transferText = tvTransfer;
        this.compensationImage = viewCompensation;
        this.flipperView = viewFlipper;
    }

    @NonNull
    public static ActivityOrderConfirm2Binding inflateDefault(@NonNull LayoutInflater inflater) {
        // Inflates a fresh tree with no parent and without attaching it, using the default
        // component. With no parent, LayoutInflater does not apply the layout_ attributes of the
        // XML root element.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderConfirm2Binding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Fixes the layout id and passes a null parent with attachToRoot false. The cast holds
        // only when that layout is mapped to a subclass of this type.
        return (ActivityOrderConfirm2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_confirm2, null, false, component);
    }

    @NonNull
    public static ActivityOrderConfirm2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Used when a parent is available, so the root's layout parameters are resolved against
        // it. With attachToRoot true the tree is also added to root; with a null root,
        // attachToRoot has no effect.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderConfirm2Binding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The general form the other inflate paths reach. Passing a null root and false gives the
        // same call as the two-argument component overload.
        return (ActivityOrderConfirm2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_confirm2, root, attachToRoot, component);
    }

    //binder for the view

    public static ActivityOrderConfirm2Binding bind(@NonNull View view) {
        // Wraps a view that already exists instead of inflating a new one. The view must come from
        // activity_order_confirm2, because that layout id is what ViewDataBinding.bind is told to
        // expect.
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderConfirm2Binding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Like the other component overloads, this is marked deprecated. The component may be null
        // and is passed through unchanged, and the result is cast to this type just as in the
        // inflate paths.
        return (ActivityOrderConfirm2Binding)ViewDataBinding.bind(component, view, R.layout.activity_order_confirm2);
    }
}
