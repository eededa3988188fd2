package com.ixlevia.management.may.coco.bean

/**
 * All fields have defaults, so the no-arg constructor works. The three Any fields default to a
 * fresh Any(), so data-class equals() treats two default instances as unequal.
 */
data class Record(
    var acturlNumber: Int = 0, //实际数量
    var applyNumber: Int = 0, //申请数量
    var createDept: Any = Any(), //创建部门
    var createTime: String = "", //创建时间
    var createUser: String = "", //创建者
    var id: String = "", //数据ID
    var isDeleted: Int = 0, //删除标记
    var model: String = "", //型号
    var projectId: String = "", //项目ID
    var recordPerson: String = "", //交接人
    var remark: String = "", //备注
    var sectionId: String = "", //标段ID
    var sectionName: String = "", //标段名称
    var status: Any = Any(), //状态
    var suppliesCard: String = "", //材料卡号
    var suppliesName: String = "", //材料名称
    var suppliesNum: String = "", //编号
    var suppliesUnit: String = "", //材料单位
    var type: Any = Any(), //类型
    var updateTime: String = "", //更新时间
    var isCheck: Boolean = false,//是否选中
    var updateUser: String = "" //更新人
)
