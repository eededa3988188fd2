/*
 * Holds a list of DataX entries paired with a server_name string.
 */
package com.ixlevia.management.may.coco.entity

data class AdCallback(
    val `data`: List<DataX>,
    val server_name: String
)
