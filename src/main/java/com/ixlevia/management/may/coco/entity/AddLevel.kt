/*
 * Same shape as AdCallback: a DataX list plus a server_name string.
 */
package com.ixlevia.management.may.coco.entity

data class AddLevel(
    val `data`: List<DataX>,
    val server_name: String
)
