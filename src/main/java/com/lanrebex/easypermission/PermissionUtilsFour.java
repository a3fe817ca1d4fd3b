/*
 * Final class with only a private constructor, so it cannot be instantiated.
 */
package com.lanrebex.easypermission;

public final class PermissionUtilsFour {
    private PermissionUtilsFour() {
    }
}
