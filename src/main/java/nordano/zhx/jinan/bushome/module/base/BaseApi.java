/*
 * Holds the two server base URLs, a host allow-list and the relative paths of the server
 * endpoints. isOwnPage checks a URL's host against that list and against the hosts of both base
 * URLs, and so decides which pages the app treats as its own.
 */
package nordano.zhx.jinan.bushome.module.base;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;

/**
 * Api 的基类
 */
public class BaseApi {

    public static String BaseUrl_WZX = "http://law.example/";

     /**
      * Not final, so reassigning it changes what isOwnPage accepts, because the host is parsed
      * again on every call.
      */
     public static String BaseUrl = "https://app.example/";

    /** 应用自己打开的 H5 页面所在的主机，连同两个接口服务器，其页面才可取用户信息、在带 GongJiaoJia 的页面里打开 */
    public static List<String> PageHosts = Arrays.asList("203.0.113.10", "203.0.113.11", "203.0.113.20",
            "news.example", "shop.example", "www.canteen.example", "portal.example");

    /** 地址是否是应用自己的页面 */
    public static boolean isOwnPage(String url) {
        // A null url, or one with no host part such as a bare relative path, yields a null host
        // and makes the method return false.
        String host = url == null ? null : Uri.parse(url).getHost();
        // Matching is exact on the host string: a port is not part of the host, but a subdomain of
        // a listed host does not match.
        return host != null && (PageHosts.contains(host) || host.equals(Uri.parse(BaseUrl).getHost())
                || host.equals(Uri.parse(BaseUrl_WZX).getHost()));
    }

    /** app启动页配置接口 */
    public static final String GetLaunchConfig = "app/homepage/getLaunchConfig";


    /** 法规列表接口 */
    public static final String GetArticleList = "api/app/getArticleList";
    /** 发布反馈意见接口 */
    public static final String Save = "api/app/save";
    /** 法规详情接口 */
    public static final String GetArticleDetailById = "api/app/getArticleDetailById";
    /** 获取公司信息详情  或站点详情*/
    public static final String GetStationInfoById = "app/cx369/getStationInfoById";
    /** 获取民意征询列表*/
    public static final String GetConsultingList = "api/app/getConsultingList";
    /** 获取个人信息*/
    public static final String GetUserInfo = "app/jsbridge/getUserInfo";
    /**
     * A second user-info path, under app/homepage instead of app/jsbridge.
     */
    public static final String GetUserInfoA = "app/homepage/getUserInfo";
    /** 首页信息*/
    public static final String HomePage = "app/homepage/getHomepage";
    /** 民意征询接口   */
    public static final String GetConsultingDetailById = "api/app/getConsultingDetailById";
    /** 获取站场底部知识接口   */
    public static final String GetBottomKnowledge = "api/app/getBottomKnowledge";
    /** 获取站场底部视频接口  */
    public static final String GetBottomVideo = "api/app/getBottomVideo";
    /** 获取公司和站点目录 */
    public static final String GetMenus = "api/app/getMenus";
    /**注册口   */
    public static final String Register = "/app/auth/register";
    /**发送验证码   */
    public static final String PhoneLoginSendSms = "app/auth/phoneLoginSendSms";
    /**登陆重置密码  */
    public static final String ResetPassword = "app/auth/resetPassword";
    /** 获取医院列表 */
    public static final String HospitalList = "app/physicalExamination/hospitalList";
    /**查询预订信息   */
    public static final String CheckReserveInfo = "app/physicalExamination/checkReserveInfo";
    /**立即预订 */
    public static final String CheckReserve = "app/physicalExamination/checkReserve";
    /**统一支付  */
    public static final String UnifiedOrder = "app/pay/unifiedOrder";
    /**工号登陆   */
    public static final String WorkNoLogin = "/app/auth/workNoLogin";
    /**
     * Has no doc comment; its path sits under api/app like the article endpoints.
     */
    public static final String Update= "api/app/update";
}
