/*
 * Holds the server endpoint addresses as string constants, each made by appending a path under
 * index.php/api to one shared base address, so changing BASE_URL moves every endpoint at once. The
 * endpoint constants are package-private, so only classes in this api package can read them. Each
 * value is a compile-time constant, so callers see one fixed string.
 */
package com.peltanix.jyg.mouse.api;

public class Url {
    /**
     * Common prefix for every constant below; being private, it is hidden outside this class, and
     * callers use the finished endpoint strings instead.
     */
    private static final String BASE_URL = "https://app.example/";
    /**
     * Login, register, password change and code sending all sit under the login controller; the
     * myindex paths serve account, bank card, team and message features.
     */
    static final String APP_LOGIN = BASE_URL + "index.php/api/login/login";//登陆接口

    static final String APP_REGISTER = BASE_URL + "index.php/api/login/register";//注册接口

    static final String APP_SETTING = BASE_URL + "/index.php/api/myindex/szmsg";//全局设置

    static final String APP_INFO = BASE_URL + "/index.php/api/myindex/myindex";//个人信息

    static final String APP_EDITPWD = BASE_URL + "index.php/api/login/repassword";//修改密码

    static final String APP_REALNAMEQUERY = BASE_URL + "/index.php/api/myindex/issmrz";//实名认证查询

    static final String APP_WEIFENMAX = BASE_URL + "/index.php/api/myindex/wfzcmax";//微份最大转出

    static final String APP_REALNAME = BASE_URL + "/index.php/api/myindex/tijiao";//实名认证

    static final String APP_UPLOADIMAGE = BASE_URL + "index.php/api/myindex/uppic";//上传图片

    static final String APP_BANKCARDLIST = BASE_URL + "/index.php/api/myindex/myyhklist";//我的银行卡列表

    static final String APP_CHECKEDBANKCARD = BASE_URL + "/index.php/api/myindex/upstateyhk";//设置默认银行卡

    static final String APP_ADDBANKCARD = BASE_URL + "/index.php/api/myindex/addyhk";//添加银行卡

    static final String APP_WEIFENROLLOUT = BASE_URL + "/index.php/api/myindex/wfzcs";//微份转出

    static final String APP_BANNER = BASE_URL + "/index.php/api/Chongwujs/bnaner";//banner图

    static final String APP_NOTICE = BASE_URL + "/index.php/api/Chongwujs/tmsg";//动态消息

    static final String APP_MYTEAM = BASE_URL + "/index.php/api/myindex/mytuandui";//我的团队

    static final String APP_CATLIST = BASE_URL + "/index.php/api/Chongwujs/jslist";//技术列表

    static final String APP_ZHANGHULIST = BASE_URL + "/index.php/api/myindex/yuerlist";//账户明细

    /**
     * Same path as APP_APPWEIFENTOPUP below, so both constants reach one endpoint under the zfbzf
     * controller.
     */
    static final String APP_WEIFENTOPUP = BASE_URL + "/index.php/api/zfbzf/zfbpay";//虚拟币充值

    static final String APP_APPWEIFENTOPUP = BASE_URL + "/index.php/api/zfbzf/zfbpay";

    static final String APP_APPWEIFENTOPUPQRCODE = BASE_URL + "/index.php/api/chongzhi/czewm";//充值虚拟币二维码

    static final String APP_INVITEFRIEND = BASE_URL + "/index.php/api/myindex/yqhys";//邀请好友

    static final String APP_SELLEARNINGS = BASE_URL + "/index.php/api/myindex/cwzcdh";//卖宠物收益兑换

    static final String APP_LINGYANG = BASE_URL + "/index.php/api/chongwujs/golignyang";//领养宠物

    static final String APP_GOYUYUE = BASE_URL + "/index.php/api/chongwujs/goyuyue";//预约宠物

    /**
     * One of the zrjllist controller's endpoints; that controller also serves the pending,
     * cancelled, in-progress and completed transfer lists and the transfer confirm and appeal
     * actions below.
     */
    static final String APP_YUYUELIST = BASE_URL + "index.php/api/zrjllist/yuyuelist";//预约列表

    static final String APP_LINGYANGLIST = BASE_URL + "/index.php/api/lylist/lyzlist";//领养列表

    static final String APP_LINGYANGDETAILS = BASE_URL + "/index.php/api/lylist/lyzshow";//领养列表详情

    static final String APP_DZRLIST = BASE_URL + "/index.php/api/zrjllist/dzrlist";//待转让列表

    static final String APP_DZRSHENSU = BASE_URL + "/index.php/api/zrjllist/shensu";//待转让申诉

    static final String APP_DZRQUEREN = BASE_URL + "/index.php/api/zrjllist/queren";//待转让确认

    static final String APP_ZRCANCELLIST = BASE_URL + "/index.php/api/zrjllist/qxsflist";//已取消待转让列表

    static final String APP_ZRZLIST = BASE_URL + "/index.php/api/zrjllist/zrzlist";//转让中列表

    /**
     * This path goes to the ylylist controller, the one serving the adopted list and detail below,
     * not to lylist.
     */
    static final String APP_LINGYANGOVER = BASE_URL + "/index.php/api/ylylist/qxsslist";

    static final String APP_LINGYANGEDDETAILS = BASE_URL + "/index.php/api/Ylylist/ylyshow";//已领养详情

    static final String APP_LINGYANGEDLIST = BASE_URL + "/index.php/api/Ylylist/ylylist";//已领养列表

    static final String APP_LINGYANGPAYDETAILS = BASE_URL + "/index.php/api/lylist/lyfkshow";//领养付款详情

    static final String APP_ZRZDETAILS = BASE_URL + "/index.php/api/zrjllist/zrzshows";//转让中详情

    static final String APP_ZROVERDETAILS = BASE_URL + "/index.php/api/zrjllist/zrzywcshow";//已完成列表详情

    static final String APP_ZROVERLIST = BASE_URL + "/index.php/api/zrjllist/zrzywclist";//已完成列表

    static final String APP_LINGYANGPAY = BASE_URL + "/index.php/api/lylist/lyfktj";//领养付款提交

    static final String APP_SYSTEMMSGLIST = BASE_URL + "/index.php/api/myindex/msglist";//系统消息列表

    static final String APP_SYSTEMMSGDETAILS = BASE_URL + "/index.php/api/myindex/msgshow";//系统消息详情
    static final String APP_GETCODE = BASE_URL + "index.php/api/login/sendcode";//发送验证码接口

    /**
     * Order creation shares the chongzhi controller with the recharge QR code endpoint above.
     */
    static final String APP_CREATEORDER = BASE_URL + "/index.php/api/chongzhi/sendcz";//创建订单

}
