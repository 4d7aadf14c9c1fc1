package com.draretia.house;

import com.draretia.house.bean.BankCardBean;
import com.draretia.house.bean.BaseResult;
import com.draretia.house.bean.TotalBean;
import com.draretia.house.bean.ServiceReportSettingBean;
import com.draretia.house.bean.CityIndexBean;
import com.draretia.house.bean.CommissionBalanceBean;
import com.draretia.house.bean.CommissionRecordBean;
import com.draretia.house.bean.CommissionWithdrawBean;
import com.draretia.house.bean.CommissionSettingBean;
import com.draretia.house.bean.ContactBean;
import com.draretia.house.bean.ContractManageBean;
import com.draretia.house.bean.CustomerBean;
import com.draretia.house.bean.CustomerContactBean;
import com.draretia.house.bean.CustomerCountBean;
import com.draretia.house.bean.FollowRecordBean;
import com.draretia.house.bean.HouseBean;
import com.draretia.house.bean.MyAgentBean;
import com.draretia.house.bean.MyStoreBean;
import com.draretia.house.bean.ReportFollowBean;
import com.draretia.house.bean.SystemNoticeBean;
import com.draretia.house.bean.UserBean;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;
import rx.Observable;

/**
 * 用户、佣金、客户 (ERP)、门店、合同等接口 (App.getInstance().getApiService()).
 * 表单字段名与 Java 参数名一致, 路径为 api/方法名; 分页从 1 开始, 每页 10 条.
 */
public interface ApiService {

    /* ---------------- 注册 / 找回密码 ---------------- */

    /** 发送短信验证码, type "1" 为注册 */
    @FormUrlEncoded
    @POST("api/sendMessage")
    Observable<BaseResult<Object>> sendMessage(@Field("type") String type, @Field("phone") String phone);

    /** 注册 */
    @FormUrlEncoded
    @POST("api/register")
    Observable<BaseResult<Object>> register(@Field("code") String code, @Field("name") String name,
                                            @Field("password") String password, @Field("passwordAgain") String passwordAgain,
                                            @Field("recommend") String recommend, @Field("phone") String phone);

    /** 发送找回密码验证码, type "1" */
    @FormUrlEncoded
    @POST("api/verifyResetCode")
    Observable<BaseResult<Object>> verifyResetCode(@Field("phone") String phone, @Field("type") String type);

    /** 重置密码 */
    @FormUrlEncoded
    @POST("api/resetPassword")
    Observable<BaseResult<Object>> resetPassword(@Field("phone") String phone, @Field("code") String code,
                                                 @Field("password") String password, @Field("passwordAgain") String passwordAgain);

    /** 解绑微信: type "1" 只发送验证码, 否则解绑并返回用户 */
    @FormUrlEncoded
    @POST("api/unbindWeChat")
    Observable<BaseResult<List<UserBean>>> unbindWeChat(@Field("code") String code, @Field("password") String password,
                                                        @Field("userId") String userId, @Field("type") String type);

    /* ---------------- 楼盘 ---------------- */

    /** 城市列表: [0] 热门城市, [1] 全部城市 */
    @POST("api/getCityList")
    Observable<BaseResult<List<CityIndexBean>>> getCityList();

    /** 搜索楼盘 */
    @FormUrlEncoded
    @POST("api/searchHouse")
    Observable<BaseResult<List<HouseBean>>> searchHouse(@Field("page") String page, @Field("keyword") String keyword,
                                                        @Field("cityCode") String cityCode);

    /** 我发布的楼盘 */
    @FormUrlEncoded
    @POST("api/getHouseList")
    Observable<BaseResult<List<HouseBean>>> getHouseList(@Field("page") int page, @Field("userId") String userId);

    /** 保存楼盘图片 (json 为图片列表) */
    @FormUrlEncoded
    @POST("api/saveHouseImages")
    Observable<BaseResult<Object>> saveHouseImages(@Field("json") String json);

    /** 上传图片, 文件 part 名为 post, data 为图片地址 */
    @Multipart
    @POST("api/uploadImage")
    Observable<BaseResult<String>> uploadImage(@Part MultipartBody.Part post);

    /** 上传多张图片, data 为图片地址列表 */
    @Multipart
    @POST("api/uploadFiles")
    Observable<BaseResult<List<String>>> uploadFiles(@Query("agentId") String agentId, @Part List<MultipartBody.Part> post);

    /** 视频播放数 +1 */
    @FormUrlEncoded
    @POST("api/addPlayCount")
    Observable<BaseResult<Object>> addPlayCount(@Field("url") String url);

    /** 驻场联系人 */
    @POST("api/getContacts")
    Observable<BaseResult<List<ContactBean>>> getContacts();

    /* ---------------- 高德 Web 服务 ---------------- */

    /** 高德行政区查询 (完整 URL 由 UrlBuilder 生成) */
    @GET
    Observable<String> getDistrict(@Url String url);

    /** 任意 URL (高德地理编码, URL 由 AppConfig 生成) */
    @GET
    Observable<String> requestUrl(@Url String url);

    /** 高德逆地理编码 */
    @GET("v3/geocode/regeo")
    Observable<String> regeocode(@Query("key") String key, @Query("location") String location);

    /* ---------------- 我的 / 公告 ---------------- */

    /** 系统公告 */
    @FormUrlEncoded
    @POST("api/getSystemNotices")
    Observable<BaseResult<List<SystemNoticeBean>>> getSystemNotices(@Field("page") int page);

    /* ---------------- 佣金 / 提现 ---------------- */

    /** 佣金余额 */
    @FormUrlEncoded
    @POST("api/getCommissionBalance")
    Observable<BaseResult<CommissionBalanceBean>> getCommissionBalance(@Field("userId") String userId);

    /** 佣金记录 */
    @FormUrlEncoded
    @POST("api/getCommissionRecords")
    Observable<BaseResult<List<CommissionRecordBean>>> getCommissionRecords(@Field("userId") String userId, @Field("page") int page);

    /** 申请提现 */
    @FormUrlEncoded
    @POST("api/applyWithdraw")
    Observable<BaseResult<Object>> applyWithdraw(@Field("userId") String userId, @Field("accountId") String accountId,
                                                 @Field("money") String money);

    /** 已绑定的提现账户, type "1" 微信 "2" 银行卡 */
    @FormUrlEncoded
    @POST("api/getBoundAccounts")
    Observable<BaseResult<List<BankCardBean>>> getBoundAccounts(@Field("userId") String userId, @Field("type") String type);

    /** 绑定提现账户, type "1" 微信 "2" 银行卡 "3" 支付宝 (银行卡带 bankName) */
    @FormUrlEncoded
    @POST("api/bindAccount")
    Observable<BaseResult<Object>> bindAccount(@Field("userId") String userId, @Field("type") String type,
                                               @Field("realname") String realname, @Field("accountNum") String accountNum,
                                               @Field("bankName") String bankName);

    /** 提现记录 */
    @FormUrlEncoded
    @POST("api/getWithdrawRecords")
    Observable<BaseResult<List<CommissionWithdrawBean>>> getWithdrawRecords(@Field("userId") String userId, @Field("page") int page);

    /* ---------------- 客户 (ERP) ---------------- */

    /** 新客户录入编码 */
    @POST("api/getCustomerCode")
    Observable<BaseResult<String>> getCustomerCode();

    /** 新增客户 */
    @FormUrlEncoded
    @POST("api/addCustomer")
    Observable<BaseResult<Object>> addCustomer(@Field("name") String name, @Field("area") String area,
                                               @Field("level") String level, @Field("source") String source,
                                               @Field("expectPrice") String expectPrice, @Field("weChat") String weChat,
                                               @Field("remark") String remark, @Field("myMobile") String myMobile,
                                               @Field("customerMobile") String customerMobile, @Field("sex") String sex,
                                               @Field("customerCode") String customerCode);

    /** 各级别客户数量 */
    @FormUrlEncoded
    @POST("api/getCustomerCounts")
    Observable<BaseResult<List<CustomerCountBean>>> getCustomerCounts(@Field("userId") String userId);

    /** 某级别客户 */
    @FormUrlEncoded
    @POST("api/getCustomers")
    Observable<BaseResult<List<CustomerBean>>> getCustomers(@Field("userId") String userId, @Field("khjb") String khjb);

    /** 修改客户 */
    @FormUrlEncoded
    @POST("api/updateCustomer")
    Observable<BaseResult<CustomerBean>> updateCustomer(@Field("id") String id, @Field("name") String name,
                                                        @Field("sex") String sex, @Field("area") String area,
                                                        @Field("level") String level, @Field("source") String source,
                                                        @Field("price") String price, @Field("remark") String remark);

    /** 客户联系人 */
    @FormUrlEncoded
    @POST("api/getCustomerContacts")
    Observable<BaseResult<List<CustomerContactBean>>> getContacts(@Field("userId") String userId, @Field("customerId") String customerId);

    /** 新增客户联系人 */
    @FormUrlEncoded
    @POST("api/addContact")
    Observable<BaseResult<List<CustomerContactBean>>> addContact(@Field("userId") String userId, @Field("customerId") String customerId,
                                                                 @Field("name") String name, @Field("sex") String sex,
                                                                 @Field("tel") String tel, @Field("weChat") String weChat,
                                                                 @Field("identity") String identity,
                                                                 @Field("decisionMaker") String decisionMaker);

    /** 修改客户联系人 */
    @FormUrlEncoded
    @POST("api/updateContact")
    Observable<BaseResult<List<CustomerContactBean>>> updateContact(@Field("userId") String userId, @Field("customerId") String customerId,
                                                                    @Field("contactId") String contactId, @Field("name") String name,
                                                                    @Field("sex") String sex, @Field("tel") String tel,
                                                                    @Field("weChat") String weChat, @Field("identity") String identity,
                                                                    @Field("decisionMaker") String decisionMaker);

    /** 客户跟进记录 */
    @FormUrlEncoded
    @POST("api/getFollowRecords")
    Observable<BaseResult<List<FollowRecordBean>>> getFollowRecords(@Field("customerId") String customerId, @Field("page") int page);

    /** 新增跟进记录, nextFollowDate 为 "yyyy-MM-dd HH:mm" */
    @FormUrlEncoded
    @POST("api/addFollowRecord")
    Observable<BaseResult<Object>> addFollowRecord(@Field("inputCode") String inputCode, @Field("uploaderMobile") String uploaderMobile,
                                                   @Field("followType") String followType, @Field("content") String content,
                                                   @Field("nextFollowDate") String nextFollowDate);

    /* ---------------- 服务: 佣金设置 / 经纪人 / 门店 ---------------- */

    /** 佣金设置 */
    @FormUrlEncoded
    @POST("api/getCommissionSettings")
    Observable<BaseResult<List<CommissionSettingBean>>> getCommissionSettings(@Field("userId") String userId);

    /** 保存佣金设置, 两者均以逗号分隔 */
    @FormUrlEncoded
    @POST("api/saveCommissionSettings")
    Observable<BaseResult<Object>> saveCommissionSettings(@Field("userId") String userId, @Field("percents") String percents,
                                                          @Field("types") String types);

    /** 我的经纪人 */
    @FormUrlEncoded
    @POST("api/getMyAgents")
    Observable<BaseResult<List<MyAgentBean>>> getMyAgents(@Field("userId") String userId);

    /** 我的门店 */
    @FormUrlEncoded
    @POST("api/getMyStores")
    Observable<BaseResult<List<MyStoreBean>>> getMyStores(@Field("userId") String userId);

    /** 上传门店 */
    @FormUrlEncoded
    @POST("api/uploadStore")
    Observable<BaseResult<Object>> uploadStore(@Field("storeName") String storeName, @Field("storeAddress") String storeAddress,
                                               @Field("timeEnd") String timeEnd, @Field("timeStart") String timeStart,
                                               @Field("userTel") String userTel, @Field("storeCity") String storeCity,
                                               @Field("storeArea") String storeArea, @Field("storeOther") String storeOther,
                                               @Field("storeCompany") String storeCompany, @Field("userName") String userName,
                                               @Field("userId") String userId);

    /* ---------------- 服务: 报备 ---------------- */

    /** 渠道报备列表 (按状态 stateId 1-6 与关键字, 分页) */
    @FormUrlEncoded
    @POST("api/getReportSettings")
    Observable<BaseResult<List<ServiceReportSettingBean>>> getReportSettings(@Field("userId") String userId, @Field("stateId") int stateId,
                                                                           @Field("keyword") String keyword, @Field("page") int page);

    /** 渠道报备数量 (按状态 stateId 1-6 与关键字) */
    @FormUrlEncoded
    @POST("api/getReportTotal")
    Observable<BaseResult<TotalBean>> getReportTotal(@Field("userId") String userId, @Field("stateId") int stateId,
                                                     @Field("keyword") String keyword);

    /** 修改报备状态, data 为提示文字 */
    @FormUrlEncoded
    @POST("api/updateReportState")
    Observable<BaseResult<String>> updateReportState(@Field("id") String id, @Field("stateId") int stateId,
                                                     @Field("remark") String remark);

    /** 修改报备客户资料 */
    @FormUrlEncoded
    @POST("api/editCustomerInfo")
    Observable<BaseResult<Object>> editCustomerInfo(@Field("id") String id, @Field("age") String age,
                                                    @Field("area") String area, @Field("purpose") String purpose,
                                                    @Field("work") String work, @Field("demand_area") String demand_area,
                                                    @Field("search_focus") String search_focus,
                                                    @Field("limit_credit") String limit_credit,
                                                    @Field("limit_buy") String limit_buy, @Field("resistant") String resistant,
                                                    @Field("family") String family, @Field("pay_type") String pay_type);

    /** 报备跟进记录 */
    @FormUrlEncoded
    @POST("api/getFollowList")
    Observable<BaseResult<List<ReportFollowBean>>> getFollowList(@Field("reportId") String reportId, @Field("page") int page);

    /* ---------------- 服务: 合同 ---------------- */

    /** 合同列表 */
    @FormUrlEncoded
    @POST("api/getContracts")
    Observable<BaseResult<List<ContractManageBean>>> getContracts(@Field("agentId") String agentId, @Field("houseId") String houseId);

    /** 保存合同图片 (json 为图片地址列表) */
    @FormUrlEncoded
    @POST("api/saveContracts")
    Observable<BaseResult<Object>> saveContracts(@Field("agentId") String agentId, @Field("json") String json);
}
