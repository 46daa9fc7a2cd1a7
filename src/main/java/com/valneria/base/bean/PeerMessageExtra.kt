package com.valneria.base.bean

typealias PeerMessageExtra = PeerMessageExtra2
