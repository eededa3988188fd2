/*
 * Names three step states, whose ordinals follow the declared order.
 */
package com.ixlevia.management.may.coco.ui.taskapi

enum class StepStatus{
    UN_START, PROGRESS, DONE
}
