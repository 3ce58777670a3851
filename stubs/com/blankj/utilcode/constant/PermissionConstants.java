// Replacement, written from its callers, for the utility library's permission groups.
package com.blankj.utilcode.constant;

import android.Manifest;

/**
 * Part of the permission-request replacement (com.blankj.utilcode.util.PermissionUtils): the Android permissions of each
 * permission group name.
 */
public final class PermissionConstants {
    /** CALENDAR */
    public static final String[] GROUP_CALENDAR = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    /** CAMERA */
    public static final String[] GROUP_CAMERA = {Manifest.permission.CAMERA};
    /** CONTACTS */
    public static final String[] GROUP_CONTACTS = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS};
    /** LOCATION */
    public static final String[] GROUP_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /** MICROPHONE */
    public static final String[] GROUP_MICROPHONE = {Manifest.permission.RECORD_AUDIO};
    /** PHONE from API 26 */
    public static final String[] GROUP_PHONE = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.ADD_VOICEMAIL, Manifest.permission.USE_SIP, Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.ANSWER_PHONE_CALLS};
    /** PHONE below API 26 */
    public static final String[] GROUP_PHONE_BELOW_O = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.ADD_VOICEMAIL, Manifest.permission.USE_SIP, Manifest.permission.PROCESS_OUTGOING_CALLS};
    /** SENSORS */
    public static final String[] GROUP_SENSORS = {Manifest.permission.BODY_SENSORS};
    /** SMS */
    public static final String[] GROUP_SMS = {Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECEIVE_MMS};
    /** STORAGE */
    public static final String[] GROUP_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionConstants() {
    }
}
