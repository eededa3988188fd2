package com.ixlevia.management.may.coco.ui.home

/**
 * Top-level late-initialised property; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
lateinit var homeViewModel: HomeViewModel
