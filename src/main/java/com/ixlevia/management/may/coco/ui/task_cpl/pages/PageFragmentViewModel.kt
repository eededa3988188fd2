/*
 * Declares a view model that adds no members of its own to BaseViewModel.
 */
package com.ixlevia.management.may.coco.ui.task_cpl.pages

import com.ixlevia.management.may.coco.base.BaseViewModel

class PageFragmentViewModel : BaseViewModel()
