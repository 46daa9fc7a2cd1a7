package com.valneria.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * activity_wallet: balances, withdrawal form and links.
 */
public abstract class ActivityWalletBinding extends ViewOnlyBinding {
  @NonNull public final com.valneria.base.widgets.TitleLayout titleLayout;
  @NonNull public final android.widget.TextView amountText;
  @NonNull public final android.widget.TextView frozenAmountText;
  @NonNull public final android.widget.TextView tips3Text;
  @NonNull public final android.widget.TextView tips4Text;
  @NonNull public final android.widget.EditText withdrawalAmountInput;
  @NonNull public final android.widget.EditText alipayAccountInput;
  @NonNull public final android.view.View commitWithdrawalText;
  @NonNull public final android.view.View incomeDetailText;
  @NonNull public final android.view.View frozenDetailText;
  @NonNull public final android.view.View withdrawRecordButton;

  protected ActivityWalletBinding(Object _bindingComponent, View _root, com.valneria.base.widgets.TitleLayout titleLayout, android.widget.TextView amountText, android.widget.TextView frozenAmountText, android.widget.TextView tips3Text, android.widget.TextView tips4Text, android.widget.EditText withdrawalAmountInput, android.widget.EditText alipayAccountInput, android.view.View commitWithdrawalText, android.view.View incomeDetailText, android.view.View frozenDetailText, android.view.View withdrawRecordButton) {
    super(_bindingComponent, _root);
    this.titleLayout = titleLayout;
    this.amountText = amountText;
    this.frozenAmountText = frozenAmountText;
    this.tips3Text = tips3Text;
    this.tips4Text = tips4Text;
    this.withdrawalAmountInput = withdrawalAmountInput;
    this.alipayAccountInput = alipayAccountInput;
    this.commitWithdrawalText = commitWithdrawalText;
    this.incomeDetailText = incomeDetailText;
    this.frozenDetailText = frozenDetailText;
    this.withdrawRecordButton = withdrawRecordButton;
  }
}
