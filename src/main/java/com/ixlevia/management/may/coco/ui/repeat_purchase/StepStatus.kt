package com.ixlevia.management.may.coco.ui.repeat_purchase

/**
 * 步骤状态
 */
enum class StepStatus {
    /**
     * Steps move from not started to in progress to done.
     */
    UN_START,  //未开始
    PROGRESS,  //进行中
    DONE,
}
