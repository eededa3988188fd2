package com.ixlevia.management.may.coco.ui.questionnaire

// 留存问卷页面底部按钮状态
enum class BtnStatus {
    UNABLE_NEXT,  // 不可点击下一题
    NEXT,  // 可点击下一题（当前题已作答）
    SUBMIT,  // 可点击提交所有问卷内容
    SUBMIT_UNABLE,  // 无法点击提交所有问卷内容（未完成所有问卷作答）
    /**
     * Not set anywhere in this file.
     */
    COUNTER
}
