/*
 * Groups a non-null list of DataX entries with a server_name string.
 */
package com.ixlevia.management.may.coco.entity

data class EventInfo(
    val `data`: List<DataX>,
    val server_name: String
)
