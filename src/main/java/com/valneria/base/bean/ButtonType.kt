package com.valneria.base.bean

enum class ButtonType(val types: String) {
    remindSellerOnline("remindSellerOnline"),
    remindBuyOnline("remindBuyOnline"),
    waiter_agree("waiter_agree"),
    check("check"),
    changingBinding("changingBinding"),
    buyVerification("buyVerification"),
    buyChangingBinding("buyChangingBinding"),
    agreementEve("agreementEve")
}
