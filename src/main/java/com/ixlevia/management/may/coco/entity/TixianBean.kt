/*
 * Holds mutable fields that default to zero or an empty string, so an instance can be created
 * empty and filled in one field at a time.
 */
package com.ixlevia.management.may.coco.entity

class TixianBean {
    var id: Int = 0
    var jf: Int = 0
    var pay_account: String = ""
    var money: String = ""
    var real_name: String = ""
    var bank: String = ""

    /**
     * Document types and ids come in three numbered string slots each.
     */
    var payee_documentType: String = ""
    var payee_documentType2: String = ""
    var payee_documentType3: String = ""

    var payee_documentId: String = ""
    var payee_documentId2: String = ""
    var payee_documentId3: String = ""
}
