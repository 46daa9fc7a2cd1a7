package com.valneria.base.bean

class EventBean(var type: String, var data: Any? = null)
