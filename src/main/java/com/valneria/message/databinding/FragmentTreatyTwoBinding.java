package com.valneria.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * Step two of the treaty flow: the rules, the example, the rebind form and its images.
 */
public abstract class FragmentTreatyTwoBinding extends ViewOnlyBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final org.sufficientlysecure.htmltextview.HtmlTextView tvContent;

  @NonNull
  public final android.view.View tvExample;

  @NonNull
  public final android.widget.EditText etGameAccount;

  @NonNull
  public final android.widget.EditText etNewPhone;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImg;

  protected FragmentTreatyTwoBinding(Object _bindingComponent, View _root,
      android.widget.TextView tvTitle,
      org.sufficientlysecure.htmltextview.HtmlTextView tvContent,
      android.view.View tvExample,
      android.widget.EditText etGameAccount,
      android.widget.EditText etNewPhone,
      androidx.recyclerview.widget.RecyclerView rvImg) {
    super(_bindingComponent, _root);
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvExample = tvExample;
    this.etGameAccount = etGameAccount;
    this.etNewPhone = etNewPhone;
    this.rvImg = rvImg;
  }
}
