/*
 * Display state of one task step, derived from the current step number.
 */
package com.ixlevia.management.may.coco.ui.taskThree

enum class StepStatus {
    UN_START,
    PROGRESS,
    DONE
}
