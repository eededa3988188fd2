/*
 * Display state of one task step: not started, in progress or done.
 */
package com.ixlevia.management.may.coco.ui.seventeen

enum class StepStatus {

    UN_START, PROGRESS, DONE;
}
