package com.peltanix.jyg.mouse.utils.runtimepermissions;

/**
 * Description: 权限是否被授予
 */
enum Permissions {
    /**
     * NOT_FOUND is kept apart from DENIED, giving three states rather than a boolean.
     */
    GRANTED,  //被授予

    DENIED,   //被拒绝

    NOT_FOUND   //还未发现
}
