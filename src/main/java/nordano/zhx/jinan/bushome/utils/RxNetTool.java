/*
 * Classifies the active network into the integer codes declared below, using ConnectivityManager
 * for the transport and the mobile subtype for the generation. Checks run in order: no network or
 * an unavailable one, Wi-Fi, any non-mobile type, then the subtype switch.
 */
package nordano.zhx.jinan.bushome.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class RxNetTool {
    public static final int NETWORK_NO = -1;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_UNKNOWN = 5;

    /**
     * 当前网络类型：-1 无网络，1 WIFI，2/3/4 移动2G/3G/4G，5 未知
     */
    public static int getNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isAvailable()) {
            return NETWORK_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Ethernet, Bluetooth and every other non-Wi-Fi, non-mobile transport land on
        // NETWORK_UNKNOWN.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_UNKNOWN;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GSM:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_3G;
            // IWLAN is counted together with LTE as 4G.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            // Any subtype not listed above, including newer generations, reports NETWORK_UNKNOWN
            // rather than a mobile generation.
            default:
                return NETWORK_UNKNOWN;
        }
    }
}
