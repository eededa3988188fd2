package com.ixlevia.management.may.coco.utils

import android.app.Application

/**
 * Keeps the application for helpers that have no Context of their own.
 */
object Utils {
    private lateinit var app: Application

    fun init(app: Application) {
        this.app = app
    }

    /**
     * Calling this before init throws UninitializedPropertyAccessException.
     */
    fun getApp(): Application = app
}
