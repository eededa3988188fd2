/*
 * Per-step display state, moving from not started through in progress to done.
 */
package com.zenlerix.mone.task.act.taskrecharge

//步骤状态
enum class StepStatus {
    UN_START,
    PROGRESS,
    DONE
}
