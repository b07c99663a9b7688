/*
 * Collects the constants the network layer needs: relative endpoint paths grouped by area, the
 * names of the auth and signing parameters, the numeric result codes a reply can carry, and the
 * paths for token refresh and user status. Every field is a static final String or int with a
 * literal value, so Java inlines it into the classes that use it, and changing a value means
 * recompiling those classes.
 */
package com.priderio.goodproduct.constant;

public class ComParamContact {

    /**
     * Paths start with a slash and hold no host, so a base address has to be put in front of them.
     */
    public static final String COMMON_SENDSMS  =  "/common/sendSms"; // 短信接口
    public static final String COMMON_REGISTER  =  "/user/register"; // 注册接口
    public static final String COMMON_LOGINPASSWORD  =  "/safe/loginPassword"; // 修改登录密码
    public static final String COMMON_FORGET  =  "/user/forget"; // 忘记密码——检验手机号是否有效
    public static final String COMMON_LAYOUT  =  "/user/layout"; // 退出登录

    public static final String USER_LOGIN  =  "/user/login"; // 登录接口

    public static final String PROFILE_ADDRESS  =  "/profile/address"; // 新增地址
    public static final String PROFILE_ADDRESSDEFAULT  =  "/profile/addressDefault"; // 设置为默认地址
    public static final String PROFILE_ADDRESSDEL  =  "/profile/addressDel"; // 删除地址
    public static final String PROFILE_ADDRESSLIST  =  "/profile/addressList"; // 地址列表
    public static final String PROFILE_ADDRESSONE  =  "/profile/addressOne"; // 根据地址Id 获取地址
    public static final String PROFILE_AVATAR  =  "/profile/avatar"; // 头像

    public static final String INDEX_ADV  =  "/index/adv"; // 首页轮播图
    public static final String INDEX_INDEX  =  "/index/index"; // 首页栏目

    public static final String GOODS_COLLECT  =  "/goods/collect"; // 收藏商品
    public static final String GOODS_COLLECTDEL  =  "/goods/collectDel"; // 取消收藏
    public static final String GOODS_DETAIL  =  "/goods/detail"; // 商品详情
    public static final String GOODS_LISTS  =  "/goods/lists"; // 商品列表
    public static final String GOODS_PUSHLIST  =  "/goods/pushList"; // 商品推荐 猜你喜欢
    /**
     * Goods categories sit under /common, not /goods, although the constant is grouped with the
     * goods paths.
     */
    public static final String GOODSCATEGORY  =  "/common/goodsCategory"; // 商品分类

    public static final String MEMBER_INDEX  =  "/member/index"; // 会员中心数据

    public static final String STORE_ALLGOODS  =  "/store/allGoods"; // 店铺所有商品
    public static final String STORE_COLLECT  =  "/store/collect"; // 收藏店铺
    public static final String STORE_COLLECTDel  =  "/store/collectDel"; // 取消店铺收藏
    public static final String STORE_DETAIL  =  "/store/detail"; // 店铺详情
    public static final String STORE_INDEX  =  "/store/index"; // 店铺主页
    public static final String STORE_NEWGOODS  =  "/store/newGoods"; // 店铺上新

    public static final String UPDATEMOBILE  =  "/safe/updateMobile"; // 修改预留手机号
    public static final String VALIDATEMOBILE  =  "/safe/validateMobile"; // 验证预留手机号

    public static final String VERSION_UPDATE  =  "/common/upgradev"; // 更新获取

    public static final String CART_ADD  =  "/cart/add"; // 添加购物车
    public static final String CART_DEL  =  "/cart/del"; // 删除购物车
    public static final String CART_LISTS  =  "/cart/lists"; // 购物车列表


    /**
     * These are key names only; for example Common.APPID is the key "appId", while the value to
     * send with it is AppConstant.APPID.
     */
    public static final class Common {
        public static final String ACCESSTOKEN = "accessToken";
        public static final String REFRESH_TOKEN = "refreshToken";
        public static final String APPID = "appId";
        public static final String TIMESTAMP = "timestamp";
        public static final String SIGN = "sign";
    }


    /**
     * Zero is success. The token codes form a chain: 100010101 asks for a refresh of the access
     * token, and 100010102 means the refresh token is stale too, so the user must log in again.
     * The sample reply in AppConstant.main carries 100010104, which matches TIMESTAMP_ERROR.
     */
    public static final class Code {
        //HTTP请求成功
        public static final int HTTP_SUCESS = 0;

        //未授权请求，请先进行用户登录授权
        public static final int NO_ACCESS_TOKEN = 100010100;
        //accessToken已过期，请重新刷新accessToken
        public static final int ACCESS_TOKEN_EXPIRED = 100010101;
        //refreshToken已过期，请重新登录授权
        public static final int REFRESH_TOKEN_EXPIRED = 100010102;
        //timestamp错误、未传递、或timestamp已过期，请重新生成sign
        public static final int TIMESTAMP_ERROR = 100010104;
        //sign错误，请重新生成sign
        public static final int ERROR_SIGN = 100010105;
        //设备未绑定，请先绑定极光推送设备号
        public static final int DEVICE_NO_BIND = 100022001;
        //该账号已在其它手机登录,您被迫下线
        public static final int OTHER_PHONE_LOGINED = 100021006;
    }


    /**
     * 刷新token
     */
    public static final class Token {
        /**
         * Unlike the top-level paths, this one and the user-status path carry a /v1 prefix.
         */
        public static final String PATH            = "/v1/account/token/refresh";
        /**
         * A parameter name, not a path.
         */
        public static final String AUTH_MODEL   = "authModel";
    }


    /**
     * 获取用户登录状态
     */
    public static final class UserStatus {
        public static final String PATH            = "/v1/user/get";
    }
}
