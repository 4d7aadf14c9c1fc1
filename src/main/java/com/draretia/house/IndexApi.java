package com.draretia.house;

import com.draretia.house.bean.AboutMePeopleBean;
import com.draretia.house.bean.AboutUsBean;
import com.draretia.house.bean.AgentHomeBean;
import com.draretia.house.bean.AuthInfoBean;
import com.draretia.house.bean.BannerBean;
import com.draretia.house.bean.BaseResult;
import com.draretia.house.bean.BranchOfficeBean;
import com.draretia.house.bean.CollectionHouseStyleBean;
import com.draretia.house.bean.CustomerManagerBean;
import com.draretia.house.bean.EventUpdateBean;
import com.draretia.house.bean.HouseAndAgentResultBean;
import com.draretia.house.bean.HouseBean;
import com.draretia.house.bean.HouseDetailBean;
import com.draretia.house.bean.HouseExpertBean;
import com.draretia.house.bean.HouseMomentsBean;
import com.draretia.house.bean.ImageBean;
import com.draretia.house.bean.KnowBean;
import com.draretia.house.bean.KnowContentBean;
import com.draretia.house.bean.MapCityBean;
import com.draretia.house.bean.MapHouseBean;
import com.draretia.house.bean.MyRecommendBean;
import com.draretia.house.bean.ReportHouseBean;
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
 * 首页、楼盘、账号等接口 (Dagger 提供的单例, 也由 App.getInstance().getApi() 取得).
 * 表单字段名与 Java 参数名一致, 路径为 api/方法名; 分页从 1 开始, 每页 10 条.
 */
public interface IndexApi {

    /* ---------------- 启动页 / 首页 ---------------- */

    /** 启动页图片 */
    @POST("api/getStartPics")
    Observable<BaseResult<List<ImageBean>>> getStartPics();

    /** 首页轮播图 */
    @POST("api/getIndexBanners")
    Observable<BaseResult<List<BannerBean>>> getIndexBanners();

    /** 首页头部: 资讯、经纪人、广告图 (按城市) */
    @FormUrlEncoded
    @POST("api/getIndexInfo")
    Observable<BaseResult<HouseAndAgentResultBean>> getIndexInfo(@Field("city") String city);

    /** 首页买房须知分类 (大类 + 小类) */
    @POST("api/getKnowCategories")
    Observable<BaseResult<List<KnowBean>>> getKnowCategories();

    /** 首页楼盘列表 (按城市, 分页) */
    @FormUrlEncoded
    @POST("api/getIndexHouses")
    Observable<BaseResult<List<HouseBean>>> getIndexHouses(@Field("city") String city, @Field("page") int page);

    /** 检查更新 */
    @FormUrlEncoded
    @POST("api/checkUpdate")
    Observable<BaseResult<EventUpdateBean>> checkUpdate(@Field("version") String version);

    /* ---------------- 账号 ---------------- */

    /** 账号密码登录 */
    @FormUrlEncoded
    @POST("api/login")
    Observable<BaseResult<List<UserBean>>> login(@Field("phone") String phone, @Field("password") String password,
                                                 @Field("deviceId") String deviceId);

    /** 短信登录: type 为 "1" 时只发送验证码 */
    @FormUrlEncoded
    @POST("api/smsLogin")
    Observable<BaseResult<List<UserBean>>> smsLogin(@Field("phone") String phone, @Field("code") String code,
                                                    @Field("type") String type);

    /** 微信登录 */
    @FormUrlEncoded
    @POST("api/wxLogin")
    Observable<BaseResult<List<UserBean>>> wxLogin(@Field("openId") String openId, @Field("nickName") String nickName,
                                                   @Field("headImgUrl") String headImgUrl);

    /** 绑定手机: type 为 "1" 时只发送验证码 */
    @FormUrlEncoded
    @POST("api/bindPhone")
    Observable<BaseResult<Object>> bindPhone(@Field("phone") String phone, @Field("code") String code,
                                             @Field("userId") String userId, @Field("type") String type,
                                             @Field("recommend") String recommend);

    /* ---------------- 楼盘 ---------------- */

    /** 楼盘详情 */
    @FormUrlEncoded
    @POST("api/getNewHouseDetail")
    Observable<BaseResult<HouseDetailBean>> getNewHouseDetail(@Field("houseId") String houseId, @Field("userId") String userId);

    /** 是否已收藏楼盘, data "1" 为已收藏 */
    @FormUrlEncoded
    @POST("api/queryHouse")
    Observable<BaseResult<String>> queryHouse(@Field("userId") String userId, @Field("houseId") String houseId);

    /** 收藏/取消收藏楼盘, flag "1" 收藏 "0" 取消 */
    @FormUrlEncoded
    @POST("api/collectHouse")
    Observable<BaseResult<Object>> collectHouse(@Field("userId") String userId, @Field("houseId") String houseId,
                                                @Field("flag") String flag);

    /** 我的收藏楼盘 */
    @FormUrlEncoded
    @POST("api/getFavoriteHouses")
    Observable<BaseResult<List<HouseBean>>> getFavoriteHouses(@Field("userId") String userId, @Field("page") int page);

    /** 领取优惠券 */
    @FormUrlEncoded
    @POST("api/claimCoupon")
    Observable<BaseResult<Object>> claimCoupon(@Field("houseId") String houseId, @Field("name") String name,
                                               @Field("tel") String tel, @Field("couponId") String couponId,
                                               @Field("userId") String userId);

    /** 楼盘动态列表 (按楼盘 id) */
    @FormUrlEncoded
    @POST("api/getHouseMoments")
    Observable<BaseResult<List<HouseMomentsBean>>> getHouseMoments(@Field("houseId") String houseId);

    /** 联系置业顾问 */
    @FormUrlEncoded
    @POST("api/callAgent")
    Observable<BaseResult<List<HouseExpertBean>>> callAgent(@Field("userId") String userId, @Field("houseId") String houseId,
                                                            @Field("name") String name, @Field("tel") String tel);

    /** 收藏/取消收藏户型, status 1 收藏 0 取消 */
    @FormUrlEncoded
    @POST("api/setHouseCollectStatus")
    Observable<BaseResult<Object>> setHouseCollectStatus(@Field("userId") String userId, @Field("houseTypeId") String houseTypeId,
                                                         @Field("status") int status);

    /** 收藏的户型 */
    @FormUrlEncoded
    @POST("api/getCollectedHouseStyles")
    Observable<BaseResult<List<CollectionHouseStyleBean>>> getCollectedHouseStyles(@Field("userId") String userId,
                                                                                  @Field("page") int page);

    /** 浏览足迹 */
    @FormUrlEncoded
    @POST("api/getFootprints")
    Observable<BaseResult<List<HouseBean>>> getFootprints(@Field("userId") String userId, @Field("page") int page);

    /** 经纪人主页 */
    @FormUrlEncoded
    @POST("api/getAgentHome")
    Observable<BaseResult<AgentHomeBean>> getAgentHome(@Field("agentId") String agentId);

    /** 知识库内容 */
    @FormUrlEncoded
    @POST("api/getKnowContents")
    Observable<BaseResult<List<KnowContentBean>>> getKnowContents(@Field("kind") String kind, @Field("categoryId") String categoryId,
                                                                  @Field("page") int page);

    /** 报备可选楼盘 */
    @POST("api/getHouses")
    Observable<BaseResult<List<ReportHouseBean>>> getHouses();

    /** 报备客户; tels 为 "a|b|" */
    @FormUrlEncoded
    @POST("api/submitReport")
    Observable<BaseResult<Object>> submitReport(@Field("houseId") String houseId, @Field("dateTime") String dateTime,
                                                @Field("userId") String userId, @Field("type") String type,
                                                @Field("sex") String sex, @Field("idNo") String idNo,
                                                @Field("location") String location, @Field("peopleCount") String peopleCount,
                                                @Field("remarks") String remarks, @Field("name") String name,
                                                @Field("tels") String tels);

    /** 发布/编辑楼盘, id 为空时新建 */
    @FormUrlEncoded
    @POST("api/pushHouse")
    Observable<BaseResult<HouseDetailBean>> pushHouse(@Field("listmap") String listmap, @Field("areacode") String areacode,
                                                      @Field("usid") String usid, @Field("id") String id,
                                                      @Field("title") String title, @Field("kfs") String kfs,
                                                      @Field("flag") String flag, @Field("sell_address") String sell_address,
                                                      @Field("volume") String volume, @Field("greening") String greening,
                                                      @Field("property_cost") String property_cost, @Field("wygs") String wygs,
                                                      @Field("zhs") String zhs, @Field("fwlx") String fwlx,
                                                      @Field("zxqk") String zxqk, @Field("fcznx") String fcznx,
                                                      @Field("kpsj") String kpsj, @Field("jfsj") String jfsj,
                                                      @Field("tel") String tel, @Field("map") String map,
                                                      @Field("unit") String unit, @Field("price") String price,
                                                      @Field("ckcw") String ckcw, @Field("start") String start,
                                                      @Field("end") String end, @Field("zdmj") String zdmj,
                                                      @Field("jzmj") String jzmj, @Field("commissionJson") String commissionJson,
                                                      @Field("status") String status, @Field("lpmdapp") String lpmdapp,
                                                      @Field("flag_hot") String flag_hot, @Field("indexpic") String indexpic);

    /* ---------------- 地图找房 ---------------- */

    /** 城市下的区域及楼盘数 */
    @FormUrlEncoded
    @POST("api/getAreas")
    Observable<BaseResult<List<MapCityBean>>> getAreas(@Field("adcode") String adcode);

    /** 区域内的楼盘坐标 */
    @FormUrlEncoded
    @POST("api/getMapHouses")
    Observable<BaseResult<List<MapHouseBean>>> getMapHouses(@Field("adcode") String adcode);

    /** 高德行政区查询 (完整 URL 由 AppConfig 生成) */
    @GET
    Observable<String> searchDistrict(@Url String url);

    /** 高德逆地理编码 */
    @GET("v3/geocode/regeo")
    Observable<String> getRegeocode(@Query("key") String key, @Query("location") String location);

    /* ---------------- 客户 ---------------- */

    /** 客户管理列表 */
    @FormUrlEncoded
    @POST("api/getCustomerManagerList")
    Observable<BaseResult<List<CustomerManagerBean>>> getCustomerManagerList(@Field("type") String type,
                                                                           @Field("userId") String userId);

    /** 申诉: 修改报备状态 */
    @FormUrlEncoded
    @POST("api/editStatus")
    Observable<BaseResult<Object>> editStatus(@Field("id") String id, @Field("state") String state);

    /* ---------------- 我的 ---------------- */

    /** 我的页统计 */
    @FormUrlEncoded
    @POST("api/getAboutMeInfo")
    Observable<BaseResult<AboutMePeopleBean>> getAboutMeInfo(@Field("userId") String userId);

    /** 关于我们 */
    @POST("api/getAboutUs")
    Observable<BaseResult<AboutUsBean>> getAboutUs();

    /** 上传头像, 文件 part 名为 post */
    @Multipart
    @POST("api/uploadUserImage")
    Observable<BaseResult<String>> uploadUserImage(@Query("userId") String userId, @Part MultipartBody.Part post);

    /** 意见反馈 */
    @FormUrlEncoded
    @POST("api/submitFeedback")
    Observable<BaseResult<Object>> submitFeedback(@Field("userId") String userId, @Field("content") String content);

    /** 我推荐的人 */
    @FormUrlEncoded
    @POST("api/getReferees")
    Observable<BaseResult<MyRecommendBean>> getReferees(@Field("userId") String userId);

    /** 二维码海报背景, type 1 注册 2 楼盘 3 节日 */
    @FormUrlEncoded
    @POST("api/getQrBackgrounds")
    Observable<BaseResult<List<ImageBean>>> getQrBackgrounds(@Field("type") String type);

    /** 绑定门店, msg 为门店区域 */
    @FormUrlEncoded
    @POST("api/bindCompany")
    Observable<BaseResult<Object>> bindCompany(@Field("userId") String userId, @Field("shopNo") String shopNo);

    /** 申请门店合作 */
    @FormUrlEncoded
    @POST("api/collectStores")
    Observable<BaseResult<Object>> collectStores(@Field("name") String name, @Field("tel") String tel,
                                                 @Field("shopName") String shopName, @Field("city") String city);

    /** 分公司列表 */
    @POST("api/getBranchOffices")
    Observable<BaseResult<List<BranchOfficeBean>>> getBranchOffices();

    /** 绑定分公司 */
    @FormUrlEncoded
    @POST("api/bindBranchOffice")
    Observable<BaseResult<Object>> bindBranchOffice(@Field("userId") String userId, @Field("ssgsId") String ssgsId);

    /** 修改姓名或手机 (为空的不改) */
    @FormUrlEncoded
    @POST("api/editNameMobile")
    Observable<BaseResult<Object>> editNameMobile(@Field("userId") String userId, @Field("mobile") String mobile,
                                                  @Field("realname") String realname, @Field("extra") String extra);

    /** 认证信息 (未提交过时各项为空) */
    @FormUrlEncoded
    @POST("api/getAuthInfo")
    Observable<BaseResult<AuthInfoBean>> getAuthInfo(@Field("userId") String userId);

    /** 提交认证: 身份证号、银行卡号、开户名、地址, 身份证正反面照片地址 (uploadImage 所得) */
    @FormUrlEncoded
    @POST("api/submitAuthInfo")
    Observable<BaseResult<Object>> submitAuthInfo(@Field("userId") String userId, @Field("cardno") String cardno,
                                                  @Field("bank_card") String bank_card, @Field("account_name") String account_name,
                                                  @Field("address") String address, @Field("pic1") String pic1,
                                                  @Field("pic2") String pic2);

    /* ---------------- 服务 ---------------- */

    /** 商学院 */
    @FormUrlEncoded
    @POST("api/getBusinessSchoolList")
    Observable<BaseResult<List<SystemNoticeBean>>> getBusinessSchoolList(@Field("page") int page);

    /** 委托买房, sex "1" 男 "0" 女 */
    @FormUrlEncoded
    @POST("api/submitBuyHouse")
    Observable<BaseResult<Object>> submitBuyHouse(@Field("style") String style, @Field("name") String name,
                                                  @Field("sex") String sex, @Field("phone") String phone,
                                                  @Field("price") String price, @Field("address") String address,
                                                  @Field("type") String type);

    /** 委托卖房 */
    @FormUrlEncoded
    @POST("api/submitSellHouse")
    Observable<BaseResult<Object>> submitSellHouse(@Field("name") String name, @Field("area") String area,
                                                   @Field("areaHot") String areaHot, @Field("tel") String tel,
                                                   @Field("ownerName") String ownerName, @Field("advantage") String advantage,
                                                   @Field("address") String address, @Field("price") String price);
}
