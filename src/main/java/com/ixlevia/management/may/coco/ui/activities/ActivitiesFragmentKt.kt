/*
 * Process-wide page load start and first-finish timestamps, 0L until ActivitiesFragment sets them.
 */
@file:JvmName("ActivitiesFragmentKt")

package com.ixlevia.management.may.coco.ui.activities

import androidx.lifecycle.MutableLiveData

var htmlFirstLoadTime: MutableLiveData<Long?> = MutableLiveData<Long?>(0L)
var htmlFirstLoadedTime: MutableLiveData<Long?> = MutableLiveData<Long?>(0L)
