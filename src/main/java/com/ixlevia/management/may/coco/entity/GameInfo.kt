/*
 * Declares an empty class with no properties or behavior.
 */
package com.ixlevia.management.may.coco.entity

class GameInfo
