/*
 * Declares PangleUtils as a plain class with no members or constructor parameters.
 */
package com.ixlevia.management.may.coco.ads

class PangleUtils{

}
