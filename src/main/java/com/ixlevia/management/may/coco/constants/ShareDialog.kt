/*
 * Carries one nullable String msg, so anything reading it must allow for null.
 */
package com.ixlevia.management.may.coco.constants

class ShareDialog(val msg: String?)
