/*
 * Exposes the 24 views of the activity_retrieve_release layout as final, non-null fields. These
 * include an EditText, three RecyclerViews, several ConstraintLayout and LinearLayout containers,
 * and text and image views. Static factories either inflate the layout or attach to an existing
 * root of it. The overloads without a component forward to deprecated ones using DataBindingUtil's
 * default component, and those hand the layout id to ViewDataBinding to obtain the concrete
 * binding. Fields are written once in the constructor and never reassigned.
 */
package com.valneria.sell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valneria.sell.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class ActivityRetrieveReleaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAccountImg;

  @NonNull
  public final ConstraintLayout clGameName;

  @NonNull
  public final LinearLayout clInfo;

  @NonNull
  public final ConstraintLayout clNameImg;

  @NonNull
  public final ConstraintLayout clSelectServer;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final ImageView ivSellAgreement;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvAttr;

  @NonNull
  public final RecyclerView rvUploadAccountImg;

  @NonNull
  public final RecyclerView rvUploadNameImg;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfo3;

  @NonNull
  public final TextView tvAgreementContent;

  @NonNull
  public final TextView tvGameServer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNeedKnow;

  @NonNull
  public final ShapeTextView tvNext;

  /**
   * Views are bound to fields strictly by position across 24 arguments. Inserting or reordering a
   * parameter shifts every later view onto the wrong field, and because many share a type, such as
   * the seven TextViews, the mismatch would not be caught by the compiler.
   */
  public ActivityRetrieveReleaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAccountImg, ConstraintLayout clGameName,
      LinearLayout clInfo, ConstraintLayout clNameImg, ConstraintLayout clSelectServer,
      EditText etAccount, ImageView ivBack, ImageView ivIcon, ImageView ivRealName,
      ImageView ivSellAgreement, View line1, LinearLayout llBottom, LinearLayout llTop,
      RecyclerView rvAttr, RecyclerView rvUploadAccountImg, RecyclerView rvUploadNameImg,
      TextView tv1, TextView tv2, TextView tv3, TextView tvAgreementContent,
      TextView tvGameServer, TextView tvName, TextView tvNeedKnow, ShapeTextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAccountImg = clAccountImg;
    this.clGameName = clGameName;
    this.clInfo = clInfo;
    this.clNameImg = clNameImg;
    this.clSelectServer = clSelectServer;
    this.etAccount = etAccount;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivRealName = ivRealName;
    this.ivSellAgreement = ivSellAgreement;
    this.line1 = line1;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.rvAttr = rvAttr;
    this.rvUploadAccountImg = rvUploadAccountImg;
    this.rvUploadNameImg = rvUploadNameImg;
    // The parameters tv1, tv2 and tv3 are stored under the fields tvInfo1, tvInfo2 and tvInfo3, in
    // that order.
    this.tvInfo1 = tv1;
    this.tvInfo2 = tv2;
    this.tvInfo3 = tv3;
    this.tvAgreementContent = tvAgreementContent;
    this.tvGameServer = tvGameServer;
    this.tvName = tvName;
    this.tvNeedKnow = tvNeedKnow;
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityRetrieveReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which in turn selects the deprecated overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRetrieveReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and has no
    // parent layout params until the caller adds it somewhere.
    return ViewDataBinding.<ActivityRetrieveReleaseBinding>inflateInternal(inflater, R.layout.activity_retrieve_release, null, false, component);
  }

  @NonNull
  public static ActivityRetrieveReleaseBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRetrieveReleaseBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated hierarchy to root directly. False only borrows root's
    // layout params for the new root view.
    return ViewDataBinding.<ActivityRetrieveReleaseBinding>inflateInternal(inflater, R.layout.activity_retrieve_release, root, attachToRoot, component);
  }

  public static ActivityRetrieveReleaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRetrieveReleaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_retrieve_release layout. The cast assumes the
    // binding created for that layout id is this type.
    return (ActivityRetrieveReleaseBinding)bind(component, view, R.layout.activity_retrieve_release);
  }
}
