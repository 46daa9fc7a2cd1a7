/*
 * Gives typed access to the ten views of the activity_recycle_game_select layout, including a
 * SlidingTabLayout and a ViewPager, and provides the static methods that obtain it. The
 * inflateView overloads inflate the layout through inflateInternal, and the bindView overloads
 * wrap a tree that already exists through bind; each fills in the default component when none is
 * given. The binding built for the layout then hands the views to the constructor, which stores
 * them in final fields.
 */
package com.valneria.sell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.valneria.sell.R;

public abstract class ActivityRecycleGameSelectBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView oneImage;
    @NonNull
    public final ImageView recycleFlowImage;
    @NonNull
    public final ImageView sellTopImage;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final TextView publishProcessText;
    @NonNull
    public final View cutView;
    @NonNull
    public final View lineView;
    @NonNull
    public final ViewPager gameListPager;

    /**
     * Arguments are positional and must come in this order; cutView and lineView are both plain
     * View, so swapping them would go unnoticed by the compiler.
     */
    public ActivityRecycleGameSelectBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clTop, ImageView ivBack, ImageView ivOne,
        ImageView ivRecycleFlow, ImageView ivSellTop, SlidingTabLayout slidingTabLayout,
        TextView tvPublishProcess, View viewCut, View viewLine, ViewPager vpGameList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = clTop;
        this.backImage = ivBack;
        this.oneImage = ivOne;
        this.recycleFlowImage = ivRecycleFlow;
        this.sellTopImage = ivSellTop;
        this.tabLayout = slidingTabLayout;
        this.publishProcessText = tvPublishProcess;
        this.cutView = viewCut;
        this.lineView = viewLine;
        this.gameListPager = vpGameList;
    }

    @NonNull
    public static ActivityRecycleGameSelectBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to the
        // view hierarchy itself.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecycleGameSelectBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRecycleGameSelectBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the binding created for this layout id being a subclass of this
        // class.
        return (ActivityRecycleGameSelectBinding)inflateInternal(inflater,
            R.layout.activity_recycle_game_select, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityRecycleGameSelectBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ActivityRecycleGameSelectBinding)inflateInternal(inflater,
            R.layout.activity_recycle_game_select, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from activity_recycle_game_select; the layout id passed to bind
     * ties that view to this binding type.
     */
    public static ActivityRecycleGameSelectBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecycleGameSelectBinding bindView(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivityRecycleGameSelectBinding)bind(bindingComponent, view, R.layout.activity_recycle_game_select);
    }
}
