/*
 * Receives PermissionRequester results, and onPermissionStatus does nothing unless it is
 * overridden.
 */
package com.libs.core.common.permission;

public interface PermissionsCallback {
    void onPermissionsResult(boolean allGranted, String... permission);

    default void onPermissionStatus(int resultCode, String... permission) {

    }
}
