// Replacement, written from its callers, for the utility library's permission groups.
package c.c.a.a;

import android.Manifest;

/**
 * Part of the permission-request replacement (c.c.a.b.h_2): the Android permissions of each
 * permission group name.
 */
public final class a {
    /** CALENDAR */
    public static final String[] a = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    /** CAMERA */
    public static final String[] b = {Manifest.permission.CAMERA};
    /** CONTACTS */
    public static final String[] c = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS};
    /** LOCATION */
    public static final String[] d = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /** MICROPHONE */
    public static final String[] e = {Manifest.permission.RECORD_AUDIO};
    /** PHONE from API 26 */
    public static final String[] f = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.ADD_VOICEMAIL, Manifest.permission.USE_SIP, Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.ANSWER_PHONE_CALLS};
    /** PHONE below API 26 */
    public static final String[] g = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.ADD_VOICEMAIL, Manifest.permission.USE_SIP, Manifest.permission.PROCESS_OUTGOING_CALLS};
    /** SENSORS */
    public static final String[] h = {Manifest.permission.BODY_SENSORS};
    /** SMS */
    public static final String[] i = {Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECEIVE_MMS};
    /** STORAGE */
    public static final String[] j = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private a() {
    }
}
