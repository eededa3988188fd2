package com.ixlevia.management.may.coco.ui.taskTwo

/**
 * Per-step display state, derived in setCurrentStep from the current step number.
 */
enum class StepStatus {
    /**
     * 未开始 进行时 完成
     */
    UN_START,
    PROGRESS,
    DONE
}
