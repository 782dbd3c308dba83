/*
 * Collects the server endpoints the app posts to, as public static final strings built by
 * appending a route to BASE_URL. BASE_URL ends with a query parameter named s, so each route
 * becomes that parameter's value rather than a path segment. Callers pass these strings to the
 * HTTP helper together with a parameter map, as HomeFragment does with WORKS_LIST. Every field is
 * a constant expression, so Java inlines its value into each class that reads it, and changing one
 * means recompiling those classes as well.
 */
package com.xj.jiuze.example.administrator.pet.net;

/**
 * All endpoints share one host through BASE_URL except START and SHARE, which spell out a separate
 * host in full and so do not follow a change to BASE_URL.
 */
public class Constant {

    //服务器地址
    public static final String BASE_URL = "http://203.0.113.10/petapp/index.php?s=";


    /**
     * Each route begins with a slash after the s parameter, so the parameter's value is the whole
     * Home/Api path, for example the login route. New entries keep that same prefix to stay
     * consistent with the rest.
     */
    public static final String LOGIN = BASE_URL + "/Home/Api/login";
    public static final String CANCELLATION = BASE_URL + "/Home/Api/cancellation";  //注销
    public static final String REGISTER = BASE_URL + "/Home/Api/register";  //注册

    /**
     * Each verification-code flow has its own route, so a caller picks the code route that matches
     * the action that follows. The password flow pairs CODE_PSD with CHANGEPSD, and both sit under
     * the retrieve routes.
     */
    public static final String CODE = BASE_URL + "/Home/Api/reg_message"; //验证码
    public static final String CODE_CANCELLATION = BASE_URL + "/Home/Api/cancellation_message"; //注销验证码
    public static final String CODE_PHONE = BASE_URL + "/Home/Api/account_message";      //更换手机验证码
    public static final String CODE_PSD = BASE_URL + "/Home/Api/retrieve_message";     //密码找回验证码
    public static final String CHANGEPSD = BASE_URL + "/Home/Api/retrieve";      //修改密码
    /**
     * Written as one full literal rather than built from BASE_URL, so this request keeps its own
     * host whatever BASE_URL is set to.
     */
    public static final String START = "http://app.petapp.example/petapp/index.php?s=/Home/Api/open_adv";      //启动页

    public static final String CHANGE_INFORMATION = BASE_URL + "/Home/Api/modify";  //修改信息
    public static final String CHANGE_PHONE = BASE_URL + "/Home/Api/change_tel";     //更换手机

    public static final String WZJSD = BASE_URL + "/Home/Api/send_point";     //帮助中心---问题反馈---我要寄送点
    /**
     * MUSIC_TYPE and MUSIC_LIST are separate routes, music_type and music_library, and callers
     * choose between them by which of the two they need.
     */
    public static final String MUSIC_TYPE = BASE_URL + "/Home/Api/music_type";
    public static final String MUSIC_LIST = BASE_URL + "/Home/Api/music_library";     //音乐库

    public static final String SEND_LETTER = BASE_URL + "/Home/Api/private_letter"; //发私信
    public static final String PRIVATE_LIST = BASE_URL + "/Home/Api/my_private_letter";  //私信列表
    public static final String PRIVATE_CONTENT = BASE_URL + "/Home/Api/private_letter_info";  //私信内容

    public static final String DEL_COMMENT = BASE_URL + "/Home/Api/comment_del";  //删除我的评论

    public static final String CANCEL_ADOPT = BASE_URL + "/Home/Api/delete_adopt";  //删除领养模块
    public static final String BLACK_DEL = BASE_URL + "/Home/Api/delete_blacklist";  //黑名单的该删除
    public static final String WORKS_BK = BASE_URL + "/Home/Api/merchant_block";  //屏蔽的商家
    public static final String MERCHANT_TYPE = BASE_URL + "/Home/Api/merchant_type";  //工商信息发布公司的类型选择
    /**
     * ZMMX is used as it stands and resolves to the account_details route.
     */
    public static final String ZMMX = BASE_URL + "/Home/Api/account_details";

    public static final String FEED_BACK = BASE_URL + "/Home/Api/feedback";  //意见反馈
    public static final String BLACK_LIST = BASE_URL + "/Home/Api/blacklist";
    public static final String ADD_BLACK = BASE_URL + "/Home/Api/set_blacklist";  //设置黑名单
    public static final String DEL_COVER = BASE_URL + "/Home/Api/del_cover";  //删除首页大图
    public static final String DEL_WORKS = BASE_URL + "/Home/Api/delete_woke";  //删除作品

    /**
     * Joins the scheme, a host literal and the route instead of using BASE_URL. The pieces still
     * form a constant expression, so the value is inlined like the others.
     */
    public static final String SHARE = "http://" + "app.petapp.example" + "/petapp/index.php?s=/Home/Api/share";  //分享url
    public static final String LIKE = BASE_URL + "/Home/Api/likes";  //点赞
    public static final String FOLLOW = BASE_URL + "/Home/Api/attention";  //关注
    public static final String FOLLOW_NO = BASE_URL + "/Home/Api/cancel_attention";  //取消关注
    public static final String MY_FOLLOW = BASE_URL + "/Home/Api/my_attention";  //我的关注列表
    public static final String LIKE_NO = BASE_URL + "/Home/Api/cancel_likes";  //取消点赞
    public static final String SEARCH = BASE_URL + "/Home/Api/search";  //搜索
    public static final String COMMENT = BASE_URL + "/Home/Api/comment";  //评论作品
    public static final String REPORT = BASE_URL + "/Home/Api/report";  //举报作品
    public static final String SHIELD = BASE_URL + "/Home/Api/shield";  //屏蔽作品

    public static final String H_MY_ARTICLE = BASE_URL + "/Home/Api/my_article";  //我的论坛文章
    /**
     * HomeFragment posts here with a city and a page parameter. The reply it parses holds a status
     * flag, a data array of works, and a reason when status is false.
     */
    public static final String WORKS_LIST = BASE_URL + "/Home/Api/works_list";  //作品列表
    public static final String MORE_ALL = BASE_URL + "/Home/Api/video_all";  //全部视频
    public static final String SEARCH_PERSON = BASE_URL + "/Home/Api/search_staff";  //搜索人员
    public static final String RECRUIT = BASE_URL + "/Home/Api/recruit";  //招聘快讯

    public static final String H_LAW = BASE_URL + "/Home/Api/clause";  //更多法律法规
    public static final String SOCIETY = BASE_URL + "/Home/Api/society";  //在线政社联系
    public static final String ASSOCIATION_INFO = BASE_URL + "/Home/Api/society_info";  //协会信息
    public static final String ASSOCIATION_EDIT = BASE_URL + "/Home/Api/association_editor";  //协会编辑
    public static final String H_COMPANY_PERSON = BASE_URL + "/Home/Api/company_personnel";  //公司招聘
    public static final String H_AGGREEMENT = BASE_URL + "/Home/Api/agreement";  //隐私服务协议
    public static final String H_USE = BASE_URL + "/Home/Api/explain";  //使用说明

    /**
     * TTRY and JZTT are used as they stand; they resolve to the group_personnel and salvage_groups
     * routes under BASE_URL like every other entry.
     */
    public static final String TTRY = BASE_URL + "/Home/Api/group_personnel";
    public static final String JZTT = BASE_URL + "/Home/Api/salvage_groups";
    public static final String DEL_PERSON = BASE_URL + "/Home/Api/delete_personnel";  //删除额外调教人员
    public static final String ADD_PERSON = BASE_URL + "/Home/Api/add_personnel";  //添加额外调教人员
    /**
     * DEL_PERSON and this entry remove extra personnel through two different routes,
     * delete_personnel and seach_delete, so the caller must use the one for its own screen.
     */
    public static final String DEL_PERSON_SEARCH = BASE_URL + "/Home/Api/seach_delete";  //搜索模块里修改信息页删除额外调教人员
    public static final String ADD_PET = BASE_URL + "/Home/Api/upload_pets";  //添加爱宠
    public static final String UPLOAD_PET_ADOPT = BASE_URL + "/Home/Api/release_adopt";  //上传待领养
    public static final String H_ADOPT_PET = BASE_URL + "/Home/Api/adopt";  //发表领养

    /**
     * JDCGR is used as it stands and resolves to the visit_day route.
     */
    public static final String JDCGR = BASE_URL + "/Home/Api/visit_day";
    public static final String WORKS_DETAIL = BASE_URL + "/Home/Api/works_info";  //作品详情
    public static final String H_PET_KNOWLEDGE = BASE_URL + "/Home/Api/pet_knowledge";  //宠物知识
    public static final String H_COMPANY_NEWS = BASE_URL + "/Home/Api/company_news";  //公司快讯

    public static final String REVELATION = BASE_URL + "/Home/Api/revelation";  //爆料
    public static final String H_CONTACT = BASE_URL + "/Home/Api/contact";  //联系我们

    public static final String H_TEAM = BASE_URL + "/Home/Api/work_team";  //兄弟团队
    public static final String H_ADOPT = BASE_URL + "/Home/Api/lookup";  //领养

    public static final String H_CERTIFICATION = BASE_URL + "/Home/Api/app_certification";  //申请认证

    public static final String H_CERTIFICATION_XH = BASE_URL + "/Home/Api/authentication";  //信用认证
    public static final String H_ANIMAL_PROTECTION = BASE_URL + "/Home/Api/animal_protection";  //动保页面
    public static final String H_ARTICLES = BASE_URL + "/Home/Api/upload_articles";  //发布论坛
    public static final String H_ARTICLE = BASE_URL + "/Home/Api/article";  //负责论坛
    public static final String DEL_PET = BASE_URL + "/Home/Api/delete_pets";  //删除爱宠
    public static final String PET_TYPE = BASE_URL + "/Home/Api/pets_type";  //爱宠模块的下拉列表
    public static final String CHANGE_PET = BASE_URL + "/Home/Api/edit_pets";  //修改爱宠信息
    public static final String PET_INFO = BASE_URL + "/Home/Api/my_pets_info";  //爱宠详情
    public static final String PET_WORKS = BASE_URL + "/Home/Api/my_pets_works";  //爱宠作品
    public static final String WORKS = BASE_URL + "/Home/Api/personal_work";  //个人作品
    public static final String UPLOAD_WORKS_TOP = BASE_URL + "/Home/Api/personal_edit";  //修改作品上半部分
    public static final String UPLOAD_WORKS = BASE_URL + "/Home/Api/upload_works";  //发表作品
    public static final String DEL_BK = BASE_URL + "/Home/Api/delete_perfection";  //删除不满意的
    /**
     * APPLY resolves to the application_title route and, unlike most neighbours, has no label
     * here.
     */
    public static final String APPLY = BASE_URL + "/Home/Api/application_title";
    public static final String PERFECTION = BASE_URL + "/Home/Api/perfection";  //完善上传信息
    public static final String INFORMATION = BASE_URL + "/Home/Api/personal";  //个人信息


    /**
     * GET_PROVINCE, GET_CITY and GET_AREA are three levels of one region lookup, named
     * level_first, level_two and level_three on the server side.
     */
    public static final String GET_PROVINCE = BASE_URL + "/Home/Api/level_first"; //获取省份
    public static final String GET_CITY = BASE_URL + "/Home/Api/level_two"; //获取城市
    public static final String GET_AREA = BASE_URL + "/Home/Api/level_three"; //获取区，县


    //文件上传
    public static final String UPLOAD_FILE = BASE_URL + "/Home/Api/add_oss";

}
