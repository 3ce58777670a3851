// Replacement, written from its callers, for the utility library's start argument of its
// transparent activity.
package com.blankj.utilcode.util;

/**
 * Part of the permission-request replacement (PermissionUtils): what the transparent activity
 * (UtilsTransActivity) is started for; 1 asks for runtime permissions. The value travels in the
 * intent and is the code of the permission request.
 */
public final class TransActivityType {
    public final int type;

    public TransActivityType(int type) {
        this.type = type;
    }
}
