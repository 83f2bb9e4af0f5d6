/*
 * Holds app-wide state as mutable static fields: login flags, the signed-in user's profile and
 * token, app update details, canteen queue counters, and references to the shop, study and news
 * fragments. Any code can read or overwrite these directly, and the values last only as long as
 * the process.
 */
package nordano.zhx.jinan.bushome;

import nordano.zhx.jinan.bushome.module.news.NewsHtmlFragment;
import nordano.zhx.jinan.bushome.module.shop.ShopHtmlFragment;
import nordano.zhx.jinan.bushome.module.study.StudyHtmlFragment;

public class BusCache {
    public static boolean isLogin = false;  //是否登陆
    public static boolean isRegis;       //是否注册
    public static String msg_down = "";     //更新APP 更新说明
    public static int versionCode;    //版本代码
    public static String url_down = ""; //更新APP 下载地址
    public static String token = ""; //令牌
    public static String workNo = ""; //工号
    public static String name = ""; //姓名
    public static String sex = ""; //性别
    public static String idCard = ""; //身份证号
    public static String phone = ""; //电话
    public static String roles = ""; //角色
    public static int balance = 0; //余额
    public static String company = ""; //单位名称
    /**
     * Health and certification status are kept as strings that start at "0", not as booleans.
     */
    public static String isHealthy = "0"; //是否健康
    public static String isExamine = "0"; //是否认证
    public static int current = 0;  //当前顾客就餐顺序（到了几号）
    public static int current_record = 0; //最近一次记录的人数
    public static boolean force;     //是否强制更新
    public static String pass = "";         //密码
    public static String imei = "";         //移动设备IMEI号
    public static String simNo = "";            //sim卡号
    public static String userAgent = "";
    public static String canteenName = "";

    /**
     * These fragment references stay null until some other code assigns them.
     */
    public static ShopHtmlFragment shopHtmlFragment;
    public static StudyHtmlFragment studyHtmlFragment;
    public static NewsHtmlFragment newsHtmlFragment;
}
