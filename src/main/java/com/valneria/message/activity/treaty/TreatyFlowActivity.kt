package com.valneria.message.activity.treaty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.valneria.base.bean.ButtonType
import com.valneria.base.bean.EventBean
import com.valneria.base.widgets.TitleLayout
import com.valneria.message.R
import com.valneria.message.activity.group.GroupChatViewModel
import com.valneria.message.activity.treaty.fragment.TreatyTwoFragment
import org.greenrobot.eventbus.EventBus

/**
 * Treaty (agreement) flow of a trade group: the rules of [type] (a business-rules key) with the rebind form
 * (TreatyTwoFragment) and its example pictures (config "[type]_example"); "next" sends the filled form to the
 * group as the agreement request, then the chat reloads.
 */
class TreatyFlowActivity : AppCompatActivity() {
    companion object {
        fun launch(context: Context, groupId: String, gameId: String, type: String) {
            context.startActivity(Intent(context, TreatyFlowActivity::class.java)
                .putExtra("groupId", groupId).putExtra("gameId", gameId).putExtra("type", type))
        }
    }

    private val viewModel by lazy { ViewModelProvider(this)[GroupChatViewModel::class.java] }
    private val groupId by lazy { intent.getStringExtra("groupId").orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_treaty_flow)
        findViewById<TitleLayout>(R.id.title_layout).setTitleText("签订协议")
        findViewById<android.view.View>(R.id.tv_next).setOnClickListener {
            (supportFragmentManager.findFragmentById(R.id.fl_container) as? TreatyTwoFragment)?.commitData()
        }
        viewModel.businessRuleValue.observe(this) { viewModel.getConfig(intent.getStringExtra("type") + "_example") }
        viewModel.safeguardConfigValue.observe(this) {
            val rules = viewModel.businessRuleValue.value
            if (supportFragmentManager.findFragmentById(R.id.fl_container) == null)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_container, TreatyTwoFragment.newInstance(rules?.name, rules?.content, it.content)).commitNow()
        }
        viewModel.remindMessageValue.observe(this) {
            EventBus.getDefault().post(EventBean("get_treaty_url"))
            finish()
        }
        viewModel.getBusinessRules(intent.getStringExtra("type").orEmpty())
    }

    /** Step three: the game account, new phone and rebind pictures go to the group with the agreement request. */
    fun stepThree(gameAccount: String, newPhone: String, imgJson: String) {
        viewModel.sendRemindMessage(groupId, ButtonType.agreementEve.types, gameAccount, null, newPhone, imgJson)
    }
}
