package com.ixlevia.management.may.coco.ui.main

import androidx.lifecycle.MutableLiveData

import com.ixlevia.management.may.coco.entity.UserInfoEntity

/**
 * Top-level holder shared across the package, so every observer sees the same user info.
 */
val userInfo = MutableLiveData<UserInfoEntity>()
