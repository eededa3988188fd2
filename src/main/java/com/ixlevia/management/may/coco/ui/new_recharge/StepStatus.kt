/*
 * Progress state of one step row, set by setCurrentStep from the step index.
 */
package com.ixlevia.management.may.coco.ui.new_recharge

enum class StepStatus { UN_START, PROGRESS, DONE }
