package com.valneria.sell.activity.exposure

import com.valneria.sell.activity.issue.fragment.IssueRecordViewModel

/**
 * 曝光数据页与“我发布的”列表共用请求（曝光数据、改价、到手价）
 */
typealias AccountExposureViewModel = IssueRecordViewModel
