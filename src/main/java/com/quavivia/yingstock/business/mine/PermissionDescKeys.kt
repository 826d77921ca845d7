package com.quavivia.yingstock.business.mine

/**
 * Package:     com.quavivia.yingstock.business.mine
 * ClassName:   PermissionDescKeys
 * Description: 权限说明页的 Intent key 及权限类型
 */
object PermissionDescKeys {

    /**
     * Extra key for PermissionDescActivity. Its value must exactly equal one of the type strings
     * below.
     */
    const val KEY_PERMISSION_DESC = "key_permission_desc"
    const val STORAGE = "storage"
    const val CAMERA = "camera"
    const val READ_PHONE = "read_phone"
    const val MICROPHONE = "microphone"
    const val FLOATING = "floating"
    const val INSTALLATION = "installation"
}
