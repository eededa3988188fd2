/*
 * Declares AppFlyUtils as a singleton object that has no members.
 */
package com.ixlevia.management.may.coco.ads

object AppFlyUtils {

}
