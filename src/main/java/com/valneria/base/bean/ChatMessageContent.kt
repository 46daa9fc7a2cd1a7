package com.valneria.base.bean

class ChatMessageContent : MsgContent()
