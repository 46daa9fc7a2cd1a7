/*
 * Sets the activity's isCheck flag to true and shows the ic_protection_check image when the
 * NeedKnowPopup click callback fires.
 */
package com.valneria.sell.activity.releaseCommodities.stepOptions

import com.valneria.sell.R
import com.valneria.sell.popup.NeedKnowPopup

class ProtectionCheckClickListener(var activity: StepOptionsActivity) : NeedKnowPopup.ClickListener {
    override fun click() {
        activity.isCheck = true
        activity.mBinding.z.setImageResource(R.mipmap.ic_protection_check)
    }
}
