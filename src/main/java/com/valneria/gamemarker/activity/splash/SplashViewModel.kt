package com.valneria.gamemarker.activity.splash

import com.valneria.base.base.BaseViewModel

class SplashViewModel : BaseViewModel() {
    override fun start() {
    }
}
