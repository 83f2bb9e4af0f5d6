/*
 * Declares the app's HTTP endpoints as Retrofit methods: login and registration, launch and home
 * page data, hospital check-up booking, articles and consultations, menus and payment. Every
 * method sends a user-agent header, and all but WorkNoLoginSync return an RxJava Observable. GET
 * methods pass their arguments as query parameters, and POST methods send a bean serialized to a
 * JSON body. Paths that start with a slash resolve from the root of the base URL's host, while the
 * others are appended to the base URL's path.
 */
package nordano.zhx.jinan.bushome.frame.retrofit;

import nordano.zhx.jinan.bushome.module.home.bean.HomePageBean;
import nordano.zhx.jinan.bushome.module.hospital.bean.HospitalCheckPostReserve;
import nordano.zhx.jinan.bushome.module.hospital.bean.HospitalCheckReserve;
import nordano.zhx.jinan.bushome.module.hospital.bean.HospitalListBean;
import nordano.zhx.jinan.bushome.module.hospital.bean.HostitalCodeBean;
import nordano.zhx.jinan.bushome.module.hospital.bean.HostitalCodePostBean;
import nordano.zhx.jinan.bushome.module.html.bean.GetUserInfo;
import nordano.zhx.jinan.bushome.module.html.bean.PostUserInfo;
import nordano.zhx.jinan.bushome.module.law.bean.GetArticleDetailByIdBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetArticleListBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetBottomKnowledgeBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetBottomVideoBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetConsultingDetailByIdBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetConsultingListBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetMenusBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetStationInfoByIdBean;
import nordano.zhx.jinan.bushome.module.law.bean.LiuYanBean;
import nordano.zhx.jinan.bushome.module.law.bean.PostAnswerBean;
import nordano.zhx.jinan.bushome.module.law.bean.PostLiuYanBean;
import nordano.zhx.jinan.bushome.module.law.bean.UpdateBean;
import nordano.zhx.jinan.bushome.module.login.bean.PhoneLoginSendPostSms;
import nordano.zhx.jinan.bushome.module.login.bean.PhoneLoginSendSmsBean;
import nordano.zhx.jinan.bushome.module.login.bean.RegisterBean;
import nordano.zhx.jinan.bushome.module.login.bean.RegisterPostBean;
import nordano.zhx.jinan.bushome.module.login.bean.WorkNoLoginBean;
import nordano.zhx.jinan.bushome.module.login.bean.WorkNoLoginPostBean;
import nordano.zhx.jinan.bushome.module.login.bean.ZhaoHuiPassBean;
import nordano.zhx.jinan.bushome.module.login.bean.ZhaoHuiPassPostBean;
import nordano.zhx.jinan.bushome.module.pay.bean.PayBean;
import nordano.zhx.jinan.bushome.module.pay.bean.PayPostBean;
import nordano.zhx.jinan.bushome.module.record.child.GetUserInfoABean;
import nordano.zhx.jinan.bushome.module.splash.bean.GetLaunchConfigBean;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * RetrofitFrame binds this interface to both BaseApi.BaseUrl and BaseApi.BaseUrl_WZX, so a call
 * reaches whichever host its caller chose. The register, SMS, password-reset and two work-number
 * login calls take no X-Access-Token, so they can be made before any token exists. On every other
 * call, the interceptor in InterceptorUtil removes that header and adds it again when it retries.
 * WorkNoLoginSync is the blocking twin of WorkNoLogin on the same path; getNewToken uses it
 * because it needs the token before the interceptor returns.
 */
public interface RetrofitApi {

    /**
     * 获取用户信息
     */
    @POST("app/jsbridge/getUserInfo")
    Observable<GetUserInfo> GetUserInfo(
            @Header("user-agent") String user_agent,
            @Header("X-Access-Token") String token,
            @Body PostUserInfo postUserInfo
    );


    /**
     * 注册
     */
    @POST("/app/auth/register")
    Observable<RegisterBean> Register(
            @Header("user-agent") String user_agent,
            @Body RegisterPostBean registerPostBean
    );

    /**
     * 手机登录发送短信
     */
    @POST("app/auth/phoneLoginSendSms")
    Observable<PhoneLoginSendSmsBean> PhoneLoginSendSms(
            @Header("user-agent") String user_agent,
            @Body PhoneLoginSendPostSms phoneLoginSendPostSms
    );
    /**
     * 找回密码
     */
    @POST("app/auth/resetPassword")
    Observable<ZhaoHuiPassBean> ResetPassword(
            @Header("user-agent") String user_agent,
            @Body ZhaoHuiPassPostBean zhaoHuiPassPostBean
    );

    /**
     * 工号登录
     */
    @POST("/app/auth/workNoLogin")
    Observable<WorkNoLoginBean> WorkNoLogin(
            @Header("user-agent") String user_agent,
            @Body WorkNoLoginPostBean workNoLoginPostBean
    );

    /**
     * 工号登录（同步调用）
     */
    @POST("/app/auth/workNoLogin")
    Call<WorkNoLoginBean> WorkNoLoginSync(
            @Header("user-agent") String user_agent,
            @Body WorkNoLoginPostBean workNoLoginPostBean
    );

    /**
     * 获得开屏配置
     */
    @GET("app/homepage/getLaunchConfig")
    Observable<GetLaunchConfigBean> GetLaunchConfig(
            @Header("user-agent") String user_agent,
            @Header("X-Access-Token") String token
    );

    /**
     * 首页数据查询
     */
    @GET("app/homepage/getHomepage")
    Observable<HomePageBean> getHomePage(
            @Header("user-agent") String user_agent,
            @Header("X-Access-Token") String token
    );

    /**
     * 首页个人信息查询
     */
    @GET("app/homepage/getUserInfo")
    Observable<GetUserInfoABean> GetUserInfoA(
            @Header("user-agent") String user_agent,
            @Header("X-Access-Token") String token
    );

    /**
     * 站点信息查询
     */
    @GET("app/cx369/getStationInfoById")
    Observable<GetStationInfoByIdBean> GetStationInfoById(
            @Header("user-agent") String user_agent,
            @Header("X-Access-Token") String token,
            @Query("stationId") String stationId
    );

    /**
     * 医院列表
     */
    @GET("app/physicalExamination/hospitalList")
    Observable<HospitalListBean> HospitalList(
            @Header("user-agent") String user_agent,
            @Header("X-Access-Token") String token
    );

    /**
     * 体检预约
     */
    @POST("app/physicalExamination/checkReserve")
    Observable<HospitalCheckReserve> CheckReserve(
            @Header("user-agent") String user_agent,
            @Header("X-Access-Token") String token,
            @Body HospitalCheckPostReserve hospitalCheckPostReserve
    );

    /**
     * 体检预约信息查询
     */
    @POST("app/physicalExamination/checkReserveInfo")
    Observable<HostitalCodeBean> CheckReserveInfo(
            @Header("user-agent") String user_agent,
            @Header("X-Access-Token") String token,
            @Body HostitalCodePostBean hostitalCodePostBean
    );

    /**
     * 文章列表查询
     */
    @GET("api/app/getArticleList")
    Observable<GetArticleListBean> GetArticleList(
            @Header("user-agent") String user_agent,
            @Header("X-Access-Token") String token,
            @Query("articleType") String articleType
    );

    /**
     * 文章详情
     */
    @GET("api/app/getArticleDetailById")
    Observable<GetArticleDetailByIdBean> GetArticleDetailById(
            @Header("user-agent") String user_agent,
            @Header("X-Access-Token") String token,
            @Query("articleId") String articleId
    );

    /**
     * 问诊列表
     */
    @GET("api/app/getConsultingList")
    Observable<GetConsultingListBean> GetConsultingList(
            @Header("user-agent") String user_agent,
            @Header("X-Access-Token") String token,
            @Query("solveType") String solveType,
            @Query("number") String number
    );

    /**
     * 问诊详情
     */
    @GET("api/app/getConsultingDetailById")
    Observable<GetConsultingDetailByIdBean> GetConsultingDetailById(
            @Header("user-agent") String user_agent,
            @Header("X-Access-Token") String token,
            @Query("consultingId") String consultingId
    );

    /**
     * 问诊更新
     */
    @POST("api/app/update")
    Observable<UpdateBean> Update(
            @Header("user-agent") String user_agent,
            @Header("X-Access-Token") String token,
            @Body PostAnswerBean postAnswerBean
    );

    /**
     * 留言
     */
    @POST("api/app/save")
    Observable<LiuYanBean> Save(
            @Header("user-agent") String user_agent,
            @Header("X-Access-Token") String token,
            @Body PostLiuYanBean postLiuYanBean
    );

    /**
     * 菜单栏
     */
    @GET("api/app/getMenus")
    Observable<GetMenusBean> GetMenus(
            @Header("user-agent") String user_agent,
            @Header("X-Access-Token") String token
    );


    /**
     * 底部视频
     */
    @GET("api/app/getBottomVideo")
    Observable<GetBottomVideoBean> GetBottomVideo(
            @Header("user-agent") String user_agent,
            @Header("X-Access-Token") String token
    );


    /**
     * 底部知识
     */
    @GET("api/app/getBottomKnowledge")
    Observable<GetBottomKnowledgeBean> GetBottomKnowledge(
            @Header("user-agent") String user_agent,
            @Header("X-Access-Token") String token
    );

    /**
     * 支付统一下单
     */
    @POST("app/pay/unifiedOrder")
    Observable<PayBean> UnifiedOrder(
            @Header("user-agent") String user_agent,
            @Header("X-Access-Token") String token,
            @Body PayPostBean payPostBean
    );


}
