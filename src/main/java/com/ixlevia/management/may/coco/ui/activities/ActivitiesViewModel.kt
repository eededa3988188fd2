/*
 * Empty ViewModel that ActivitiesFragment obtains; it adds nothing to BaseViewModel.
 */
package com.ixlevia.management.may.coco.ui.activities

import com.ixlevia.management.may.coco.base.BaseViewModel

class ActivitiesViewModel : BaseViewModel()
