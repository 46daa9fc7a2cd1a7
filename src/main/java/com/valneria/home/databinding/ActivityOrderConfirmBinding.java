/*
 * Holds final view references for the order confirmation layout (activity_order_confirm) and
 * provides static ways to create them. The constructor stores each view it is given in a public
 * field. The inflate overloads inflate the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads attach to a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads that take one.
 * Because the class is abstract, inflateInternal and bind return a concrete subclass instance,
 * cast to this type.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valneria.base.widgets.TitleLayout;
import com.valneria.home.R;

public abstract class ActivityOrderConfirmBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clOrderBottom;

    @NonNull
    public final ConstraintLayout clSafePrice;

    @NonNull
    public final ConstraintLayout clSafeguard;

    @NonNull
    public final ConstraintLayout clSafeguardService;

    @NonNull
    public final ConstraintLayout clTimeReback;

    /**
     * Declared as a LinearLayout, so code must treat it as one when changing its layout
     * parameters.
     */
    @NonNull
    public final LinearLayout clTransfer;

    @NonNull
    public final HorizontalScrollView hsvSafeguard;

    @NonNull
    public final ImageView ivBargainClose;

    @NonNull
    public final ImageView ivCheckTransfer;

    @NonNull
    public final ImageView ivCloseTips;

    @NonNull
    public final ImageView ivGoodsImg;

    @NonNull
    public final ImageView ivGoodsSnCopy;

    @NonNull
    public final ImageView ivSafeguardArrow;

    @NonNull
    public final ImageView ivSellerAvatar;

    @NonNull
    public final ImageView ivTimeTips;

    @NonNull
    public final LinearLayout llBargainBottomTips;

    @NonNull
    public final LinearLayout llConfirmOrder;

    @NonNull
    public final LinearLayout llFlag;

    @NonNull
    public final LinearLayout llSafeguard;

    @NonNull
    public final LinearLayout llTips;

    @NonNull
    public final RecyclerView rvProtection;

    @NonNull
    public final RecyclerView rvServiceAssurance;

    @NonNull
    public final NestedScrollView slContent;

    /**
     * A TitleLayout from the base module rather than a platform widget.
     */
    @NonNull
    public final TitleLayout titleLayout;

    @NonNull
    public final TextView tvAttribute;

    @NonNull
    public final TextView tvBargainTime;

    @NonNull
    public final TextView tvBargainTipsOne;

    @NonNull
    public final TextView tvBargainTwo;

    @NonNull
    public final TextView tvBottomOriginalPrice;

    @NonNull
    public final TextView tvBottomPrice;

    @NonNull
    public final TextView tvBuyTips;

    @NonNull
    public final TextView tvConfirmOrder;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvGameServer;

    @NonNull
    public final TextView tvGoodsDesc;

    @NonNull
    public final TextView tvGoodsPrice;

    @NonNull
    public final TextView tvGoodsSn;

    @NonNull
    public final TextView tvGoodsSnTitle;

    @NonNull
    public final TextView tvIsCertified;

    @NonNull
    public final TextView tvIsFace;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSafeguard;

    @NonNull
    public final TextView tvSafeguardPrice;

    @NonNull
    public final TextView tvSafeguardTitle;

    @NonNull
    public final TextView tvSafeguardTitle1;

    @NonNull
    public final TextView tvSellerName;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeEnd;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTotalPrice;

    @NonNull
    public final TextView tvTransfer;

    @NonNull
    public final ViewFlipper viewFlipper;

    /**
     * Arguments are positional. A caller must pass each view in this exact order, because two
     * views of the same type in the wrong positions would compile but land in the wrong fields.
     * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
     * fields.
     */
    public ActivityOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clOrderBottom, ConstraintLayout clSafePrice,
            ConstraintLayout clSafeguard, ConstraintLayout clSafeguardService,
            ConstraintLayout clTimeReback, LinearLayout clTransfer,
            HorizontalScrollView hsvSafeguard, ImageView ivBargainClose,
            ImageView ivCheckTransfer, ImageView ivCloseTips, ImageView ivGoodsImg,
            ImageView ivGoodsSnCopy, ImageView ivSafeguardArrow, ImageView ivSellerAvatar,
            ImageView ivTimeTips, LinearLayout llBargainBottomTips, LinearLayout llConfirmOrder,
            LinearLayout llFlag, LinearLayout llSafeguard, LinearLayout llTips,
            RecyclerView rvProtection, RecyclerView rvServiceAssurance, NestedScrollView slContent,
            TitleLayout titleLayout, TextView tvAttribute, TextView tvBargainTime,
            TextView tvBargainTipsOne, TextView tvBargainTwo, TextView tvBottomOriginalPrice,
            TextView tvBottomPrice, TextView tvBuyTips, TextView tvConfirmOrder, TextView tvEnd,
            TextView tvGameServer, TextView tvGoodsDesc, TextView tvGoodsPrice, TextView tvGoodsSn,
            TextView tvGoodsSnTitle, TextView tvIsCertified, TextView tvIsFace,
            TextView tvOriginalPrice, TextView tvPrice, TextView tvSafeguard,
            TextView tvSafeguardPrice, TextView tvSafeguardTitle, TextView tvSafeguardTitle1,
            TextView tvSellerName, TextView tvStart, TextView tvTime, TextView tvTimeEnd,
            TextView tvTips, TextView tvTotalPrice, TextView tvTransfer, ViewFlipper viewFlipper) {
        // Java requires the superclass constructor to run first; the field assignments that follow
        // then fill every final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.clOrderBottom = clOrderBottom;
        this.clSafePrice = clSafePrice;
        this.clSafeguard = clSafeguard;
        this.clSafeguardService = clSafeguardService;
        this.clTimeReback = clTimeReback;
        this.clTransfer = clTransfer;
        this.hsvSafeguard = hsvSafeguard;
        this.ivBargainClose = ivBargainClose;
        this.ivCheckTransfer = ivCheckTransfer;
        this.ivCloseTips = ivCloseTips;
        this.ivGoodsImg = ivGoodsImg;
        this.ivGoodsSnCopy = ivGoodsSnCopy;
        this.ivSafeguardArrow = ivSafeguardArrow;
        this.ivSellerAvatar = ivSellerAvatar;
        this.ivTimeTips = ivTimeTips;
        this.llBargainBottomTips = llBargainBottomTips;
        this.llConfirmOrder = llConfirmOrder;
        this.llFlag = llFlag;
        this.llSafeguard = llSafeguard;
        this.llTips = llTips;
        this.rvProtection = rvProtection;
        this.rvServiceAssurance = rvServiceAssurance;
        this.slContent = slContent;
        this.titleLayout = titleLayout;
        this.tvAttribute = tvAttribute;
        this.tvBargainTime = tvBargainTime;
        this.tvBargainTipsOne = tvBargainTipsOne;
        this.tvBargainTwo = tvBargainTwo;
        this.tvBottomOriginalPrice = tvBottomOriginalPrice;
        this.tvBottomPrice = tvBottomPrice;
        this.tvBuyTips = tvBuyTips;
        this.tvConfirmOrder = tvConfirmOrder;
        this.tvEnd = tvEnd;
        this.tvGameServer = tvGameServer;
        this.tvGoodsDesc = tvGoodsDesc;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvGoodsSn = tvGoodsSn;
        this.tvGoodsSnTitle = tvGoodsSnTitle;
        this.tvIsCertified = tvIsCertified;
        this.tvIsFace = tvIsFace;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
        this.tvSafeguard = tvSafeguard;
        this.tvSafeguardPrice = tvSafeguardPrice;
        this.tvSafeguardTitle = tvSafeguardTitle;
        this.tvSafeguardTitle1 = tvSafeguardTitle1;
        this.tvSellerName = tvSellerName;
        this.tvStart = tvStart;
        this.tvTime = tvTime;
        this.tvTimeEnd = tvTimeEnd;
        this.tvTips = tvTips;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTransfer = tvTransfer;
        this.viewFlipper = viewFlipper;
    }

    /**
     * Inflates without a parent, using the default component; this suits a screen that sets the
     * returned root as its content view.
     */
    @NonNull
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The parent supplies layout parameters for the root. When attachToParent is true, the
     * inflated root is also added to that parent.
     */
    @NonNull
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_order_confirm and returns its binding, which
        // is cast to this class. The layout id here must name the layout this class was built for.
        return (ActivityOrderConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_confirm,
                parent, attachToParent, component);
    }
    @Deprecated
    @NonNull
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the root gets no layout parameters from a parent and
        // is not attached anywhere.
        return (ActivityOrderConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_confirm,
                null, false, component);
    }
    /**
     * Binds to a view already inflated from activity_order_confirm, using the default component.
     */
    public static ActivityOrderConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // The protected ViewDataBinding.bind maps the existing view against
        // R.layout.activity_order_confirm, and the result is cast to this class.
        return (ActivityOrderConfirmBinding)bind(component, view, R.layout.activity_order_confirm);
    }

}
