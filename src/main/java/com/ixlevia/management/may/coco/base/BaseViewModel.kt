/*
 * An empty ViewModel base that adds no state or behaviour of its own.
 */
package com.ixlevia.management.may.coco.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
