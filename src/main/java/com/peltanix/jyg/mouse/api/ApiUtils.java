/*
 * Holds static builders for the app's backend requests. Each method creates a new
 * OkGoUtils.RequestOption and fills it with the endpoint URL, a map of string form fields, the
 * caller's AbsPostJsonStringCb and usually the current token from the UserInfo singleton. It then
 * hands the option to OkGoUtils.postJsonStringCallback, or to postFileCallback when a File is
 * attached. The class keeps no state of its own. The token is the only shared value, and it is
 * read from UserInfo at the moment of each call. Every method returns void, so the caller sees the
 * server's answer only through the callback it passed in.
 */
package com.peltanix.jyg.mouse.api;

import com.peltanix.jyg.mouse.finaly.UserInfo;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;
import com.peltanix.jyg.mouse.utils.okgo.OkGoUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The class has no fields, and each method builds its own map and option object, so the methods
 * can be called in any order and two calls never share request state.
 */
public class ApiUtils {
    //app 上传图片
    public static void upLoadImage(File file, AbsPostJsonStringCb iPostJsonStringCb) {
        // This is a multipart upload. The file is attached under the field name "pic" through
        // fileKey and paramFile, and the option goes to postFileCallback rather than
        // postJsonStringCallback. Unlike createOrder, addBankCard and lingyangPay, this method
        // never assigns requestOption.params, so only the file and the token are supplied.
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.fileKey = "pic";
        requestOption.paramFile = file;
        requestOption.url = "https://server.example/index.php/api/myindex/uppic";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        // The token is fetched from the UserInfo singleton each time the method runs, not cached
        // here. A token stored there after login is therefore picked up by the very next request
        // without any change to this class.
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postFileCallback(requestOption);
    }

    /**
     * 寄养列表和畜牧局我的寄养订单
     */
    public static void yuyueList(int page,AbsPostJsonStringCb iPostJsonStringCb){
        // Request fields are all strings, so the int page is converted with String.valueOf; for
        // example, page 3 is sent as "3" and page 0 as "0". Every int argument in this class goes
        // through the same conversion.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example/index.php/api/zrjllist/yuyuelist";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //寄养我的寄养 和 畜牧局寄养详情
    public static void allDetails(int id,String url,AbsPostJsonStringCb iPostJsonStringCb){
        // The endpoint is not fixed here. The caller supplies url, so this one id-only request
        // shape serves whichever detail endpoint the caller names.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = url;
        // No mToken is assigned in this method, so the request carries only the id field and the
        // callback, whatever UserInfo currently holds.
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }


    //app 获取验证码
    public static void getCode(String phone, String type, AbsPostJsonStringCb iPostJsonStringCb) {
        // No mToken is set, so this request does not depend on UserInfo holding a token. The phone
        // and type strings are passed through unchanged; a null argument is stored as a null map
        // value, because HashMap accepts null values.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example/index.php/api/login/sendcode";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //app 登录
    public static void login(String phone, String pwd, AbsPostJsonStringCb iPostJsonStringCb) {
        // The password travels under the key "password", while registerApp and editPwd use "pwd".
        // The keys must match what each endpoint expects, so they are not interchangeable between
        // methods. No token is attached.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", pwd);
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example/index.php/api/login/login";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //注册
    public static void registerApp(String phone, String name, String code, String pwd, String secondPwd, String yqm, AbsPostJsonStringCb iPostJsonStringCb) {
        // Six caller strings are mapped onto the server's field names: name goes under "username"
        // and secondPwd under "pwdkey". Renaming any key here changes what the server receives,
        // even though the Java parameter names stay the same. No token is attached.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("username", name);
        params.put("code", code);
        params.put("pwd", pwd);
        params.put("pwdkey", secondPwd);
        params.put("yqm", yqm);
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example/index.php/api/login/register";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //忘记密码和修改密码
    public static void editPwd(String type, String phone, String code, String pwd, boolean editFlag, AbsPostJsonStringCb iPostJsonStringCb) {
        // A single endpoint serves both flows, and the caller's type string tells the server which
        // one is meant. The phone, code and new pwd are always sent.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("phone", phone);
        params.put("code", code);
        params.put("pwd", pwd);
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        // The token is attached only when editFlag is true. With false, the request goes out
        // without mToken, the same way getCode and login send theirs.
        if (editFlag)
            requestOption.mToken = UserInfo.getInstence().getToken();
        requestOption.url = "https://server.example/index.php/api/login/repassword";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * An empty params map is still assigned, so the option carries a non-null map even though no
     * fields are sent. This is the only method in the class that sets isNormalDeal to false; what
     * that flag changes is decided inside OkGoUtils.
     */
    public static void notice(AbsPostJsonStringCb iPostJsonStringCb) {
        Map<String, String> params = new HashMap<>();
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/Chongwujs/tmsg";
        requestOption.isNormalDeal = false;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }


    //获取轮播图
    public static void getBanner(AbsPostJsonStringCb iPostJsonStringCb) {
        // Sends no form fields. Only the token and the URL tell the server what is wanted, and the
        // reply goes unchanged to the caller's callback.
        Map<String, String> params = new HashMap<>();
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/Chongwujs/bnaner";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * Built the same way as getBanner (empty map, token, JSON callback); the two differ only in
     * the endpoint path.
     */
    public static void getCatList(AbsPostJsonStringCb iPostJsonStringCb) {
        Map<String, String> params = new HashMap<>();
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/Chongwujs/jslist";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * The int id is converted to text under the key "id"; for example, id 42 is sent as "42". The
     * same "id" key is used by most of the detail and action methods below.
     */
    public static void goYuyue(int id, AbsPostJsonStringCb iPostJsonStringCb) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/chongwujs/goyuyue";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //畜牧局订单领养
    public static void lingyang(int id, AbsPostJsonStringCb iPostJsonStringCb) {
        // Same shape as goYuyue: one "id" field plus the token, posted to a different chongwujs
        // endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/chongwujs/golignyang";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //获取个人信息
    public static void getInfo(AbsPostJsonStringCb iPostJsonStringCb) {
        // The empty map means the server identifies the user from the token alone. If UserInfo
        // holds no token yet, the request is still sent with whatever getToken returns.
        Map<String, String> params = new HashMap<>();

        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/myindex/myindex";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //获取未分余额
    public static void weifenMax(AbsPostJsonStringCb iPostJsonStringCb) {
        // Another token-only query with an empty field map, posted to the myindex/wfzcmax path.
        Map<String, String> params = new HashMap<>();
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/myindex/wfzcmax";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //转出未分
    public static void weifenRollOut(String phone,String keyPwd,
                                      String weifen, AbsPostJsonStringCb iPostJsonStringCb) {
        // The amount arrives as a String and is stored under "wfs" without parsing or range
        // checks, so the caller's text, such as "10.50", is sent exactly as given. The second
        // password goes under "keypwd", the same key that sellEarnings and lingyangPay use.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("keypwd", keyPwd);
        params.put("wfs", weifen);

        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/myindex/wfzcs";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //充值
    public static void createOrder(int czje,String zfzh, File file,AbsPostJsonStringCb iPostJsonStringCb) {
        // A multipart request that carries both form fields and a file. The file goes under
        // "zfpz", and the option is sent through postFileCallback.
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.fileKey = "zfpz";
        requestOption.paramFile = file;
        // The map must be created and assigned to requestOption.params before the put calls below.
        // Otherwise those calls would run on a null field and throw a NullPointerException.
        requestOption.params = new HashMap<>();
        // The int amount is converted with String.valueOf, so 100 is sent as "100". No decimal
        // part can be expressed through this parameter.
        requestOption.params.put("czje", String.valueOf(czje));
        requestOption.params.put("zfzh", zfzh);
        requestOption.url = "https://server.example//index.php/api/chongzhi/sendcz";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postFileCallback(requestOption);
    }

    //获取充值支付宝二维码
    public static void weifenTopUp(String id, AbsPostJsonStringCb iPostJsonStringCb) {
        // The caller's string is placed under "ddhs" exactly as given. The inline note says it may
        // be either an order number or a UID.
        Map<String, String> params = new HashMap<>();
        params.put("ddhs",id);//订单号或者UID
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/zfbzf/zfbpay";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //获取充值支付宝二维码
    public static void weifenTopUpApp(String uid, AbsPostJsonStringCb iPostJsonStringCb) {
        // Builds a request identical to weifenTopUp: same URL, same "ddhs" key and same token.
        // Only the Java parameter name differs, so either method yields the same request for the
        // same value.
        Map<String, String> params = new HashMap<>();
        params.put("ddhs",uid);//订单号或者UID
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/zfbzf/zfbpay";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //获取充值支付宝二维码图片
    public static void weifenTopUpAppQrCode(AbsPostJsonStringCb iPostJsonStringCb) {
        // No fields are sent. The request differs from weifenTopUpApp in its path (chongzhi/czewm
        // rather than zfbzf/zfbpay), not in its parameters.
        Map<String, String> params = new HashMap<>();
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/chongzhi/czewm";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //收益兑换
    public static void sellEarnings(int type,String price,String pwd, AbsPostJsonStringCb iPostJsonStringCb) {
        // The int type is converted to text, for example 1 becomes "1". The amount is sent under
        // "number" and the password under "keypwd". The amount stays a caller-supplied string, so
        // its format is not checked here.
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("number", price);
        params.put("keypwd", pwd);
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/myindex/cwzcdh";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //银行卡列表
    public static void bankCardList(AbsPostJsonStringCb iPostJsonStringCb) {
        // A token-only request with an empty field map. The list the server returns reaches the
        // caller only through the callback.
        Map<String, String> params = new HashMap<>();

        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/myindex/myyhklist";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * The card id is sent under the generic key "id", not a card-specific key. Callers should pass
     * the id taken from the bankCardList response.
     */
    public static void checkedBankCard(int yhkId, AbsPostJsonStringCb iPostJsonStringCb) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(yhkId));
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/myindex/upstateyhk";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * The four text fields and one file go out together through postFileCallback. account is sent
     * under "zhanghao", and the file under the field name "skewm", which the fileKey assignment
     * below sets.
     */
    public static void addBankCard(String types, String renames,String account,String code, File skewm, AbsPostJsonStringCb iPostJsonStringCb) {
        Map<String, String> params = new HashMap<>();
        params.put("types", types);
        params.put("renames", renames);
        params.put("zhanghao", account);
        params.put("code", code);
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.fileKey = "skewm";
        requestOption.paramFile = skewm;
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/myindex/addyhk";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postFileCallback(requestOption);
    }

    //查询实名认证
    public static void realNameQuery(AbsPostJsonStringCb iPostJsonStringCb) {
        // Sends only the token, with an empty field map, to the myindex/issmrz path.
        Map<String, String> params = new HashMap<>();

        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/myindex/issmrz";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //提交实名认证
    public static void realName(String name, String idNumber ,AbsPostJsonStringCb iPostJsonStringCb) {
        // name is sent under "xmname" and idNumber under "sfzhm", both unchanged from the caller's
        // strings.
        Map<String, String> params = new HashMap<>();
        params.put("xmname", name);
        params.put("sfzhm", idNumber);
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/myindex/tijiao";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //余额记录/未分记录
    public static void recordList(String type,int page, AbsPostJsonStringCb iPostJsonStringCb) {
        // Here type is already a String and is sent as given, while myTeamList and systemMsgList
        // take an int type and convert it. The page number goes through String.valueOf as usual.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("page", String.valueOf(page));
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/myindex/yuerlist";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //领养未开始
    public static void lingyangList(int page, AbsPostJsonStringCb iPostJsonStringCb) {
        // A paged list request: the only field is the page, converted to text, for example page 1
        // becomes "1".
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/lylist/lyzlist";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //领养详情支付页面初始化
    public static void lingyangPayDetails(int id, AbsPostJsonStringCb iPostJsonStringCb) {
        // Sends one "id" field to lylist/lyfkshow, the same lylist path group that lingyangPay
        // posts to.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/lylist/lyfkshow";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //领养详情支付提交付款
    public static void lingyangPay(int id,String paypwd,File file, AbsPostJsonStringCb iPostJsonStringCb) {
        // A multipart request: the id and the "keypwd" password go as form fields, and the file is
        // attached under "zzpzpic". The option is sent through postFileCallback, like upLoadImage,
        // createOrder and addBankCard.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("keypwd", paypwd);
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.fileKey = "zzpzpic";
        requestOption.paramFile = file;
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/lylist/lyfktj";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postFileCallback(requestOption);
    }

    //领养支付详细页面
    public static void lingyangDetails(int id, AbsPostJsonStringCb iPostJsonStringCb) {
        // Same id-only shape as lingyangPayDetails, but posted to the lylist/lyzshow path instead.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/lylist/lyzshow";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //待评论
    public static void lingyangedList(int page, AbsPostJsonStringCb iPostJsonStringCb) {
        // A paged list under the Ylylist path group: only the page number is sent, along with the
        // token.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/Ylylist/ylylist";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //评论详情
    public static void lingyangedDetails(int id, AbsPostJsonStringCb iPostJsonStringCb) {
        // Detail request under the same Ylylist path group as lingyangedList. The id is sent as
        // text under "id".
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/Ylylist/ylyshow";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //领养完成
    public static void lingyangOver(int page, AbsPostJsonStringCb iPostJsonStringCb) {
        // A paged request that posts to ylylist/qxsslist. The path is written in lower case here,
        // while lingyangedList and lingyangedDetails use "Ylylist".
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/ylylist/qxsslist";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //待接认
    public static void dzrList(int page, AbsPostJsonStringCb iPostJsonStringCb) {
        // The first of four paged zrjllist requests (dzrList, zrzList, zrOverList, zrCancelList).
        // Each sends only "page" plus the token, and they differ only in the endpoint path.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/zrjllist/dzrlist";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //转让中
    public static void zrzList(int page, AbsPostJsonStringCb iPostJsonStringCb) {
        // Identical to dzrList apart from the zrzlist path.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/zrjllist/zrzlist";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //转让已完成
    public static void zrOverList(int page, AbsPostJsonStringCb iPostJsonStringCb) {
        // Identical to dzrList apart from the zrzywclist path.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/zrjllist/zrzywclist";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //转让中取消订单
    public static void zrCancelList(int page, AbsPostJsonStringCb iPostJsonStringCb) {
        // Identical to dzrList apart from the qxsflist path.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/zrjllist/qxsflist";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //确认领取
    public static void dzrQueren(int id, AbsPostJsonStringCb iPostJsonStringCb) {
        // An action request that sends only the record id under "id". Whatever it changes is done
        // on the server, and the result comes back through the callback.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/zrjllist/queren";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //转让中取消领取
    public static void dzrShensu(int id,String reason, AbsPostJsonStringCb iPostJsonStringCb) {
        // The caller's reason text is sent unchanged under "sstext", next to the id. An empty
        // string is sent as an empty field, not left out.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("sstext", reason);
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/zrjllist/shensu";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //转让完成详情
    public static void zrwcDetails(int id, AbsPostJsonStringCb iPostJsonStringCb) {
        // Detail request for one record, with the id under "id", sent to zrjllist/zrzywcshow.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/zrjllist/zrzywcshow";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //转让中详情
    public static void zrzDetails(int id, AbsPostJsonStringCb iPostJsonStringCb) {
        // Same shape as zrwcDetails, but posted to the zrjllist/zrzshows path.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/zrjllist/zrzshows";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //获取我的团队列表
    public static void myTeamList(int page,int type, AbsPostJsonStringCb iPostJsonStringCb) {
        // Both int arguments are converted to text; for example, page 2 with type 1 sends "2" and
        // "1".
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("type", String.valueOf(type));
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/myindex/mytuandui";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //邀请朋友
    public static void inviteRriend(AbsPostJsonStringCb iPostJsonStringCb) {
        // Sends no fields, only the token, to the myindex/yqhys path.
        Map<String, String> params = new HashMap<>();

        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/myindex/yqhys";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //系统消息列表
    public static void systemMsgList(int page,int type, AbsPostJsonStringCb iPostJsonStringCb) {
        // Same two-field shape as myTeamList, with page and type converted from int, but posted to
        // myindex/msglist.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("type", String.valueOf(type));
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/myindex/msglist";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //消息详情
    public static void systemMsgDetails(int id, AbsPostJsonStringCb iPostJsonStringCb) {
        // Fetches one message by id, sent as text under "id".
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/myindex/msgshow";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //系统设置
    public static void setting(String type, AbsPostJsonStringCb iPostJsonStringCb) {
        // The caller's type string is the only field, so the setting involved is chosen entirely
        // by that value on the server side.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.params = params;
        requestOption.url = "https://server.example//index.php/api/myindex/szmsg";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.mToken = UserInfo.getInstence().getToken();
        OkGoUtils.postJsonStringCallback(requestOption);
    }
}
