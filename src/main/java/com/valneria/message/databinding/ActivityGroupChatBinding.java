package com.valneria.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * The views of the trade group chat. One-letter fields are the first commit's names; several names may share one view (the input, the list, the buttons the click listener dispatches by id).
 */
public abstract class ActivityGroupChatBinding extends ViewOnlyBinding {
  @NonNull
  public final android.view.View ivBack;

  @NonNull
  public final android.widget.TextView F0;

  @NonNull
  public final android.view.View ivGroupSetting;

  @NonNull
  public final android.view.View ivGoodsDetail;

  @NonNull
  public final android.widget.TextView Q0;

  @NonNull
  public final android.widget.TextView y0;

  @NonNull
  public final android.widget.TextView r0;

  @NonNull
  public final android.widget.TextView S0;

  @NonNull
  public final android.widget.TextView n0;

  @NonNull
  public final android.view.View ivDesc;

  @NonNull
  public final android.view.View tvNoticeContent;

  @NonNull
  public final android.widget.ImageView ivStepOne;

  @NonNull
  public final android.widget.ImageView ivStepTwo;

  @NonNull
  public final android.widget.ImageView ivStepThree;

  @NonNull
  public final android.widget.ImageView ivStepFour;

  @NonNull
  public final android.widget.ImageView ivStepOneTag;

  @NonNull
  public final android.widget.ImageView ivStepTwoTag;

  @NonNull
  public final android.widget.ImageView ivStepThreeTag;

  @NonNull
  public final android.widget.ImageView ivStepFourTag;

  @NonNull
  public final android.view.View layoutStepOne;

  @NonNull
  public final android.view.View layoutStepTwo;

  @NonNull
  public final android.view.View layoutStepThree;

  @NonNull
  public final android.view.View layoutStepFour;

  @NonNull
  public final android.view.View lineStepOne;

  @NonNull
  public final android.view.View lineStepTwo;

  @NonNull
  public final android.view.View lineStepThree;

  @NonNull
  public final android.view.View g;

  @NonNull
  public final android.view.View ivFrequentGoodsQa;

  @NonNull
  public final android.widget.TextView B0;

  @NonNull
  public final android.widget.ImageView u;

  @NonNull
  public final android.view.View a0;

  @NonNull
  public final android.widget.TextView M0;

  @NonNull
  public final android.widget.TextView A0;

  @NonNull
  public final android.view.View a;

  @NonNull
  public final android.widget.TextView k0;

  @NonNull
  public final android.view.View btnCameraMessage;

  @NonNull
  public final android.view.View n;

  @NonNull
  public final android.widget.TextView J0;

  @NonNull
  public final android.widget.TextView H0;

  @NonNull
  public final android.view.View I0;

  @NonNull
  public final android.view.View ivInputVoice;

  @NonNull
  public final android.widget.TextView z0;

  @NonNull
  public final android.view.View btnOrderMessage;

  @NonNull
  public final android.view.View Z0;

  @NonNull
  public final android.view.View c;

  @NonNull
  public final android.view.View ivFrequentOrder;

  @NonNull
  public final android.widget.TextView x0;

  @NonNull
  public final android.widget.ImageView t;

  @NonNull
  public final android.view.View Z;

  @NonNull
  public final android.widget.TextView L0;

  @NonNull
  public final android.widget.TextView w0;

  @NonNull
  public final android.view.View d;

  @NonNull
  public final android.widget.TextView o0;

  @NonNull
  public final android.view.View tvFloatTo30m;

  @NonNull
  public final android.view.View e;

  @NonNull
  public final android.widget.TextView v0;

  @NonNull
  public final android.widget.TextView t0;

  @NonNull
  public final android.view.View u0;

  @NonNull
  public final android.view.View tvFloatBeing;

  @NonNull
  public final android.widget.TextView s0;

  @NonNull
  public final android.view.View btnModifyMessage;

  @NonNull
  public final android.widget.TextView tvChangeBinding;

  @NonNull
  public final android.view.View Y0;

  @NonNull
  public final android.view.View q;

  @NonNull
  public final android.view.View ivFrequentService;

  @NonNull
  public final android.widget.TextView U0;

  @NonNull
  public final android.widget.ImageView w;

  @NonNull
  public final android.view.View f0;

  @NonNull
  public final android.widget.TextView O0;

  @NonNull
  public final android.widget.TextView T0;

  @NonNull
  public final android.widget.TextView R0;

  @NonNull
  public final android.view.View btnAuthMessage;

  @NonNull
  public final android.widget.TextView tvTreatySign;

  @NonNull
  public final android.view.View b1;

  @NonNull
  public final android.view.View i;

  @NonNull
  public final android.view.View tvFloatNewMessage;

  @NonNull
  public final android.widget.TextView E0;

  @NonNull
  public final android.widget.ImageView v;

  @NonNull
  public final android.view.View b0;

  @NonNull
  public final android.widget.TextView C0;

  @NonNull
  public final android.widget.TextView D0;

  @NonNull
  public final android.view.View N0;

  @NonNull
  public final android.view.View a1;

  @NonNull
  public final android.widget.TextView tvBusinessComplete;

  @NonNull
  public final android.view.View g0;

  @NonNull
  public final android.view.View ivGroupMember;

  @NonNull
  public final android.view.View o;

  @NonNull
  public final android.view.View ivInputEmoji;

  @NonNull
  public final android.view.View m;

  @NonNull
  public final android.view.View clGroupAvoid;

  @NonNull
  public final android.view.View ivGoodsClose;

  @NonNull
  public final android.widget.TextView e0;

  @NonNull
  public final android.widget.TextView tvOffline;

  @NonNull
  public final android.view.View tvFloatMention;

  @NonNull
  public final android.view.View flRoot;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMsgList;

  @NonNull
  public final android.widget.TextView K0;

  @NonNull
  public final android.view.View btnLostContactMessage;

  @NonNull
  public final android.widget.TextView G0;

  @NonNull
  public final android.view.View tvPostMessage;

  @NonNull
  public final android.view.View btnSaleChatMessage;

  @NonNull
  public final android.view.View btnPostMessage;

  @NonNull
  public final android.widget.TextView P0;

  @NonNull
  public final android.view.View btnCustomMessage;

  @NonNull
  public final android.view.View btnWorkOrderMessage;

  @NonNull
  public final android.view.View P;

  @NonNull
  public final android.view.View ivInputMore;

  @NonNull
  public final android.widget.EditText s;

  @NonNull
  public final android.widget.EditText etMessage;

  @NonNull
  public final android.widget.EditText etMessageInput;

  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.view.View llSelect;

  @NonNull
  public final android.view.View btnImgMessage;

  @NonNull
  public final android.view.View btnPhotoMessage;

  @NonNull
  public final android.view.View btnVideoMessage;

  protected ActivityGroupChatBinding(Object _bindingComponent, View _root,
      android.view.View ivBack,
      android.widget.TextView F0,
      android.view.View ivGroupSetting,
      android.view.View ivGoodsDetail,
      android.widget.TextView Q0,
      android.widget.TextView y0,
      android.widget.TextView r0,
      android.widget.TextView S0,
      android.widget.TextView n0,
      android.view.View ivDesc,
      android.view.View tvNoticeContent,
      android.widget.ImageView ivStepOne,
      android.widget.ImageView ivStepTwo,
      android.widget.ImageView ivStepThree,
      android.widget.ImageView ivStepFour,
      android.widget.ImageView ivStepOneTag,
      android.widget.ImageView ivStepTwoTag,
      android.widget.ImageView ivStepThreeTag,
      android.widget.ImageView ivStepFourTag,
      android.view.View layoutStepOne,
      android.view.View layoutStepTwo,
      android.view.View layoutStepThree,
      android.view.View layoutStepFour,
      android.view.View lineStepOne,
      android.view.View lineStepTwo,
      android.view.View lineStepThree,
      android.view.View g,
      android.view.View ivFrequentGoodsQa,
      android.widget.TextView B0,
      android.widget.ImageView u,
      android.view.View a0,
      android.widget.TextView M0,
      android.widget.TextView A0,
      android.view.View a,
      android.widget.TextView k0,
      android.view.View btnCameraMessage,
      android.view.View n,
      android.widget.TextView J0,
      android.widget.TextView H0,
      android.view.View I0,
      android.view.View ivInputVoice,
      android.widget.TextView z0,
      android.view.View btnOrderMessage,
      android.view.View Z0,
      android.view.View c,
      android.view.View ivFrequentOrder,
      android.widget.TextView x0,
      android.widget.ImageView t,
      android.view.View Z,
      android.widget.TextView L0,
      android.widget.TextView w0,
      android.view.View d,
      android.widget.TextView o0,
      android.view.View tvFloatTo30m,
      android.view.View e,
      android.widget.TextView v0,
      android.widget.TextView t0,
      android.view.View u0,
      android.view.View tvFloatBeing,
      android.widget.TextView s0,
      android.view.View btnModifyMessage,
      android.widget.TextView tvChangeBinding,
      android.view.View Y0,
      android.view.View q,
      android.view.View ivFrequentService,
      android.widget.TextView U0,
      android.widget.ImageView w,
      android.view.View f0,
      android.widget.TextView O0,
      android.widget.TextView T0,
      android.widget.TextView R0,
      android.view.View btnAuthMessage,
      android.widget.TextView tvTreatySign,
      android.view.View b1,
      android.view.View i,
      android.view.View tvFloatNewMessage,
      android.widget.TextView E0,
      android.widget.ImageView v,
      android.view.View b0,
      android.widget.TextView C0,
      android.widget.TextView D0,
      android.view.View N0,
      android.view.View a1,
      android.widget.TextView tvBusinessComplete,
      android.view.View g0,
      android.view.View ivGroupMember,
      android.view.View o,
      android.view.View ivInputEmoji,
      android.view.View m,
      android.view.View clGroupAvoid,
      android.view.View ivGoodsClose,
      android.widget.TextView e0,
      android.widget.TextView tvOffline,
      android.view.View tvFloatMention,
      android.view.View flRoot,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView rvContent,
      androidx.recyclerview.widget.RecyclerView rvMsgList,
      android.widget.TextView K0,
      android.view.View btnLostContactMessage,
      android.widget.TextView G0,
      android.view.View tvPostMessage,
      android.view.View btnSaleChatMessage,
      android.view.View btnPostMessage,
      android.widget.TextView P0,
      android.view.View btnCustomMessage,
      android.view.View btnWorkOrderMessage,
      android.view.View P,
      android.view.View ivInputMore,
      android.widget.EditText s,
      android.widget.EditText etMessage,
      android.widget.EditText etMessageInput,
      android.widget.EditText etContent,
      android.view.View llSelect,
      android.view.View btnImgMessage,
      android.view.View btnPhotoMessage,
      android.view.View btnVideoMessage) {
    super(_bindingComponent, _root);
    this.ivBack = ivBack;
    this.F0 = F0;
    this.ivGroupSetting = ivGroupSetting;
    this.ivGoodsDetail = ivGoodsDetail;
    this.Q0 = Q0;
    this.y0 = y0;
    this.r0 = r0;
    this.S0 = S0;
    this.n0 = n0;
    this.ivDesc = ivDesc;
    this.tvNoticeContent = tvNoticeContent;
    this.ivStepOne = ivStepOne;
    this.ivStepTwo = ivStepTwo;
    this.ivStepThree = ivStepThree;
    this.ivStepFour = ivStepFour;
    this.ivStepOneTag = ivStepOneTag;
    this.ivStepTwoTag = ivStepTwoTag;
    this.ivStepThreeTag = ivStepThreeTag;
    this.ivStepFourTag = ivStepFourTag;
    this.layoutStepOne = layoutStepOne;
    this.layoutStepTwo = layoutStepTwo;
    this.layoutStepThree = layoutStepThree;
    this.layoutStepFour = layoutStepFour;
    this.lineStepOne = lineStepOne;
    this.lineStepTwo = lineStepTwo;
    this.lineStepThree = lineStepThree;
    this.g = g;
    this.ivFrequentGoodsQa = ivFrequentGoodsQa;
    this.B0 = B0;
    this.u = u;
    this.a0 = a0;
    this.M0 = M0;
    this.A0 = A0;
    this.a = a;
    this.k0 = k0;
    this.btnCameraMessage = btnCameraMessage;
    this.n = n;
    this.J0 = J0;
    this.H0 = H0;
    this.I0 = I0;
    this.ivInputVoice = ivInputVoice;
    this.z0 = z0;
    this.btnOrderMessage = btnOrderMessage;
    this.Z0 = Z0;
    this.c = c;
    this.ivFrequentOrder = ivFrequentOrder;
    this.x0 = x0;
    this.t = t;
    this.Z = Z;
    this.L0 = L0;
    this.w0 = w0;
    this.d = d;
    this.o0 = o0;
    this.tvFloatTo30m = tvFloatTo30m;
    this.e = e;
    this.v0 = v0;
    this.t0 = t0;
    this.u0 = u0;
    this.tvFloatBeing = tvFloatBeing;
    this.s0 = s0;
    this.btnModifyMessage = btnModifyMessage;
    this.tvChangeBinding = tvChangeBinding;
    this.Y0 = Y0;
    this.q = q;
    this.ivFrequentService = ivFrequentService;
    this.U0 = U0;
    this.w = w;
    this.f0 = f0;
    this.O0 = O0;
    this.T0 = T0;
    this.R0 = R0;
    this.btnAuthMessage = btnAuthMessage;
    this.tvTreatySign = tvTreatySign;
    this.b1 = b1;
    this.i = i;
    this.tvFloatNewMessage = tvFloatNewMessage;
    this.E0 = E0;
    this.v = v;
    this.b0 = b0;
    this.C0 = C0;
    this.D0 = D0;
    this.N0 = N0;
    this.a1 = a1;
    this.tvBusinessComplete = tvBusinessComplete;
    this.g0 = g0;
    this.ivGroupMember = ivGroupMember;
    this.o = o;
    this.ivInputEmoji = ivInputEmoji;
    this.m = m;
    this.clGroupAvoid = clGroupAvoid;
    this.ivGoodsClose = ivGoodsClose;
    this.e0 = e0;
    this.tvOffline = tvOffline;
    this.tvFloatMention = tvFloatMention;
    this.flRoot = flRoot;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.rvMsgList = rvMsgList;
    this.K0 = K0;
    this.btnLostContactMessage = btnLostContactMessage;
    this.G0 = G0;
    this.tvPostMessage = tvPostMessage;
    this.btnSaleChatMessage = btnSaleChatMessage;
    this.btnPostMessage = btnPostMessage;
    this.P0 = P0;
    this.btnCustomMessage = btnCustomMessage;
    this.btnWorkOrderMessage = btnWorkOrderMessage;
    this.P = P;
    this.ivInputMore = ivInputMore;
    this.s = s;
    this.etMessage = etMessage;
    this.etMessageInput = etMessageInput;
    this.etContent = etContent;
    this.llSelect = llSelect;
    this.btnImgMessage = btnImgMessage;
    this.btnPhotoMessage = btnPhotoMessage;
    this.btnVideoMessage = btnVideoMessage;
  }
}
