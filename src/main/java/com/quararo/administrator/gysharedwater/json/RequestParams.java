package com.quararo.administrator.gysharedwater.json;

import com.example.administrator.shawbevframe.util.SignUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static builders for request bodies. Each one returns a non-null JSONObject, and all except
 * signParams return a new one. A null boxed argument leaves its key out, because JSONObject.put
 * with a null value removes the key. Primitive arguments are always written. Only a Double that is
 * NaN or infinite can make put throw here. The catch only prints the exception, so the result
 * keeps just the keys put before the failing one.
 */
public class RequestParams {

    /**
     * 订单ID
     *
     * @param orderId 订单ID
     * @return {"orderId":37463}
     */
    public static JSONObject orderIdParams(long orderId) {
        // This is the primitive long overload, so the key is always present. A call with a Long
        // argument picks orderIdParams(Long) instead, where null gives {}.
        JSONObject params = new JSONObject();
        try {
            params.put("orderId", orderId);
        } catch (JSONException e) {
            // With a constant key and a long value this put cannot fail. The catch is there only
            // because put declares JSONException.
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 经纬度
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @return {"longitude":longitude,"latitude":latitude}
     */
    public static JSONObject locationParams(Double longitude, Double latitude) {
        JSONObject params = new JSONObject();
        try {
            // A NaN or infinite longitude throws here, so neither key is written and {} comes
            // back. A null longitude is just left out, and latitude is still written.
            params.put("longitude", longitude);
            params.put("latitude", latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 充值
     *
     * @param money     充值金额
     * @param method:   支付方式 0微信  1支付宝
     * @param optionsId 充值优惠ID
     * @return {"money":100.12,"method":0, "optionsId":1}
     */
    public static JSONObject moneyPayParams(Double money, Integer method, Integer optionsId) {
        JSONObject params = new JSONObject();
        try {
            // money is a Double, so NaN or infinity throws at this put and method and optionsId
            // are skipped too. 100.12 is written as a JSON number, not a string.
            params.put("money", money);
            params.put("method", method);
            params.put("optionsId", optionsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 检查版本更新
     *
     * @param versionNum:版本号
     * @return {"platform":0, "versionNum": 1}
     */
    //platform  0安卓 1IOS
    public static JSONObject versionParams(Integer versionNum) {
        JSONObject params = new JSONObject();
        try {
            // platform is always 0; callers cannot set it.
            params.put("platform", 0);
            params.put("versionNum", versionNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 分页参数
     *
     * @param pageNo:页码
     * @param pageSize:页面的数据量
     * @return {"pageNo":1, "pageSize": 10}
     */
    public static JSONObject pageParams(Integer pageNo, Integer pageSize) {
        JSONObject params = new JSONObject();
        try {
            // Gives the same body as pageParams2 and pageParams3. For example, (1, 10) gives
            // {"pageNo":1,"pageSize":10}.
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 消息查询
     *
     * @param pageNo:页码
     * @param pageSize:页面的数据量
     * @param msgType:消息分类 0系统消息 1订单消息
     * @param status:消息状态 0未读 1已读
     * @return {"pageNo":1, "pageSize": 10, "msgType": 0, "status": 00}
     */
    public static JSONObject pageMsgParams(Integer pageNo, Integer pageSize, Integer msgType, Integer status) {
        JSONObject params = new JSONObject();
        try {
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
            // A null msgType or status drops that key from the body. The other keys are still
            // written.
            params.put("msgType", msgType);
            params.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 订单分页查询
     *
     * @param pageNo:      页码
     * @param pageSize:    页面的数据量
     * @param queryType:   订单分类查询 0 查询我下的订单 1 查询被我分享下的订单
     * @param ordersType:  订单类型
     * @param status:      订单状态
     * @param reserveTimeS 预约开始时间
     * @param reserveTimeE 预约结束时间
     * @param createTimeS  建立开始时间
     * @param createTimeE  建立结束时间
     * @param order        排序参数 MySkipOrderBO{}
     * @return {"pageNo":1, "pageSize": 10, "queryType": 0, "ordersType": 0, "status": 0,"reserveTimeStart": 03, "reserveTimeEnd": 06,"createTimeStart": 00112, "createTimeEnd": 23452,"order": MySkipOrderBO{}, "retForm": null}
     */
    public static JSONObject orderQueryParams(Integer pageNo, Integer pageSize, Integer queryType, Integer ordersType, Integer status, Long reserveTimeS, Long reserveTimeE, Long createTimeS, Long createTimeE, String order) {
        // retForm is passed as null, so the body has no retForm key at all, rather than a JSON
        // null.
        return orderQueryParams(pageNo, pageSize, queryType, ordersType, status, reserveTimeS, reserveTimeE, createTimeS, createTimeE, order, null);
    }

    /**
     * 订单分页查询
     *
     * @param pageNo:      页码
     * @param pageSize:    页面的数据量
     * @param queryType:   订单分类查询 0 查询我下的订单 1 查询被我分享下的订单
     * @param ordersType:  订单类型
     * @param status:      订单状态
     * @param reserveTimeS 预约开始时间
     * @param reserveTimeE 预约结束时间
     * @param createTimeS  建立开始时间
     * @param createTimeE  建立结束时间
     * @param order        排序参数 MySkipOrderBO{}
     * @param retForm      0代表商品类 1代表设备类
     * @return {"pageNo":1,
     * "pageSize": 10,
     * "queryType": 0,
     * "ordersType": 0,
     * "status": 0,
     * "reserveTimeStart": 03,
     * "reserveTimeEnd": 06,
     * "createTimeStart": 00112,
     * "createTimeEnd": 23452,
     * "order": MySkipOrderBO{},
     * "retForm": 0}
     */
    public static JSONObject orderQueryParams(Integer pageNo, Integer pageSize, Integer queryType, Integer ordersType, Integer status, Long reserveTimeS, Long reserveTimeE, Long createTimeS, Long createTimeE, String order, Integer retForm) {
        JSONObject params = new JSONObject();
        try {
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
            params.put("queryType", queryType);
            params.put("ordersType", ordersType);
            params.put("status", status);
            // The keys differ from the parameter names: reserveTimeS/E and createTimeS/E are sent
            // as reserveTimeStart/End and createTimeStart/End.
            params.put("reserveTimeStart", reserveTimeS);
            params.put("reserveTimeEnd", reserveTimeE);
            params.put("createTimeStart", createTimeS);
            params.put("createTimeEnd", createTimeE);
            // order is a String, so it is sent as a quoted JSON string, not as a nested object.
            params.put("order", order);
            params.put("retForm", retForm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 用户金额记录查询
     *
     * @param pageNo:        页码
     * @param pageSize:      页面的数据量
     * @param logType:       日志类型
     * @param changeAccount: 变更账户
     * @param timeS:         日志时间开始
     * @param timeE:         日志时间结束
     * @return {"pageNo":1, "pageSize": 10, "logType": 0, "changeAccount": 0, "timeStart": 03, "timeEnd": 06}
     */
    public static JSONObject logParams(Integer pageNo, Integer pageSize, Integer logType, Integer changeAccount, Long timeS, Long timeE) {
        JSONObject params = new JSONObject();
        try {
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
            params.put("logType", logType);
            params.put("changeAccount", changeAccount);
            // timeS and timeE are sent as timeStart and timeEnd.
            params.put("timeStart", timeS);
            params.put("timeEnd", timeE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 商品详情
     *
     * @param pageNo:   页码
     * @param pageSize: 页面的数据量
     * @param productId:商品ID
     * @return {"pageNo":1, "pageSize": 10, "productId": 03}
     */
    public static JSONObject productParams(Integer pageNo, Integer pageSize, Long productId) {
        JSONObject params = new JSONObject();
        try {
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
            params.put("productId", productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 商品查询
     *
     * @param pageNo:       页码
     * @param pageSize:     页面的数据量
     * @param typeId:       商品分类
     * @param productType:  商品类型
     * @param productTitle: 商品标题
     * @param recommend:    是否推荐
     * @param evaluateS:    评价开始 0-5
     * @param evaluateE:    评价限制 0-5
     * @param integralS:    积分开始
     * @param integralE:    积分限制
     * @param order         排序参数 ProductBO{}
     * @return {"pageNo":1, "pageSize": 10, "typeId": 03, "productType": 0, "productTitle": "title", "recommend": 0, "evaluateStart": 0, "evaluateEnd": 5, "integralStart": 0, "integralEnd": 100, "order": ProductBO{}}
     */
    public static JSONObject productSearchParams(Integer pageNo, Integer pageSize, Long typeId, Integer productType, String productTitle,
                                                 Integer recommend, Double evaluateS, Double evaluateE, Double integralS, Double integralE, String order) {
        JSONObject params = new JSONObject();
        try {
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
            // typeId is a Long and productType is an Integer. Both are sent as plain numbers, or
            // left out when null.
            params.put("typeId", typeId);
            params.put("productType", productType);
            params.put("productTitle", productTitle);
            params.put("recommend", recommend);
            // evaluateS/E and integralS/E are Doubles and are sent as evaluateStart/End and
            // integralStart/End. A NaN or infinite value throws at its put, and every key after it
            // through order is missing. For example, evaluateS = NaN leaves only pageNo through
            // recommend.
            params.put("evaluateStart", evaluateS);
            params.put("evaluateEnd", evaluateE);
            params.put("integralStart", integralS);
            params.put("integralEnd", integralE);
            params.put("order", order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 获取设备列表
     *
     * @param pageNo:          页码
     * @param pageSize:        页面的数据量
     * @param groupId:         组ID
     * @param modelId:         机器型号
     * @param rentStatus:      租借状态
     * @param online:          是否在线 0离线 1在线
     * @param status:          设备状态
     * @param installProvince: 安装省
     * @param installCity:     安装市
     * @param installCounty    安装县
     * @param order            按距离排序 DeviceNearbyOrderBO{}
     * @return {"pageNo":1, "pageSize": 10, "groupId": 03, "modelId": 10, "rentStatus": 12, "online": 11, "status": 12, "installProvince": 12, "installCity": 25, "installCounty": 06, "order": DeviceNearbyOrderBO{}}
     */
    public static JSONObject deviceListParams(Integer pageNo, Integer pageSize, Long groupId, Long modelId, Integer rentStatus, Integer online,
                                              Integer status, Long installProvince, Long installCity, Long installCounty, String order) {
        JSONObject params = new JSONObject();
        try {
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
            // All filters are boxed, so any filter passed as null is simply absent from the body.
            params.put("groupId", groupId);
            params.put("modelId", modelId);
            params.put("rentStatus", rentStatus);
            params.put("online", online);
            params.put("status", status);
            params.put("installProvince", installProvince);
            params.put("installCity", installCity);
            params.put("installCounty", installCounty);
            params.put("order", order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 订单列表查询
     *
     * @param pageNo:        页码
     * @param pageSize:      页面的数据量
     * @param orderNum:      订单号
     * @param payMethod:     支付方式
     * @param status:        订单状态 -1:电器待安装  0:待支付 1:预约 2:电器待归还  3:完成  -2:已作废
     * @param createTimeStartT: 创建起始时间
     * @param createTimeEndT:   创建结束时间
     * @param payTimeStartT:    支付起始时间
     * @param payTimeEndT:      支付结束时间
     * @param order             排序参数 OrderBO{}
     * @return {"pageNo":1, "pageSize": 10, "orderNum": "num", "payMethod": 0, "status": 0, "createTimeStart": 12, "createTimeEnd": 25, "payTimeStart": 12, "payTimeEnd": 25, "order": OrderBO{}}
     */
    public static JSONObject orderListParams(Integer pageNo, Integer pageSize, String orderNum, Integer payMethod, Integer status, Long createTimeStartT, Long createTimeEndT, Long payTimeStartT, Long payTimeEndT, String order) {
        JSONObject params = new JSONObject();
        try {
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
            params.put("orderNum", orderNum);
            params.put("payMethod", payMethod);
            params.put("status", status);
            // The trailing T is dropped: createTimeStartT is sent as createTimeStart and
            // payTimeEndT as payTimeEnd.
            params.put("createTimeStart", createTimeStartT);
            params.put("createTimeEnd", createTimeEndT);
            params.put("payTimeStart", payTimeStartT);
            params.put("payTimeEnd", payTimeEndT);
            params.put("order", order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 地址操作
     *
     * @param op:        0删除数据库只是作一个标记，1删除真正删除数据库
     * @param addressId: ID
     * @return {"op":1, "addressId": 10}
     */
    public static JSONObject addressOpParams(Integer op, Long addressId) {
        JSONObject params = new JSONObject();
        try {
            params.put("op", op);
            params.put("addressId", addressId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 创建预约
     *
     * @param reserveOrdersType: 1预约、2预购
     * @param modelId:           机器型号
     * @param userDeviceId:      设备ID
     * @param filterIds:         滤芯组ID
     * @return {"reserveOrdersType":1, "modelId": 10, "userDeviceId": 12, "filterIds": 11}
     */
    public static JSONObject reserveParams(Integer reserveOrdersType, Long modelId, Long userDeviceId, String filterIds) {
        JSONObject params = new JSONObject();
        try {
            params.put("reserveOrdersType", reserveOrdersType);
            params.put("modelId", modelId);
            params.put("userDeviceId", userDeviceId);
            // filterIds is a String, so it is sent quoted, for example "11", not as a number.
            params.put("filterIds", filterIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 创建订单
     *
     * @param ordersType:    0包月、1押金
     * @param modelId:       机器型号ID
     * @param userDeviceId:  设备ID
     * @param filterIds:     滤芯组ID
     * @param reserveTime:   预约时间
     * @param contactsName:  联系人
     * @param phone:         用户电话[预约已注册时,为了安装需要顺便填写,下单时才注册]
     * @param useProvince:   使用环境省
     * @param useCity:       使用环境市
     * @param useCounty:     使用环境区
     * @param useAddress:    使用环境地址
     * @param remark:        备注
     * @param remarkImg:     备注图片[预约时,若人员已注册,可以上传]
     * @param deductionFee:  优惠金额
     * @param optionsId:     充值优惠ID
     * @return {"ordersType":0, "modelId": 10, "userDeviceId": 12, "filterIds": "11", "reserveTime":3, "contactsName":"con","phone":"12","useProvince":3,"useCity":25,"useCounty":06,"useAddress":"06","remark":"rem","remarkImg":"remi","deductionFee":12,"optionsId":12}
     */
    public static JSONObject orderCreateParams(Integer ordersType, Long modelId, Long userDeviceId, String filterIds, Long reserveTime,
                                               String contactsName, String phone, Long useProvince, Long useCity, Long useCounty,
                                               String useAddress, String remark, String remarkImg, Double deductionFee, String optionsId) {
        JSONObject params = new JSONObject();
        try {
            params.put("ordersType", ordersType);
            params.put("modelId", modelId);
            params.put("userDeviceId", userDeviceId);
            params.put("filterIds", filterIds);
            // reserveTime is a Long and is sent as a plain number.
            params.put("reserveTime", reserveTime);
            params.put("contactsName", contactsName);
            params.put("phone", phone);
            params.put("useProvince", useProvince);
            params.put("useCity", useCity);
            params.put("useCounty", useCounty);
            params.put("useAddress", useAddress);
            params.put("remark", remark);
            params.put("remarkImg", remarkImg);
            // deductionFee is the only Double here. NaN or infinity throws at this put, and
            // optionsId after it is dropped too.
            params.put("deductionFee", deductionFee);
            // optionsId is a String in this method, so it is sent quoted.
            params.put("optionsId", optionsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 创建订单
     *
     * @param ordersType:   0包月、1押金
     * @param modelId:      机器型号ID
     * @param userDeviceId: 设备ID
     * @param filterIds:    滤芯组ID
     * @param reserveTime:  预约时间
     * @param contactsName: 联系人
     * @param phone:        用户电话[预约已注册时,为了安装需要顺便填写,下单时才注册]
     * @param useProvince:  使用环境省
     * @param useCity:      使用环境市
     * @param useCounty:    使用环境区
     * @param useAddress:   使用环境地址
     * @param remark:       备注
     * @param remarkImg:    备注图片[预约时,若人员已注册,可以上传]
     * @param optionsId:    充值优惠ID
     * @return {"ordersType":0, "modelId": 10, "userDeviceId": 12, "filterIds": "11", "reserveTime":3, "contactsName":"con","phone":"12","useProvince":3,"useCity":25,"useCounty":06,"useAddress":"06","remark":"rem","remarkImg":"remi","optionsId":12}
     */
    public static JSONObject orderCreateParams(Integer ordersType, Long modelId, Long userDeviceId, String filterIds, Long reserveTime,
                                               String contactsName, String phone, Long useProvince, Long useCity, Long useCounty,
                                               String useAddress, String remark, String remarkImg, String optionsId) {
        // Passes null for deductionFee, so bodies built here never have a deductionFee key.
        return orderCreateParams(ordersType, modelId, userDeviceId, filterIds, reserveTime, contactsName, phone, useProvince, useCity, useCounty, useAddress, remark, remarkImg, null, optionsId);
    }

    /**
     * 设备别名
     *
     * @param op:           0删除数据库只是作一个标记，1删除真正删除数据库
     * @param userDeviceId: 设备ID
     * @param aliasName:    设备别名
     * @param phone:        用户电话
     * @param groupId:      组ID
     * @return {"op":1, "userDeviceId": 10, "aliasName": 12, "phone": 11, "groupId": 12}
     */
    public static JSONObject deviceAliasParams(Integer op, Long userDeviceId, String aliasName, String phone, Long groupId) {
        JSONObject params = new JSONObject();
        try {
            params.put("op", op);
            params.put("userDeviceId", userDeviceId);
            params.put("aliasName", aliasName);
            params.put("phone", phone);
            params.put("groupId", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 用户信息更新
     *
     * @param op:           0删除数据库只是作一个标记，1删除真正删除数据库
     * @param avatar:       头像
     * @param nickName:     昵称
     * @param phone:        用户电话
     * @param sourceUserId: 用户来源ID
     * @param uniqueId:     唯一Id
     * @param openId:       公众号Id
     * @param payPwd:       支付密码 -- [支付密码,不设置密码时,需要传old pwd,新设置时,new pwd,old pwd 传空字符串, 修改支付密码时,oldPwd ,newPwd]
     * @return {"op":1, "avatar": 10, "nickName": 12, "phone": 11, "sourceUserId": "12",
     * "uniqueId": 12, "openId": 11, "payPwd": payPwd}
     */
    public static JSONObject userInfoParams(Integer op, String avatar, String nickName, String phone, Long sourceUserId, String uniqueId, String openId, String payPwd) {
        JSONObject params = new JSONObject();
        try {
            params.put("op", op);
            params.put("avatar", avatar);
            params.put("nickName", nickName);
            params.put("phone", phone);
            // sourceUserId is a Long here and an Integer in bindParams. Either way it is sent as a
            // plain number.
            params.put("sourceUserId", sourceUserId);
            params.put("uniqueId", uniqueId);
            params.put("openId", openId);
            params.put("payPwd", payPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 安装地址
     *
     * @param adcode: 城市代码
     * @return {"adcode":1}
     */
    public static JSONObject adcodeParams(Long adcode) {
        JSONObject params = new JSONObject();
        try {
            params.put("adcode", adcode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 二次支付方式
     *
     * @param orderId:   订单ID
     * @param payMethod: 支付方式 0微信 1支付宝 2余额
     * @return {"orderId":1, "payMethod": 10}
     */
    public static JSONObject orderPayMethodParams(Long orderId, Integer payMethod) {
        JSONObject params = new JSONObject();
        try {
            params.put("orderId", orderId);
            params.put("payMethod", payMethod);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 订单支付
     *
     * @param orderId:   订单ID
     * @param payMethod: 支付方式 0微信 1支付宝 2余额
     * @param payPwd:    密码
     * @return {"orderId":1, "payMethod": 10, "payPwd": 12}
     */
    public static JSONObject orderPayParams(Long orderId, Integer payMethod, String payPwd) {
        JSONObject params = new JSONObject();
        try {
            params.put("orderId", orderId);
            // A null payPwd leaves the key out. The orderId and payMethod keys are still written.
            params.put("payMethod", payMethod);
            params.put("payPwd", payPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 电器评价
     *
     * @param orderId:         订单ID
     * @param evaluateScore:   评价分数
     * @param evaluateContent: 评价内容
     * @param evaluateImg:     评价图片
     * @return {"orderId":1, "evaluateScore": 5, "evaluateContent": "content", "evaluateImg": "img"}
     */
    public static JSONObject evaluateParams(Long orderId, Integer evaluateScore, String evaluateContent, String evaluateImg) {
        JSONObject params = new JSONObject();
        try {
            params.put("orderId", orderId);
            params.put("evaluateScore", evaluateScore);
            params.put("evaluateContent", evaluateContent);
            params.put("evaluateImg", evaluateImg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 设备续费
     *
     * @param userDeviceId: 用户设备ID
     * @param optionsId:    费用套餐ID
     * @param payMethod:    支付方式 0微信 1支付宝 2余额
     * @param payPwd:       支付密码
     * @return {"userDeviceId":1, "optionsId": 10, "payMethod": 12, "payPwd": 12}
     */
    public static JSONObject devicePayParams(Long userDeviceId, Long optionsId, Integer payMethod, String payPwd) {
        JSONObject params = new JSONObject();
        try {
            params.put("userDeviceId", userDeviceId);
            params.put("optionsId", optionsId);
            params.put("payMethod", payMethod);
            params.put("payPwd", payPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 商品评价
     *
     * @param productId:       商品ID
     * @param orderId:         订单ID
     * @param evaluateScore:   评价分数
     * @param evaluateContent: 评价内容
     * @param evaluateImg;     评价图片
     * @return {"productId":1, "orderId": 10, "evaluateScore": 12, "evaluateContent": 12,"evaluateImg":12}
     */
    public static JSONObject productEvaluateParams(Long productId, Long orderId, Integer evaluateScore, String evaluateContent, String evaluateImg) {
        JSONObject params = new JSONObject();
        try {
            params.put("productId", productId);
            params.put("orderId", orderId);
            params.put("evaluateScore", evaluateScore);
            params.put("evaluateContent", evaluateContent);
            params.put("evaluateImg", evaluateImg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 商品地址
     *
     * @param addressId:  地址ID
     * @param productJson 商品问讯
     * @return {"addressId":1, "productJson": [{"productId":1, "formatId": 10},{"productId":1, "formatId": 10}]}
     */
    public static JSONObject addressProductParams(Long addressId, String productJson) {
        JSONObject params = new JSONObject();
        try {
            params.put("addressId", addressId);
            // productJson is a String, so a list like the one in the example is sent as one quoted
            // string, not as a JSON array.
            params.put("productJson", productJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 安装订单
     *
     * @param orderId:        订单ID
     * @param imei:           IMEI
     * @param groupId:        套餐ID
     * @param phone          手机号码
     * @param contactName:    联系人
     * @param installProvince 安装省
     * @param installCity     安装市
     * @param installCounty   安装县
     * @param installAddress  安装地址
     * @return {"orderId":myOrderId, "imei": 10, "groupId":groupId, "phone":phone,"contactName":contactName,"installProvince":installProvince, "installCity":installCity, "installCounty":installCounty, "installAddress":installAddress}
     */
    public static JSONObject installOrderParams(Long orderId, String imei, Long groupId, String phone, String contactName, Long installProvince, Long installCity, Long installCounty, String installAddress) {
        JSONObject params = new JSONObject();
        try {
            params.put("orderId", orderId);
            params.put("imei", imei);
            params.put("groupId", groupId);
            params.put("phone", phone);
            params.put("contactName", contactName);
            params.put("installProvince", installProvince);
            params.put("installCity", installCity);
            params.put("installCounty", installCounty);
            params.put("installAddress", installAddress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 更新地址
     *
     * @param addressId:       地址ID
     * @param consigneeName:   收货人
     * @param consigneePhone   收货人电话
     * @param addressProvince: 省编码
     * @param addressCity      市编码
     * @param addressCounty    区县编码
     * @param address          详细地址
     * @param defaultAddress   是否默认地址  0 默认 1非默认
     * @return {"addressId":1, "consigneeName": 10, "consigneePhone":10, "addressProvince":10, "addressCity":10, "addressCounty":10, "address":10, "defaultAddress":10}
     */
    public static JSONObject addressParams(Long addressId, String consigneeName, String consigneePhone, Long addressProvince, Long addressCity, Long addressCounty, String address, Integer defaultAddress) {
        JSONObject params = new JSONObject();
        try {
            params.put("addressId", addressId);
            params.put("consigneeName", consigneeName);
            params.put("consigneePhone", consigneePhone);
            params.put("addressProvince", addressProvince);
            params.put("addressCity", addressCity);
            params.put("addressCounty", addressCounty);
            params.put("address", address);
            params.put("defaultAddress", defaultAddress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 账户转账
     *
     * @param userId:        用户ID
     * @param phone:         电话
     * @param money:         金额
     * @param payPassword    密码
     * @return {"userId":userId, "phone": phone, "money":money, "payPassword":payPassword}
     */
    public static JSONObject walletTransferParams(Long userId, String phone, String money, String payPassword) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("phone", phone);
            // money is a String, so it is sent quoted, exactly as given, with no number check or
            // rounding.
            params.put("money", money);
            params.put("payPassword", payPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 用户签名
     *
     * @param timestamp: 时间戳
     * @param params:    待签名的参数
     * @param token:     用户令牌
     * @return {"platform":"androiddevice", "timestamp": timestamp, "User-Token":token, "sign":SignUtil.signParams(params)}
     */
    public static JSONObject signParams(Long timestamp, JSONObject params, String token) {
        // This adds keys to the caller's own object and returns that same object. No copy is made,
        // so the passed params keep these four keys afterwards. A null params throws
        // NullPointerException, which the JSONException catch does not handle.
        try {
            params.put("platform", "androiddevice");
            params.put("timestamp", timestamp);
            // A null token leaves User-Token out, and a null timestamp leaves timestamp out. Each
            // key is then also missing from what signParams receives.
            params.put("User-Token", token);
            // sign is put last, so platform, timestamp and User-Token are already in the object
            // handed to SignUtil.signParams. Putting sign earlier would hand it an object without
            // them.
            params.put("sign", SignUtil.signParams(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 反馈信息
     *
     * @param msg: 反馈内容
     * @return {"msg":msg}
     */
    public static JSONObject msgParams(String msg) {
        JSONObject params = new JSONObject();
        try {
            params.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 第三方绑定
     *
     * @param authCode: 认证码
     * @param bindType: 绑定类型
     * @return {"authCode":authCode, "bindType": bindType}
     */
    public static JSONObject authParams(String authCode, Integer bindType) {
        JSONObject params = new JSONObject();
        try {
            params.put("authCode", authCode);
            params.put("bindType", bindType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 提现
     *
     * @param money:              提现金额
     * @param method:             提现方式
     * @param userBankId:         绑定银行账号ID
     * @param thirdPartyAccount:  第三方账号  微信支付宝帐号
     * @param payPwd:             支付密码
     * @return {"money":money, "method": method, "userBankId":0, "thirdPartyAccount":0, "payPwd":0}
     */
    public static JSONObject withdrawParams(String money, Integer method, Long userBankId, String thirdPartyAccount, String payPwd) {
        JSONObject params = new JSONObject();
        try {
            // money is a String and is sent quoted. A null userBankId or thirdPartyAccount is left
            // out of the body.
            params.put("money", money);
            params.put("method", method);
            params.put("userBankId", userBankId);
            params.put("thirdPartyAccount", thirdPartyAccount);
            params.put("payPwd", payPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 金钱变动
     *
     * @param money: 金额
     * @param op:    0增加 1减少
     * @param payPwd 支付密码
     * @return {"money":money, "op":op, "payPwd":payPwd}
     */
    public static JSONObject moneyOpParams(String money, Integer op, String payPwd) {
        JSONObject params = new JSONObject();
        try {
            params.put("money", money);
            params.put("op", op);
            params.put("payPwd", payPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 获取订单
     *
     * @param imei:    imei
     * @param orderId: 订单ID
     * @return {"imei":imei, "orderId":orderId}
     */
    public static JSONObject imeiOrderParams(String imei, Long orderId) {
        JSONObject params = new JSONObject();
        try {
            params.put("imei", imei);
            params.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 获取短信
     *
     * @param phone:        手机号
     * @param templateCode: 短信模版
     * @return {"phone":phone, "templateCode":templateCode}
     */
    public static JSONObject smsParams(String phone, String templateCode) {
        JSONObject params = new JSONObject();
        try {
            params.put("phone", phone);
            params.put("templateCode", templateCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 绑定账号
     *
     * @param phone:        手机号码
     * @param smsCode:      短信秘钥
     * @param sourceUserId: 来源用户ID
     * @param bindType:     绑定类型
     * @param uniqueId:     唯一ID
     * @param nickName:     昵称
     * @param avatar;       头像
     * @param openId        公众号ID
     * @return {"phone":phone, "smsCode":smsCode, "sourceUserId":sourceUserId, "bindType":bindType,"uniqueId":uniqueId,"nickName":nickName,"avatar":avatar,"openId":openId}
     */
    public static JSONObject bindParams(String phone, String smsCode, Integer sourceUserId, Integer bindType, String uniqueId, String nickName, String avatar, String openId) {
        JSONObject params = new JSONObject();
        try {
            params.put("phone", phone);
            params.put("smsCode", smsCode);
            // sourceUserId is an Integer here, unlike the Long in userInfoParams.
            params.put("sourceUserId", sourceUserId);
            params.put("bindType", bindType);
            params.put("uniqueId", uniqueId);
            params.put("nickName", nickName);
            params.put("avatar", avatar);
            params.put("openId", openId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 短信验证
     *
     * @param phone:        手机号码
     * @param templateCode: 短信模版
     * @param smsCode:      短信秘钥
     * @return {"phone":phone, "templateCode":templateCode, "smsCode":smsCode}
     */
    public static JSONObject smsVerifyParams(String phone, String templateCode, String smsCode) {
        JSONObject params = new JSONObject();
        try {
            params.put("phone", phone);
            params.put("templateCode", templateCode);
            params.put("smsCode", smsCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 支付
     *
     * @param userId:     用户ID
     * @param payMethod:  支付方式
     * @param payBiz:     支付业务
     * @param payPwd:     支付密码
     * @param payPrice:   支付金额
     * @return {"userId":userId, "payMethod":payMethod, "payBiz":payBiz, "payPwd":payPwd, "payPrice":payPrice}
     */
    public static JSONObject payParams(String userId, String payMethod, String payBiz, String payPwd, String payPrice) {
        // Gives the same body as payRequestParams. All five values are Strings, so payMethod and
        // payPrice are sent quoted.
        return payRequestParams(userId, payMethod, payBiz, payPwd, payPrice);
    }


    /**
     * 从设备中根据滤芯组类型获取滤芯组
     *
     * @param userDeviceIds: 用户设备ID
     * @return {"userDeviceIds":list}
     */
    public static JSONObject userDeviceIdsParams(List<Long> userDeviceIds) {
        JSONObject params = new JSONObject();
        try {
            // A null list leaves the object empty.
            params.put("userDeviceIds", userDeviceIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 根据订单类型 分页返回所有设备
     *
     * @param reserveOrdersType: 订单类型， 1：预约、2：预购
     * @return {"reserveOrdersType":reserveOrdersType}
     */
    public static JSONObject reserveTypeParams(Integer reserveOrdersType) {
        JSONObject params = new JSONObject();
        try {
            params.put("reserveOrdersType", reserveOrdersType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 分页参数
     *
     * @param pageNo:   页码
     * @param pageSize: 页面容量
     * @return {"pageNo": pageNo, "pageSize": pageSize}
     */
    public static JSONObject pageParams2(Integer pageNo, Integer pageSize) {
        JSONObject params = new JSONObject();
        try {
            // Gives the same body as pageParams and pageParams3.
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 根据机器ID 获取型号ID
     *
     * @param modelId: 机器ID
     * @return {"modelId": modelId}
     */
    public static JSONObject modelIdParams(Long modelId) {
        JSONObject params = new JSONObject();
        try {
            // Gives the same body as modelIdParams2.
            params.put("modelId", modelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 更换滤芯组
     *
     * @param formatId: 格式ID
     * @param changeNum: 变换数量
     * @return {"formatId":formatId, "changeNum":changeNum}
     */
    public static JSONObject formatChangeParams(Long formatId, Integer changeNum) {
        JSONObject params = new JSONObject();
        try {
            params.put("formatId", formatId);
            params.put("changeNum", changeNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 作废订单
     *
     * @param orderId: 订单ID
     * @param payPassword: 支付密码
     * @return {"orderId":orderId, "payPassword":payPassword}
     */
    public static JSONObject orderPasswordParams(Long orderId, String payPassword) {
        JSONObject params = new JSONObject();
        try {
            params.put("orderId", orderId);
            params.put("payPassword", payPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 格式ID
     *
     * @param formatIds: 格式ID
     * @return {"formatIds":formatIds}
     */
    public static JSONObject formatIdsParams(String formatIds) {
        JSONObject params = new JSONObject();
        try {
            // formatIds is sent as one string value, not as an array.
            params.put("formatIds", formatIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 解绑
     *
     * @param uniqueId: 手机唯一ID
     * @param bindType: 0微信 1支付宝
     * @return {"uniqueId":uniqueId, "bindType":bindType}
     */
    public static JSONObject uniqueBindParams(String uniqueId, Integer bindType) {
        JSONObject params = new JSONObject();
        try {
            params.put("uniqueId", uniqueId);
            params.put("bindType", bindType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 支付
     *
     * @param userId:     用户ID
     * @param payMethod:  支付方式
     * @param payBiz:     支付业务
     * @param payPwd:     支付密码
     * @param payPrice:   支付金额
     * @return {"userId":userId, "payMethod":payMethod, "payBiz":payBiz, "payPwd":payPwd, "payPrice":payPrice}
     */
    public static JSONObject payRequestParams(String userId, String payMethod, String payBiz, String payPwd, String payPrice) {
        // Every value is a String, so no put here can throw. The result holds every key whose
        // value is non-null.
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("payMethod", payMethod);
            params.put("payBiz", payBiz);
            params.put("payPwd", payPwd);
            params.put("payPrice", payPrice);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 类型信息
     *
     * @param type: 类型
     * @return {"type": type}
     */
    public static JSONObject typeParams(Integer type) {
        JSONObject params = new JSONObject();
        try {
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 分页参数
     *
     * @param pageNo:   页码
     * @param pageSize: 页面容量
     * @return {"pageNo": pageNo, "pageSize": pageSize}
     */
    public static JSONObject pageParams3(Integer pageNo, Integer pageSize) {
        JSONObject params = new JSONObject();
        try {
            params.put("pageNo", pageNo);
            // Gives the same body as pageParams and pageParams2.
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 订单信息
     *
     * @param orderId: 订单ID
     * @return {"orderId": orderId}
     */
    public static JSONObject orderIdParams(Long orderId) {
        JSONObject params = new JSONObject();
        try {
            // Gives the same body as orderIdParams2 through orderIdParams6. A null orderId gives
            // {}.
            params.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 获取设备详细信息
     *
     * @param userDeviceId: 用户设备ID
     * @param imei: IMEI
     * @return {"userDeviceId": userDeviceId, "imei": imei}
     */
    public static JSONObject deviceImeiParams(Long userDeviceId, String imei) {
        JSONObject params = new JSONObject();
        try {
            params.put("userDeviceId", userDeviceId);
            params.put("imei", imei);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 获取滤芯
     *
     * @param productJson: 配置
     * @return {"productJson": productJson}
     */
    public static JSONObject productJsonParams(String productJson) {
        JSONObject params = new JSONObject();
        try {
            params.put("productJson", productJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 消息状态
     *
     * @param messageIds: 消息ID,多个之间用逗号隔开
     * @param status 状态为 1.已读
     * @return {"messageIds": messageIds, "status": 1}
     */
    public static JSONObject messageStatusParams(String messageIds,Integer status) {
        JSONObject params = new JSONObject();
        try {
            // messageIds is a single comma-separated string, for example "3,7,9", not a JSON
            // array.
            params.put("messageIds", messageIds);
            params.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 数量限制
     *
     * @param limit: 数量限制
     * @return {"limit": 10}
     */
    public static JSONObject limitParams(Integer limit) {
        JSONObject params = new JSONObject();
        try {
            params.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 订单信息
     *
     * @param orderId: 订单ID
     * @return {"orderId": orderId}
     */
    public static JSONObject orderIdParams2(Long orderId) {
        JSONObject params = new JSONObject();
        try {
            params.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 设备指令
     *
     * @param userDeviceId: 用户设备ID
     * @param command: 指令
     * @return {"userDeviceId": userDeviceId, "command": command}
     */
    public static JSONObject deviceCommandParams(Long userDeviceId, String command) {
        JSONObject params = new JSONObject();
        try {
            params.put("userDeviceId", userDeviceId);
            params.put("command", command);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 常量ID
     *
     * @param constantId: 常量ID
     * @return {"constantId": constantId}
     */
    public static JSONObject constantIdParams(Integer constantId) {
        JSONObject params = new JSONObject();
        try {
            params.put("constantId", constantId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 订单信息
     *
     * @param orderId: 订单ID
     * @return {"orderId": orderId}
     */
    public static JSONObject orderIdParams3(Long orderId) {
        JSONObject params = new JSONObject();
        try {
            params.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 商品信息
     *
     * @param productId: 商品Id编号
     * @return {"productId": productId}
     */
    public static JSONObject productIdParams(Long productId) {
        JSONObject params = new JSONObject();
        try {
            params.put("productId", productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 格式信息
     *
     * @param formatId: 格式ID
     * @return {"formatId": formatId}
     */
    public static JSONObject formatIdParams(Long formatId) {
        JSONObject params = new JSONObject();
        try {
            params.put("formatId", formatId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 默认地址
     *
     * @param addressId: 地址ID
     * @return {"addressId": addressId}
     */
    public static JSONObject addressIdParams(Long addressId) {
        JSONObject params = new JSONObject();
        try {
            params.put("addressId", addressId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 用户地址
     *
     * @param orderId: 订单ID
     * @return {"orderId": orderId}
     */
    public static JSONObject orderIdParams4(Long orderId) {
        JSONObject params = new JSONObject();
        try {
            params.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 绑定解绑
     *
     * @param orderId: 订单ID
     * @return {"orderId": orderId}
     */
    public static JSONObject orderIdParams5(Long orderId) {
        JSONObject params = new JSONObject();
        try {
            params.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 滤芯列表
     *
     * @param orderId: 订单ID
     * @return {"orderId": orderId}
     */
    public static JSONObject orderIdParams6(Long orderId) {
        JSONObject params = new JSONObject();
        try {
            params.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 商品地址
     *
     * @param installCounty: 县代码
     * @return {"installCounty": installCounty}
     */
    public static JSONObject installCountyParams(Long installCounty) {
        JSONObject params = new JSONObject();
        try {
            params.put("installCounty", installCounty);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 机器型号
     *
     * @param modelId: 机器ID
     * @return {"modelId": modelId}
     */
    public static JSONObject modelIdParams2(Long modelId) {
        JSONObject params = new JSONObject();
        try {
            params.put("modelId", modelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
