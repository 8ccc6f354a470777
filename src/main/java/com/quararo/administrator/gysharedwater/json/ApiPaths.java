package com.quararo.administrator.gysharedwater.json;

/**
 * Request URLs by endpoint number. getPath and getUrl name the same endpoint and both give the full
 * URL: base URL + path. The base URL is read once from the system property
 * "gysharedwater.baseUrl" and defaults to the server on this machine, http://127.0.0.1:18080/ .
 */
public class ApiPaths {

    private static final String BASE_URL = System.getProperty("gysharedwater.baseUrl", "http://127.0.0.1:18080/");

    /**
     * Path of each endpoint, indexed by its number. Numbers no screen sends have no path.
     */
    private static final String[] PATHS = new String[83];

    static {
        // 账户 / 登录 / 短信
        PATHS[1] = "api/login";
        PATHS[3] = "api/smsVerify";
        PATHS[4] = "api/smsSend";
        PATHS[8] = "api/thirdAuth";
        PATHS[9] = "api/verifyBind";
        PATHS[10] = "api/alipayAuthInfo";
        // 用户 / 团队
        PATHS[38] = "api/teamMembers";
        PATHS[39] = "api/msgUnreadNum";
        PATHS[42] = "api/userInfo";
        PATHS[43] = "api/userInfoModify";
        PATHS[69] = "api/shareQrCode";
        PATHS[70] = "api/userCenter";
        // 地址 / 地区
        PATHS[12] = "api/areaList";
        PATHS[44] = "api/addressList";
        PATHS[45] = "api/addressOp";
        PATHS[46] = "api/addressDetail";
        PATHS[47] = "api/addressSave";
        PATHS[75] = "api/locationArea";
        // 设备
        PATHS[7] = "api/reserveDevices";
        PATHS[57] = "api/deviceScenes";
        PATHS[58] = "api/deviceInfo";
        PATHS[59] = "api/deviceList";
        PATHS[60] = "api/deviceDetail";
        PATHS[61] = "api/deviceProvider";
        PATHS[62] = "api/deviceModify";
        PATHS[63] = "api/renewOptions";
        PATHS[64] = "api/renewPay";
        PATHS[76] = "api/deviceStatus";
        PATHS[77] = "api/deviceTds";
        PATHS[78] = "api/deviceCommand";
        PATHS[82] = "api/leaseOptions";
        // 预约 / 服务订单
        PATHS[13] = "api/reserveFee";
        PATHS[14] = "api/reserveCreate";
        PATHS[16] = "api/reservePayInfo";
        PATHS[17] = "api/reservePay";
        PATHS[18] = "api/reserveDetail";
        PATHS[19] = "api/reserveList";
        PATHS[20] = "api/reserveCancel";
        PATHS[21] = "api/reserveConfirm";
        PATHS[65] = "api/reserveEvaluate";
        // 服务人员
        PATHS[55] = "api/reserveSimple";
        PATHS[56] = "api/reserveDeal";
        PATHS[74] = "api/deviceReturnInfo";
        // 商城 / 购物车 / 订单
        PATHS[22] = "api/mallSeries";
        PATHS[24] = "api/productList";
        PATHS[25] = "api/productDetail";
        PATHS[26] = "api/productEvaluateList";
        PATHS[27] = "api/cartAdd";
        PATHS[28] = "api/cartList";
        PATHS[29] = "api/cartChangeNum";
        PATHS[30] = "api/cartDelete";
        PATHS[31] = "api/orderPreview";
        PATHS[48] = "api/orderSubmit";
        PATHS[49] = "api/orderPay";
        PATHS[50] = "api/orderList";
        PATHS[51] = "api/orderDetail";
        PATHS[52] = "api/orderLogistics";
        PATHS[53] = "api/orderConfirmReceipt";
        PATHS[54] = "api/orderEvaluate";
        PATHS[72] = "api/orderCancel";
        // 钱包 / 支付
        PATHS[33] = "api/accountBalance";
        PATHS[34] = "api/accountRecharge";
        PATHS[35] = "api/accountWithdraw";
        PATHS[36] = "api/accountToIntegral";
        PATHS[37] = "api/accountLog";
        PATHS[71] = "api/userArrears";
        PATHS[73] = "api/accountTransfer";
        // 成为合伙人（ProcuratorActivity）
        PATHS[79] = "api/agentStatus";
        PATHS[80] = "api/agentQuery";
        PATHS[81] = "api/agentPay";
        // 消息 / 内容
        PATHS[40] = "api/msgList";
        PATHS[41] = "api/msgDelete";
        PATHS[66] = "api/homeAdvert";
        PATHS[67] = "api/systemNews";
        // 其他
        PATHS[5] = "api/versionCheck";
        PATHS[15] = "api/fileUpload";
        PATHS[68] = "api/customerService";
        PATHS[6] = "api/feedback";
    }

    public static String getPath(int n) {
        return BASE_URL + PATHS[n];
    }

    public static String getUrl(int n) {
        return BASE_URL + PATHS[n];
    }
}
