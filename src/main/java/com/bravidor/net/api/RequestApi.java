package com.bravidor.net.api;

import com.bravidor.bean.AddPatentEntity;
import com.bravidor.bean.AddrByDeptEntity;
import com.bravidor.bean.AddrEntity;
import com.bravidor.bean.AgentDetailEntity;
import com.bravidor.bean.AgentListEntity;
import com.bravidor.bean.AliPayEntity;
import com.bravidor.bean.AliPayInfo;
import com.bravidor.bean.AttentionInfo;
import com.bravidor.bean.AttentionNewEntity;
import com.bravidor.bean.BalanceEntity;
import com.bravidor.bean.BalanceVerifyEntity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.BrandEntity;
import com.bravidor.bean.BusinessEntity;
import com.bravidor.bean.BuyUserHotEntity;
import com.bravidor.bean.CarEntity;
import com.bravidor.bean.CarOrderEntity;
import com.bravidor.bean.CardEntity;
import com.bravidor.bean.CaseNoEntity;
import com.bravidor.bean.CaseReferEntity;
import com.bravidor.bean.CityEntity;
import com.bravidor.bean.CodeEntity;
import com.bravidor.bean.CommodityEntity;
import com.bravidor.bean.CompanyMonitoringEntity;
import com.bravidor.bean.CopyDetailEntity;
import com.bravidor.bean.CopyRightCrEntity;
import com.bravidor.bean.CopyRightEntity;
import com.bravidor.bean.CopyRightWorksEntity;
import com.bravidor.bean.DeptByAddrEntity;
import com.bravidor.bean.DeptEntity;
import com.bravidor.bean.ErrandListInfo;
import com.bravidor.bean.ErrandOtherEntity;
import com.bravidor.bean.ErrandTypeEntity;
import com.bravidor.bean.ExpendRecordEntity;
import com.bravidor.bean.FaciDetailEntity;
import com.bravidor.bean.FlowEntity;
import com.bravidor.bean.FlowStatusEntity;
import com.bravidor.bean.HomeBusinessEntity;
import com.bravidor.bean.HotSearchEntity;
import com.bravidor.bean.LoginEntity;
import com.bravidor.bean.MineEvaluateEntity;
import com.bravidor.bean.MineFaciEntity;
import com.bravidor.bean.MonitoringCompanyEntity;
import com.bravidor.bean.MonitoringEntity;
import com.bravidor.bean.MyPatentEntity;
import com.bravidor.bean.NewApplyListEntity;
import com.bravidor.bean.NewsEntity;
import com.bravidor.bean.OrderBeanEntity;
import com.bravidor.bean.OrderErrandEntity;
import com.bravidor.bean.PatentAssessEntity;
import com.bravidor.bean.PayInfo;
import com.bravidor.bean.PayWxEntity;
import com.bravidor.bean.QueryPatentProgressEntity;
import com.bravidor.bean.QueryProgressEntity;
import com.bravidor.bean.ScoreBean;
import com.bravidor.bean.SearchAllResultEntity;
import com.bravidor.bean.SearchPatentEntity;
import com.bravidor.bean.ServicsEntity;
import com.bravidor.bean.Shuffling;
import com.bravidor.bean.SoldPayEntity;
import com.bravidor.bean.TbArticleEntity;
import com.bravidor.bean.TbArticleNewEntity;
import com.bravidor.bean.UploadEntity;
import com.bravidor.bean.UserCenterEntity;
import com.bravidor.bean.UuidEntity;
import com.bravidor.bean.VerifyPhoneEntity;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface RequestApi {

    /**
     * QQ登录
     *
     * @param qqAccount： 登录唯一标识
     * @param usrAlias：  账号名称（别名）
     * @param portraitUrl：头像地址
     */
    @FormUrlEncoded
    @POST("dl/login")
    Call<LoginEntity> loginQQ(@Field("qqAccount") String qqAccount, @Field("usrAlias") String usrAlias, @Field("portraitUrl") String portraitUrl);

    /**
     * QQ绑定
     *
     * @param qqAccount： 登录唯一标识
     * @param usrId：     用户id
     */
    @FormUrlEncoded
    @POST("dl/binding")
    Call<BaseEntity> bindingQq(@Field("qqAccount") String qqAccount, @Field("usrId") String usrId);

    /**
     * QQ解绑定
     *
     * @param qqAccount： 登录唯一标识
     * @param usrId：     用户id
     */
    @FormUrlEncoded
    @POST("dl/cancel")
    Call<BaseEntity> cancelQq(@Field("qqAccount") String qqAccount, @Field("usrId") String usrId);

    /**
     * 手机号登录
     *
     * @param usrAccount： 手机号码
     */
    @FormUrlEncoded
    @POST("dl/login")
    Call<LoginEntity> loginPhone(@Field("usrAccount") String usrAccount, @Field("nodeCode") String nodeCode);

    /**
     * 微信登录
     *
     * @param wxAccount： 登录唯一标识
     * @param usrAlias：  账号名称（别名）
     * @param portraitUrl：头像地址
     */
    @FormUrlEncoded
    @POST("dl/login")
    Call<LoginEntity> loginWx(@Field("wxAccount") String wxAccount, @Field("usrAlias") String usrAlias, @Field("portraitUrl") String portraitUrl);

    /**
     * 微信绑定
     *
     * @param wxAccount： 登录唯一标识
     * @param usrId：     用户id
     */
    @FormUrlEncoded
    @POST("dl/binding")
    Call<BaseEntity> bindingWx(@Field("wxAccount") String wxAccount, @Field("usrId") String usrId);

    /**
     * 微信解绑定
     *
     * @param wxAccount： 登录唯一标识
     * @param usrId：     用户id
     */
    @FormUrlEncoded
    @POST("dl/cancel")
    Call<BaseEntity> cancelWx(@Field("wxAccount") String wxAccount, @Field("usrId") String usrId);

    /**
     * 账号绑定手机号
     *
     * @param usrAccount： 手机号码
     * @param usrId:      用户id
     */
    @FormUrlEncoded
    @POST("dl/binding")
    Call<BaseEntity> bindingPhone(@Field("usrAccount") String usrAccount, @Field("nodeCode") String nodeCode, @Field("usrId") String usrId);

    /**
     * 账号解绑手机号
     *
     * @param usrAccount： 手机号码
     */
    @FormUrlEncoded
    @POST("dl/cancel")
    Call<BaseEntity> cancelPhone(@Field("usrAccount") String usrAccount, @Field("nodeCode") String nodeCode, @Field("usrId") String usrId);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("note/sendNoteCode")
    Call<CodeEntity> getCode(@Field("mobileNum") String mobileNum, @Field("note") String note);

    // 微信授权获取access_token
    @FormUrlEncoded
    @POST("https://api.weixin.qq.com/sns/oauth2/access_token?")
    Call<CodeEntity> getWxCode(@Field("appid") String appid, @Field("code") String code,
                               @Field("grant_type") String grantType, @Field("secret") String secret);

    // 活跃用户
    @FormUrlEncoded
    @POST("usraction/modifyUsrAction")
    Call<BaseEntity> modifyUsrAction(@Field("ykId") String ykId, @Field("usrId") String usrId);

    /**
     * 记录用户行为
     */
    @FormUrlEncoded
    @POST("usraction/addAction")
    Call<UuidEntity> addAction(@Field("usrId") String usrId,
                               @Field("usrPhone") String usrPhone,
                               @Field("addrIp") String addrIp,
                               @Field("addrState") String addrState,
                               @Field("addrProvince") String addrProvince,
                               @Field("addrCity") String addrCity,
                               @Field("addrCounty") String addrCounty,
                               @Field("addrDetail") String addrDetail,
                               @Field("addrLoi") String addrLoi,
                               @Field("addrLai") String addrLai,
                               @Field("sourceType") String sourceType,
                               @Field("accountType") String accountType,
                               @Field("usrType") String usrType);

    /**
     * 游客登录
     */
    @FormUrlEncoded
    @POST("usraction/addTourist")
    Call<UuidEntity> addTourist(@Field("uuid") String uuid);


    /**
     * 更改用户详情
     */
    @FormUrlEncoded
    @POST("user/modifyUsrDetails")
    Call<BaseEntity> modifyUsrDetails(@Field("usrId") String usrId,
                                      @Field("detailsId") String detailsId,
                                      @Field("reseField1") String reseField1);

    /**
     * 更改用户信息
     */
    @FormUrlEncoded
    @POST("user/modify")
    Call<BaseEntity> modifyUser(@Field("usrId") String usrId,
                                @Field("usrAlias") String usrAlias,
                                @Field("portraitUrl") String portraitUrl);

    // 用户个人信息
    @FormUrlEncoded
    @POST("user/queryPersonByUsrId")
    Call<UserCenterEntity> queryPersonByUsrId(@Field("usrId") String usrId);

    // 查询用户收支
    @FormUrlEncoded
    @POST("user/querySoldPay")
    Call<SoldPayEntity> querySoldPay(@Field("usrId") String usrId);

    // 消息列表
    @FormUrlEncoded
    @POST("msg/pageMsg")
    Call<NewsEntity> pageMsg(@Field("usrId") String usrId, @Field("pageNum") String pageNum);

    // 修改消息阅读状态
    @FormUrlEncoded
    @POST("msg/modifyMsg")
    Call<BaseEntity> modifyMsg(@Field("msgId") String msgId, @Field("usrId") String usrId, @Field("readStatus") String readStatus);

    // 查看文章
    @FormUrlEncoded
    @POST("granoti/list")
    Call<TbArticleEntity> newsPage(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize, @Field("flag") String flag);

    // 筛选查看文章
    @FormUrlEncoded
    @POST("granoti/list")
    Call<TbArticleEntity> newsPage(@Field("pageNum") String pageNum,
                                   @Field("pageSize") String pageSize,
                                   @Field("flag") String flag,
                                   @Field("addr") String addr,
                                   @Field("source") String source,
                                   @Field("sourceType") String sourceType);

    //通知新
    @FormUrlEncoded
    @POST("granoti_new/list")
    Call<TbArticleNewEntity> granotiList(@Field("flag") String flag,
                                         @Field("pageNum") String pageNum,
                                         @Field("addr") String addr,
                                         @Field("sourceCode") String sourceCode,
                                         @Field("sourceTypeCode") String sourceTypeCode,
                                         @Field("source") String source);

    //通知新
    @FormUrlEncoded
    @POST("/granoti_new/listNew")
    Call<TbArticleNewEntity> granotiListNew(@Field("notEqual") String notEqual,
                                            @Field("addr") String addr,
                                            @Field("source") String source,
                                            @Field("title") String title,
                                            @Field("info") String info,
                                            @Field("flag") String flag,
                                            @Field("sourceType") String sourceType,
                                            @Field("pageNum") String pageNum,
                                            @Field("dim") String dim,
                                            @Field("sourceCode") String sourceCode,
                                            @Field("sourceTypeCode") String sourceTypeCode,
                                            @Field("usrId") String usrId);

    //通知
    @FormUrlEncoded
    @POST("granoti_new/listNew")
    Call<TbArticleNewEntity> notGranotiListNew(@Field("notEqual") String notEqual,
                                               @Field("notAddr") String notAddr,
                                               @Field("notSource") String notSource,
                                               @Field("title") String title,
                                               @Field("info") String info,
                                               @Field("flag") String flag,
                                               @Field("notSourceType") String notSourceType,
                                               @Field("pageNum") String pageNum,
                                               @Field("dim") String dim,
                                               @Field("usrId") String usrId);

    //取消关注
    @FormUrlEncoded
    @POST("granoti_new/delNoticed")
    Call<AttentionInfo> delNoticed(@Field("id") String id,@Field("usrId") String usrId);

    //新关注
    @FormUrlEncoded
    @POST("granoti_new/listNoticed")
    Call<NewApplyListEntity> listNoticed(@Field("usrId")String usrId);

    //新关注
    @FormUrlEncoded
    @POST("granoti_new/pageGrabNoticed")
    Call<AttentionNewEntity> pageGrabNoticed(@Field("pageNum") String pageNum,@Field("pageSize") String pageSize,@Field("usrId") String usrId);


    // 查询用户案件
    @FormUrlEncoded
    @POST("case/queryCaseUser")
    Call<CaseNoEntity> getCaseReferByUser(@Field("usrId") String usrId);

    /**
     * Asks the server for Alipay payment data for one order, sent as orderId together with
     * isInside. The status check queryAliPayOrder names its key superOrderNo instead, so the
     * caller must give each endpoint the field that endpoint names. isInside is also a field of
     * WXPay and of the queryListErrand searches. A null isInside is left out of the form rather
     * than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("alipay/pay")
    Call<AliPayEntity> alipy(@Field("orderId") String orderId, @Field("isInside") String isInside);

    // 查询案件状态
    @FormUrlEncoded
    @POST("case/queryCaseState")
    Call<CaseReferEntity> getOrderStatus(@Field("caseRefer") String caseRefer, @Field("usrId") String usrId);

    // 删除用户案件
    @FormUrlEncoded
    @POST("case/deleteCaseUser")
    Call<BaseEntity> delCaseReferByUser(@Field("caseRefer") String caseRefer, @Field("usrId") String usrId);

    // 上传头像
    @Multipart
    @POST("upload/savePhoneFile")
    Call<UploadEntity> headEdit(@PartMap Map<String, RequestBody> params);

    /**
     * Looks up a place by its name and level and reads the reply as a CityEntity; the two values
     * travel as the form fields addrName and addrLevel. If addrLevel is null, Retrofit omits it
     * and the request carries the name alone. Both values must already be text, so a numeric level
     * has to be formatted by the caller before the call. A null addrName likewise removes the name
     * field from the form.
     */
    @FormUrlEncoded
    @POST("base/getCodeByName")
    Call<CityEntity> getCodeByName(@Field("addrName") String addrName, @Field("addrLevel") String addrLevel);

    // 新增事务记录
    @FormUrlEncoded
    @POST("errand/addErrandRecord")
    Call<BaseEntity> addErrandRecord(@Field("errandId") String errandId,
                                     @Field("remark") String remark,
                                     @Field("endTime") String endTime,
                                     @Field("addAccounts") String addAccounts,
                                     @Field("errandStatus") String errandStatus);

    // 新增企业监控
    @FormUrlEncoded
    @POST("monitor/add")
    Call<BaseEntity> monitorAdd(@Field("usrId") String usrId,
                                @Field("companyName") String companyName,
                                @Field("address") String address);

    // 校验监控企业
    @FormUrlEncoded
    @POST("monitor/verifyCom")
    Call<CompanyMonitoringEntity> verifyCom(@Field("usrId") String usrId,
                                            @Field("companyName") String companyName);

    // 监控企业列表
    @FormUrlEncoded
    @POST("monitor/pageCom")
    Call<MonitoringCompanyEntity> monitorPageCom(@Field("usrId") String usrId,
                                                 @Field("pageNum") String pageNum,
                                                 @Field("pageSize") String pageSize,
                                                 @Field("monitorStatus") String monitorStatus);

    // 监控数据列表
    @FormUrlEncoded
    @POST("monitor/pageData")
    Call<MonitoringEntity> monitorPageData(@Field("usrId") String usrId,
                                           @Field("pageNum") String pageNum,
                                           @Field("pageSize") String pageSize,
                                           @Field("monitorType") String monitorType);

    /**
     * Changes the status of one monitored data entry. id picks the entry, usrId names the user and
     * monitorStatus carries the new value. addPatentData posts under the same monitor prefix with
     * the same usrId and id field names. Company monitors are changed through monitorModifyCom
     * instead, which reuses the monitorStatus field name but keys on monitorId. The method name
     * starts with a capital letter, unlike its neighbours, so callers must spell it exactly as
     * declared.
     */
    @FormUrlEncoded
    @POST("monitor/modifyData")
    Call<BaseEntity> EditPatentData(@Field("usrId") String usrId,
                                    @Field("id") String id,
                                    @Field("monitorStatus") String monitorStatus);

    /**
     * Updates a company monitor using the usrId, companyName and address fields that monitorAdd
     * sends, plus monitorId to choose the record and monitorStatus. Five String arguments sit side
     * by side, so swapping companyName and address compiles without complaint and shows up only in
     * the stored data. Any argument passed as null is dropped from the form. A caller can
     * therefore post monitorId with only the fields it wants to send.
     */
    @FormUrlEncoded
    @POST("monitor/modifyCom")
    Call<BaseEntity> monitorModifyCom(@Field("usrId") String usrId,
                                      @Field("monitorId") String monitorId,
                                      @Field("companyName") String companyName,
                                      @Field("address") String address,
                                      @Field("monitorStatus") String monitorStatus);


    // app数据
    @FormUrlEncoded
    @POST("base/listDict")
    Call<BusinessEntity> getBusiness(@Field("superDictionaryCode") String superDictionaryCode);

    /**
     * Reads one dictionary list from base/listDict, the path that getBusiness and getErrandType
     * also use. The only field sent is superDictionaryCode, so the parent code chosen by the
     * caller decides which list comes back. This method reads the reply as ServicsEntity, so the
     * code passed must name a dictionary whose entries fit that entity. Otherwise the reply is
     * still parsed into the type this method declares.
     */
    @FormUrlEncoded
    @POST("base/listDict")
    Call<ServicsEntity> getServics(@Field("superDictionaryCode") String superDictionaryCode);


    // 事务类型
    @FormUrlEncoded
    @POST("base/listDict")
    Call<ErrandTypeEntity> getErrandType(@Field("superDictionaryCode") String superDictionaryCode);


    // 查询管理员用户
    @FormUrlEncoded
    @POST("/user/queryAdminUsr")
    Call<UserCenterEntity> getAdminUsr(@Field("usrId") String usrId);


    // 发布事务
    @FormUrlEncoded
    @POST("errand/addOrModifyErrand")
    Call<BaseEntity> publishErrand(@Field("errandTitle") String errandTitle,
                                   @Field("usrId") String usrId,
                                   @Field("usrName") String usrName,
                                   @Field("dwellAddr") String dwellAddr,
                                   @Field("classifyDomain") String classifyDomain,
                                   @Field("errandType") String errandType,
                                   @Field("busiType") String busiType,
                                   @Field("price") String price,
                                   @Field("remark") String remark,
                                   @Field("publishStatus") String publishStatus,
                                   @Field("errandId") String errandId,
                                   @Field("reseField1") String reseField1,
                                   @Field("reseField2") String reseField2);

    // 发布|修改事务
    @FormUrlEncoded
    @POST("errand/addOrModifyErrand")
    Call<BaseEntity> publishAgentErrand(@Field("errandTitle") String errandTitle,
                                        @Field("usrId") String usrId,
                                        @Field("usrName") String usrName,
                                        @Field("dwellAddr") String dwellAddr,
                                        @Field("classifyDomain") String classifyDomain,
                                        @Field("errandType") String errandType,
                                        @Field("busiType") String busiType,
                                        @Field("price") String price,
                                        @Field("remark") String remark,
                                        @Field("publishStatus") String publishStatus,
                                        @Field("faciName") String faciName,
                                        @Field("faciId") String faciId,
                                        @Field("reseField1") String reseField1,
                                        @Field("reseField2") String reseField2);

    /**
     * Publishes or edits an errand for a facilitator and also sends faciUsrId. It shares its name
     * with the fourteen-argument form above it, and Java chooses between the two by argument
     * count. Because Retrofit omits null fields, calling this form with faciUsrId null posts
     * exactly the same form as the shorter one. Fifteen positional Strings are easy to misorder:
     * faciName comes before faciId, and both come before the two reseField values.
     */
    @FormUrlEncoded
    @POST("errand/addOrModifyErrand")
    Call<BaseEntity> publishAgentErrand(@Field("errandTitle") String errandTitle,
                                        @Field("usrId") String usrId,
                                        @Field("usrName") String usrName,
                                        @Field("dwellAddr") String dwellAddr,
                                        @Field("classifyDomain") String classifyDomain,
                                        @Field("errandType") String errandType,
                                        @Field("busiType") String busiType,
                                        @Field("price") String price,
                                        @Field("remark") String remark,
                                        @Field("publishStatus") String publishStatus,
                                        @Field("faciName") String faciName,
                                        @Field("faciId") String faciId,
                                        @Field("reseField1") String reseField1,
                                        @Field("reseField2") String reseField2,
                                        @Field("faciUsrId") String faciUsrId);

    /**
     * This longer publishErrand form adds insideOrderNo between errandId and reseField1. Thirteen
     * arguments select the other form and fourteen select this one, so one extra argument shifts
     * the meaning of every later position. For example, a value meant for reseField1 placed in the
     * twelfth slot is sent as insideOrderNo. A null insideOrderNo makes the request identical to
     * the shorter form, and a null errandId leaves errandId out of the form entirely.
     */
    @FormUrlEncoded
    @POST("errand/addOrModifyErrand")
    Call<BaseEntity> publishErrand(@Field("errandTitle") String errandTitle,
                                   @Field("usrId") String usrId,
                                   @Field("usrName") String usrName,
                                   @Field("dwellAddr") String dwellAddr,
                                   @Field("classifyDomain") String classifyDomain,
                                   @Field("errandType") String errandType,
                                   @Field("busiType") String busiType,
                                   @Field("price") String price,
                                   @Field("remark") String remark,
                                   @Field("publishStatus") String publishStatus,
                                   @Field("errandId") String errandId,
                                   @Field("insideOrderNo") String insideOrderNo,
                                   @Field("reseField1") String reseField1,
                                   @Field("reseField2") String reseField2);

    /**
     * Pages through the progress records of one errand, the same kind of records that
     * addErrandRecord writes under an errandId. Only errandId and the page number are sent, as
     * text. No pageSize field is posted, unlike the article, monitoring and hot-search lists,
     * which send one. The reply is read into QueryProgressEntity. A null errandId leaves the
     * request with the page number alone, so the form then carries no errand filter.
     */
    @FormUrlEncoded
    @POST("errand/pageErrandRecord")
    Call<QueryProgressEntity> queryListErrandRecord(@Field("errandId") String errandId, @Field("pageNum") String pageNum);

    //详情
    @FormUrlEncoded
    @POST("faci/queryFaciInfo")
    Call<AgentDetailEntity> queryFaci(@Field("usrId") String usrId, @Field("isQueryAll") String isQueryAll);

    // 查看详情
    @FormUrlEncoded
    @POST("errand/queryRobOrder")
    Call<OrderErrandEntity> queryErrand(@Field("errandId") String errandId);

    /**
     * Searches errands at errand/pageErrandByUsr with twelve optional filters. Field names such as
     * dwellAddrs, classifyDomains, errandTypes and busiTypes are plural, but each still takes one
     * String, so any multi-value format has to be built by the caller. A null filter is dropped
     * rather than sent empty. The sibling queryListErrands differs on the wire only in sending its
     * first argument as dwellAddrLike instead of dwellAddrs; every other position and field name
     * matches.
     */
    @FormUrlEncoded
    @POST("errand/pageErrandByUsr")
    Call<ErrandListInfo> queryListErrand(@Field("dwellAddrs") String dwellAddrs, @Field("pageNum") String pageNum,
                                         @Field("classifyDomains") String classifyDomains, @Field("errandTypes") String errandTypes,
                                         @Field("busiTypes") String busiTypes, @Field("delFlag") String delFlag,
                                         @Field("isRobOrder") String isRobOrder, @Field("usrId") String usrId,
                                         @Field("isInside") String isInside, @Field("price") String price,
                                         @Field("errandTitle") String errandTitle, @Field("errandTypeLike") String errandTypeLike);

    /**
     * Sends the same request as queryListErrand except for the first argument. Although its Java
     * parameter is called dwellAddrs, it travels as the form field dwellAddrLike. Both methods
     * post to errand/pageErrandByUsr and read ErrandListInfo, so choosing between them changes
     * only which address field the server receives. For example, an address passed here arrives as
     * dwellAddrLike, and no dwellAddrs field is present.
     */
    @FormUrlEncoded
    @POST("errand/pageErrandByUsr")
    Call<ErrandListInfo> queryListErrands(@Field("dwellAddrLike") String dwellAddrs, @Field("pageNum") String pageNum,
                                          @Field("classifyDomains") String classifyDomains, @Field("errandTypes") String errandTypes,
                                          @Field("busiTypes") String busiTypes, @Field("delFlag") String delFlag,
                                          @Field("isRobOrder") String isRobOrder, @Field("usrId") String usrId,
                                          @Field("isInside") String isInside, @Field("price") String price,
                                          @Field("errandTitle") String errandTitle, @Field("errandTypeLike") String errandTypeLike);

    /**
     * Lists errands from errand/pageErrand for a facilitator, using the list-style filter fields.
     * The four-argument queryListRobOrder posts to a different path, errand/pageRobOrder, with the
     * singular fields dwellAddr and errandType. Java picks between the two only by argument count:
     * six arguments reach this endpoint and four reach the other. Adding or removing an argument
     * at a call site therefore switches the endpoint as well as the fields.
     */
    @FormUrlEncoded
    @POST("errand/pageErrand")
    Call<ErrandListInfo> queryListRobOrder(@Field("faciId") String faciId, @Field("dwellAddrs") String dwellAddrs,
                                           @Field("pageNum") String pageNum, @Field("classifyDomains") String classifyDomains,
                                           @Field("errandTypes") String errandTypes, @Field("busiTypes") String busiTypes);

    /**
     * Six-argument counterpart of queryListRobOrder that sends the address as dwellAddrLike
     * instead of dwellAddrs, though the Java parameter keeps the dwellAddrs name. The path, the
     * other fields and their order, and the ErrandListInfo result are the same. Only the address
     * field name differs in what is posted.
     */
    @FormUrlEncoded
    @POST("errand/pageErrand")
    Call<ErrandListInfo> queryListRobOrders(@Field("faciId") String faciId, @Field("dwellAddrLike") String dwellAddrs, @Field("pageNum") String pageNum,
                                            @Field("classifyDomains") String classifyDomains, @Field("errandTypes") String errandTypes, @Field("busiTypes") String busiTypes);

    /**
     * Lists rob orders for one facilitator at errand/pageRobOrder, filtered by one dwellAddr and
     * one errandType under singular field names. Its parameter order differs from the six-argument
     * form. Here pageNum is second and the address third, while in the six-argument form
     * dwellAddrs is second and pageNum third. Converting a call between the two forms therefore
     * means reordering arguments, not just deleting some.
     */
    @FormUrlEncoded
    @POST("errand/pageRobOrder")
    Call<ErrandListInfo> queryListRobOrder(@Field("faciId") String faciId, @Field("pageNum") String pageNum,
                                           @Field("dwellAddr") String dwellAddr, @Field("errandType") String errandType);

    // 查询事务列表
    @FormUrlEncoded
    @POST("errand/pageErrand")
    Call<ErrandListInfo> queryMinePublishListErrand(@Field("usrId") String usrId, @Field("delFlag") String delFlag,
                                                    @Field("pageNum") String pageNum, @Field("sortType") String sortType,
                                                    @Field("errandTitle") String errandTitle);

    // 查询事务列表
    @FormUrlEncoded
    @POST("errand/pageErrand")
    Call<ErrandListInfo> queryMineUnpayErrand(@Field("usrId") String usrId, @Field("delFlag") String delFlag,
                                              @Field("errandStatus") String errandStatus, @Field("pageNum") String pageNum);

    // 查询我的评论列表
    @FormUrlEncoded
    @POST("errand/pageErrand")
    Call<ErrandListInfo> queryMineCommetList(@Field("usrId") String usrId, @Field("delFlag") String delFlag,
                                             @Field("errandStatus") String errandStatus, @Field("pageNum") String pageNum);

    // 查询我的评论列表
    @FormUrlEncoded
    @POST("errand/pageErrandByUsr")
    Call<ErrandListInfo> queryMineCommet(@Field("usrId") String usrId, @Field("delFlag") String delFlag,
                                         @Field("errandStatus") String errandStatus, @Field("pageNum") String pageNum);

    // 评论
    @FormUrlEncoded
    @POST("errand/addErrandEval")
    Call<BaseEntity> addErrandEval(@Field("errandId") String errandId,
                                   @Field("usrId") String usrId,
                                   @Field("faciId") String faciId,
                                   @Field("evalLevel") String evalLevel,
                                   @Field("evalContent") String evalContent);

    /**
     * Pages the evaluations for one facilitator, selected by faciId. addErrandEval writes these
     * entries with both usrId and faciId. pageMineErrandEval posts to the same path with usrId
     * instead of faciId, and both read MineEvaluateEntity. The filter field sent is therefore the
     * only difference between the two requests. A null faciId leaves just pageNum in the form.
     */
    @FormUrlEncoded
    @POST("errand/pageErrandEval")
    Call<MineEvaluateEntity> pageErrandEval(@Field("pageNum") String pageNum,
                                            @Field("faciId") String faciId);

    /**
     * Pages evaluations filtered by usrId rather than faciId, reading the same MineEvaluateEntity
     * as pageErrandEval. Only usrId and pageNum are sent. A null usrId therefore leaves the
     * request with pageNum alone and no user filter. Callers that need the facilitator's view must
     * use pageErrandEval instead.
     */
    @FormUrlEncoded
    @POST("errand/pageErrandEval")
    Call<MineEvaluateEntity> pageMineErrandEval(@Field("pageNum") String pageNum,
                                                @Field("usrId") String usrId);

    // 删除事务
    @FormUrlEncoded
    @POST("errand/addOrModifyErrand")
    Call<BaseEntity> deleteErrand(@Field("usrId") String usrId,
                                  @Field("errandId") String errandId,
                                  @Field("delFlag") String delFlag);

    // 完成事务
    @FormUrlEncoded
    @POST("errand/addOrModifyErrand")
    Call<BaseEntity> finishErrand(@Field("errandTitle") String errandTitle,
                                  @Field("errandStatus") String errandStatus,
                                  @Field("usrId") String usrId,
                                  @Field("faciId") String faciId,
                                  @Field("faciName") String faciName,
                                  @Field("price") String price,
                                  @Field("errandId") String errandId);

    // 修改事务状态（支付成功）
    @FormUrlEncoded
    @POST("/errand/modifyErrandStatus")
    Call<BaseEntity> paySuccess(@Field("usrId") String usrId, @Field("errandId") String errandId);

    // 提现失败的事务
    @FormUrlEncoded
    @POST("sold/cashWithdrawalFailedErrands")
    Call<BaseEntity> payFailed(@Field("usrId") String usrId, @Field("errandId") String errandId);

    /**
     * Fetches the flow status list of one order. Its field name, order_info_id, is snake case
     * unlike the camel-case names elsewhere in this interface, and it must be kept exactly because
     * Retrofit sends the name verbatim. getFlow asks order/queryOrderInfoState with an orderNo and
     * reads FlowEntity, which is a different key and a different result type.
     */
    @FormUrlEncoded
    @POST("orderFlowStatus/query")
    Call<FlowStatusEntity> queryListFlowStatus(@Field("order_info_id") String order_info_id);

    // 抢单
    @FormUrlEncoded
    @POST("errand/addOrModifyRobORder")
    Call<VerifyPhoneEntity> addOrModifyRobORder(@Field("errandId") String errandId,
                                                @Field("faciId") String faciId,
                                                @Field("isReply") String isReply,
                                                @Field("faciName") String faciName,
                                                @Field("errandTitle") String errandTitle,
                                                @Field("usrId") String usrId,
                                                @Field("price") String price);


    // 抢单
    @FormUrlEncoded
    @POST("errand/addOrModifyRobORder")
    Call<VerifyPhoneEntity> addOrModifyRobORderFinish(@Field("errandId") String errandId,
                                                      @Field("faciId") String faciId,
                                                      @Field("isReply") String isReply,
                                                      @Field("faciName") String faciName,
                                                      @Field("errandTitle") String errandTitle,
                                                      @Field("usrId") String usrId,
                                                      @Field("id") String id,
                                                      @Field("price") String price);

    // 获取抢单联系方式
    @FormUrlEncoded
    @POST("faci/verifyPhone")
    Call<VerifyPhoneEntity> verifyPhone(@Field("usrId") String usrId);

    // 提现
    @FormUrlEncoded
    @POST("sold/addOrModify")
    Call<BaseEntity> addOrModifySold(@Field("ids") String ids,
                                     @Field("usrId") String usrId,
                                     @Field("bankCardNo") String bankCardNo,
                                     @Field("bankOpen") String bankOpen,
                                     @Field("bankLocale") String bankLocale,
                                     @Field("usrRealName") String usrRealName,
                                     @Field("optType") String optType,
                                     @Field("optMoney") String optMoney);

    // 提现记录
    @FormUrlEncoded
    @POST("sold/queryPageSold")
    Call<ExpendRecordEntity> queryPageSold(@Field("usrId") String usrId,
                                           @Field("pageNum") String pageNum);

    // 查询银行卡信息
    @FormUrlEncoded
    @POST("/sold/querybankcardinfo")
    Call<CardEntity> getCards(@Field("usrId") String usrId);

    // 修改接单状态
    @FormUrlEncoded
    @POST("faci/addOrModify")
    Call<BaseEntity> addOrModify(@Field("usrId") String usrId,
                                 @Field("facilitatorId") String facilitatorId,
                                 @Field("isReceOrder") String isReceOrder);

    // 查询服务商信息
    @FormUrlEncoded
    @POST("faci/queryFaciInfo")
    Call<FaciDetailEntity> getFaci(@Field("usrId") String usrId);

    // 更新服务商信息
    @FormUrlEncoded
    @POST("faci/updateFaciInfo")
    Call<BaseEntity> updateFaciInfo(@Field("param") String param);

    /**
     * Loads the current user's facilitator data from faci/info into MineFaciEntity. Two other
     * methods read facilitator data from faci/queryFaciInfo. getFaci sends usrId alone and reads
     * FaciDetailEntity, while queryFaci adds isQueryAll and reads AgentDetailEntity. Each of the
     * three methods therefore returns its own entity type even for the same usrId, and the results
     * cannot be used in place of one another.
     */
    @FormUrlEncoded
    @POST("faci/info")
    Call<MineFaciEntity> getMineFaci(@Field("usrId") String usrId);

    // 新增或修改服务商资料
    @FormUrlEncoded
    @POST("faci/addOrModify")
    Call<BaseEntity> faciaddOrModify(@Field("usrId") String usrId,
                                     @Field("realName") String realName,
                                     @Field("qualCertNo") String qualCertNo,
                                     @Field("practCertNo") String practCertNo,
                                     @Field("credUrl") String credUrl,
                                     @Field("companyName") String companyName,
                                     @Field("organNo") String organNo,
                                     @Field("dwellAddr") String dwellAddr,
                                     @Field("mobilePhone") String mobilePhone,
                                     @Field("qq") String qq,
                                     @Field("email") String email,
                                     @Field("fileUrl1") String fileUrl1,
                                     @Field("fileUrl2") String fileUrl2,
                                     @Field("bankCardNo") String bankCardNo,
                                     @Field("bankOpen") String bankOpen,
                                     @Field("bankLocale") String bankLocale,
                                     @Field("serveManifesto") String serveManifesto,
                                     @Field("serveBrief") String serveBrief,
                                     @Field("ortherInfo") String ortherInfo,
                                     @Field("annualStatus") String annualStatus);

    // 地址 个人
    @FormUrlEncoded
    @POST("user/modifyUsrDetails")
    Call<BaseEntity> editUserAddress(@Field("usrId") String usrId, @Field("detailsId") String detailsId, @Field("dwellAddr") String dwellAddr);

    // 地址 服务商
    @FormUrlEncoded
    @POST("faci/addOrModify")
    Call<BaseEntity> editModifyAddress(@Field("usrId") String usrId, @Field("facilitatorId") String facilitatorId, @Field("dwellAddr") String dwellAddr);

    // 名称 服务商
    @FormUrlEncoded
    @POST("faci/addOrModify")
    Call<BaseEntity> editModifyName(@Field("usrId") String usrId, @Field("facilitatorId") String facilitatorId, @Field("facilitatorName") String facilitatorName);

    // 头像 服务商
    @FormUrlEncoded
    @POST("faci/addOrModify")
    Call<BaseEntity> editModifyPhoto(@Field("usrId") String usrId, @Field("facilitatorId") String facilitatorId, @Field("portraitUrl") String portraitUrl);


    // 专利自定义关键词
    @FormUrlEncoded
    @POST("patent/addKeyword")
    Call<BaseEntity> addKeyword(@Field("usrId") String usrId, @Field("selKeyword") String selKeyword);

    // 修改专利关键词
    @FormUrlEncoded
    @POST("patent/updateKeyword")
    Call<MyPatentEntity> updateKeyword(@Field("usrId") String usrId, @Field("keywordId") String keywordId,
                                       @Field("selKeyword") String selKeyword);

    // 查询所有专利
    @FormUrlEncoded
    @POST("patent/queryListMyPatent")
    Call<MyPatentEntity> queryListMyPatent(@Field("usrId") String usrId);

    // 按公司查询专利
    @FormUrlEncoded
    @POST("patent/queryListCompany")
    Call<AddPatentEntity> queryListCompany(@Field("company") String company);

    // 订单流程状态
    @FormUrlEncoded
    @POST("order/queryOrderInfoState")
    Call<FlowEntity> getFlow(@Field("orderNo") String orderNo);

    // 查询订单信息
    @FormUrlEncoded
    @POST("/order/queryOrderInfo")
    Call<OrderBeanEntity> queryListOrderNo(@Field("userId") String userId);

    // 查询进度
    @FormUrlEncoded
    @POST("hot/flow")
    Call<QueryPatentProgressEntity> hotFlow(@Field("compUuid") String compUuid,
                                            @Field("pageNum") String pageNum,
                                            @Field("pageSize") String pageSize);

    // 查询订单
    @FormUrlEncoded
    @POST("pay/queryorder")
    Call<PayInfo> queryOrder(@Field("superOrderNo") String superOrderNo);

    // 微信支付
    @FormUrlEncoded
    @POST("pay/WXPay")
    Call<PayWxEntity> WXPay(@Field("title") String title, @Field("superOrderNo") String superOrderNo, @Field("price") String price, @Field("isInside") String isInside);

    // 查询支付宝订单
    @FormUrlEncoded
    @POST("alipay/queryorder")
    Call<AliPayInfo> queryAliPayOrder(@Field("superOrderNo") String superOrderNo);

    // 意见反馈
    @FormUrlEncoded
    @POST("feedback/add")
    Call<BaseEntity> feedback(@Field("feedbackInfo") String feedbackInfo, @Field("usrId") String usrId);

    // 查询服务商
    @FormUrlEncoded
    @POST("faci/faciListAll")
    Call<AgentListEntity> searchAgentList(@Field("pageNum") String pageNum, @Field("dwellAddr") String dwellAddr, @Field("classifyCode") String classifyCode,
                                          @Field("delFlag") String delFlag, @Field("serviceType") String serviceType, @Field("starService") String starService,
                                          @Field("total") String total, @Field("mobilePhone") String mobilePhone);

    /**
     * Seven-field agent search, identical to the eight-argument form except that it has no
     * mobilePhone. Because Retrofit skips null fields, calling the eight-argument form with
     * mobilePhone null posts the same form as this one. total is sent as a request field, as a
     * String, just like the filters.
     */
    @FormUrlEncoded
    @POST("faci/faciListAll")
    Call<AgentListEntity> searchAgentList(@Field("pageNum") String pageNum, @Field("dwellAddr") String dwellAddr, @Field("classifyCode") String classifyCode,
                                          @Field("delFlag") String delFlag, @Field("serviceType") String serviceType, @Field("starService") String starService,
                                          @Field("total") String total);

    /**
     * Three-field agent search by phone. Only pageNum, delFlag and mobilePhone reach
     * faci/faciListAll; the location, classification, service and total fields are not sent at
     * all. The argument order also differs from the longer forms: there delFlag is fourth, here it
     * is second, directly after pageNum.
     */
    @FormUrlEncoded
    @POST("faci/faciListAll")
    Call<AgentListEntity> searchAgentList(@Field("pageNum") String pageNum, @Field("delFlag") String delFlag, @Field("mobilePhone") String mobilePhone);


    // 删除购物车
    @FormUrlEncoded
    @POST("shop/delshop")
    Call<BaseEntity> delShop(@Field("usrId") String usrId,
                             @Field("id") String id);

    // 批量删除购物车
    @FormUrlEncoded
    @POST("shop/batchdelshop")
    Call<BaseEntity> batchdelShop(@Field("id") String id,
                                  @Field("usrId") String usrId);

    // 购物车列表
    @FormUrlEncoded
    @POST("shop/shoplist")
    Call<CarEntity> shopList(@Field("page") String page,
                             @Field("usrId") String usrId);

    // 支付订单列表
    @FormUrlEncoded
    @POST("order/paylist")
    Call<CommodityEntity> paylist(@Field("usrId") String usrId,
                                  @Field("flag") String flag,
                                  @Field("pageNum") String pageNum);

    // 订单列表
    @FormUrlEncoded
    @POST("order/crmOrderList")
    Call<CommodityEntity> crmOrderList(@Field("buyUsrId") String buyUsrId,
                                       @Field("delFlag") String delFlag,
                                       @Field("pageNum") String pageNum);

    // 删除订单
    @FormUrlEncoded
    @POST("order/modifyOrder")
    Call<BaseEntity> modifyOrder(@Field("usrId") String usrId,
                                 @Field("orderId") String orderId,
                                 @Field("orderNo") String orderNo,
                                 @Field("delFlag") String delFlag);

    // 批量新增商品
    @FormUrlEncoded
    @POST("business/batchAdd")
    Call<BaseEntity> batchAdd(@Field("listBusi") String listBusi);

    /**
     * Creates an order from the cart entries listed in ids for the user in usrId, and also sends
     * userType. The field is spelled userType here, not usrType as in addAction. ids is a single
     * String, so several entries must be joined by the caller in whatever form the server reads.
     * The reply is a CarOrderEntity, the same type that addAnnualFeeOrder returns.
     */
    @FormUrlEncoded
    @POST("order/addorder")
    Call<CarOrderEntity> addOrder(@Field("ids") String ids,
                                  @Field("usrId") String usrId,
                                  @Field("userType") String userType);

    /**
     * Creates an annual-fee order from nine contact and application fields. The reply is read as
     * CarOrderEntity, the same type addOrder returns, so one result handler can read both. All
     * nine values are positional Strings. A null remark or invoice is simply left out of the form,
     * while swapping neighbours such as contactPhone and contactName compiles silently.
     */
    @FormUrlEncoded
    @POST("business/addAnnualFeeOrder")
    Call<CarOrderEntity> addAnnualFeeOrder(@Field("usrId") String usrId,
                                           @Field("feeType") String feeType,
                                           @Field("contactPhone") String contactPhone,
                                           @Field("contactName") String contactName,
                                           @Field("applyName") String applyName,
                                           @Field("address") String address,
                                           @Field("applyNo") String applyNo,
                                           @Field("remark") String remark,
                                           @Field("invoice") String invoice);

    // 新增商品
    @FormUrlEncoded
    @POST("business/add")
    Call<BaseEntity> businessAdd(@Field("usrId") String usrId,
                                 @Field("usrPhone") String usrPhone,
                                 @Field("busiQuality") String busiQuality,
                                 @Field("typeCode") String typeCode,
                                 @Field("businessDesc") String businessDesc,
                                 @Field("price") String price,
                                 @Field("usrName") String usrName);


    // 商家列表
    @FormUrlEncoded
    @POST("business/list")
    Call<HomeBusinessEntity> getBusinessList(@Field("busiQuality") String busiQuality,
                                             @Field("pageNum") String pageNum,
                                             @Field("businessName") String businessName);

    // 商家列表
    @FormUrlEncoded
    @POST("business/list")
    Call<HomeBusinessEntity> getMineBusinessList(@Field("busiQuality") String busiQuality,
                                                 @Field("pageNum") String pageNum,
                                                 @Field("usrId") String usrId);

    // 查询著作权详情
    @FormUrlEncoded
    @POST("copy/query")
    Call<CopyDetailEntity> queryCopy(@Field("copyId") String copyId);

    // 轮播图
    @FormUrlEncoded
    @POST("base/carousel")
    Call<Shuffling> carousel(@Field("delFlag") String delFlag);

    // 按部门列出地址
    @GET("granoti_new/listAddrByDept")
    Call<AddrByDeptEntity> AddrByDept();


    /**
     * Requests an evaluation for one patent, sending its number under the upper-case field PN and
     * reading PatentAssessEntity. The path is relative, so it resolves against the base URL like
     * most endpoints here. patentEvalNew does a similar lookup but sends lower-case pn to an
     * absolute URL and returns ScoreBean, so the two replies cannot be used in place of one
     * another.
     */
    @FormUrlEncoded
    @POST("patent/patentEval")
    Call<PatentAssessEntity> patentEval(@Field("PN") String PN);

    /**
     * The path is a full URL, so Retrofit ignores the base URL for this call and sends the request
     * straight to that host. The Java parameter is named PN, but the form field is lower-case pn.
     * The response is parsed into ScoreBean, whose type is unrelated to the PatentAssessEntity
     * returned by patentEval, so code switching between the two methods must also switch result
     * handling.
     */
    @FormUrlEncoded
    @POST("https://www.bayuegua.com/CrossDomainRequest/PatentEval")
    Call<ScoreBean> patentEvalNew(@Field("pn") String PN);

    // 其他服务
    @GET("errand/otherBusiType")
    Call<ErrandOtherEntity> errandOther();


    // 地址、部门联合查询
    @GET("granoti_new/listDeptByAddr")
    Call<DeptByAddrEntity> DeptByAddr();

    // 餘额
    @FormUrlEncoded
    @POST("sold/withdrawableList")
    Call<BalanceEntity> balanceList(@Field("usrId") String usrId);

    // 可提现事务
    @GET("/sold/cashwithdrawalerrands")
    Call<BalanceVerifyEntity> queryListOrder();

    // 写入新关注
    @FormUrlEncoded
    @POST("granoti_new/addNoticed")
    Call<AttentionInfo> addNoticed(@Field("addrCode") String addrCode, @Field("addrName") String addrName,
                                   @Field("departCode") String departCode, @Field("departName") String departName, @Field("usrId") String usrId);

    // 主页地址
    @FormUrlEncoded
    @POST("base/listAddrByDept")
    Call<DeptEntity> listAddrByDept(@Field("departCode") String departCode);

    // 按地址查询部门
    @FormUrlEncoded
    @POST("base/listDeptByAddr")
    Call<AddrEntity> listDeptByAddr(@Field("addrCode") String addrCode);

    // 新增用户通知订阅
    @FormUrlEncoded
    @POST("granoti_new/srnewnotiAdd")
    Call<BaseEntity> addUsrnewnoti(@Field("usrId") String usrId, @Field("addr") String addr, @Field("source") String source);

    // 新增监控专利
    @FormUrlEncoded
    @POST("monitor/addPatentData")
    Call<BaseEntity> addPatentData(@Field("usrId") String usrId, @Field("id") String id, @Field("physicDb") String physicDb);

    // 最新数据
    @FormUrlEncoded
    @POST("granoti/listNewData")
    Call<NewApplyListEntity> listNewData(@Field("usrId") String usrId);

    // 批量新增监控专利
    @FormUrlEncoded
    @POST("monitor/batchAddPatentData")
    Call<BaseEntity> batchAddPatentData(@Field("usrId") String usrId, @Field("list") String list);

    /**
     * Sends a whole batch as one form field named param, the same single-field shape that
     * updateFaciInfo uses. The caller builds that string, and form encoding escapes any special
     * characters in it before sending. Nothing here checks the string's contents.
     */
    @FormUrlEncoded
    @POST("faci/batchNewAddRangData")
    Call<BaseEntity> batchNewAddRangData(@Field("param") String param);

    // 修改热搜
    @FormUrlEncoded
    @POST("hot/modify")
    Call<BaseEntity> addHotModify(@Field("keyword") String keyword, @Field("type") String type, @Field("usrId") String usrId);

    // 热搜搜索
    @FormUrlEncoded
    @POST("hot/search")
    Call<SearchAllResultEntity> hotSearchCompany(@Field("keyword") String keyword, @Field("anAdd") String anAdd, @Field("country") String country);

    // 新增热搜
    @FormUrlEncoded
    @POST("hot/add")
    Call<BaseEntity> addHotSearch(@Field("keyword") String keyword, @Field("type") String type);

    // 热搜列表
    @FormUrlEncoded
    @POST("hot/page")
    Call<HotSearchEntity> hotSearch(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize, @Field("type") String type);

    // 用户热搜
    @FormUrlEncoded
    @POST("hot/searchByUsrId")
    Call<BuyUserHotEntity> searchByUsrId(@Field("usrId") String usrId, @Field("type") String type);

    // 用户热搜
    @FormUrlEncoded
    @POST("hot/searchByUsrId")
    Call<HotSearchEntity> searchByUsrIds(@Field("usrId") String usrId, @Field("type") String type);

    // 按公司查询商标
    @FormUrlEncoded
    @POST("trademark/queryListTradeByCom")
    Call<BrandEntity> queryListTradeByCom(@Field("company") String company,
                                          @Field("pageNo") String pageNo,
                                          @Field("pageSize") String pageSize);

    // 查询商标
    @FormUrlEncoded
    @POST("trademark/list")
    Call<BrandEntity> trademarkist(@Field("content") String content,
                                   @Field("pageNo") String pageNo,
                                   @Field("pageSize") String pageSize,
                                   @Field("intCls") String intCls);

    // 查询软件著作
    @FormUrlEncoded
    @POST("copy/queryListSoftware")
    Call<CopyRightCrEntity> queryListSoftware(@Field("q") String q,
                                              @Field("pageNo") String pageNo,
                                              @Field("c") String c);

    // 查询作品著作
    @FormUrlEncoded
    @POST("copy/queryListWorks")
    Call<CopyRightWorksEntity> queryListWorks(@Field("q") String q,
                                              @Field("pageNo") String pageNo,
                                              @Field("c") String c);

    // 查询公司著作
    @FormUrlEncoded
    @POST("copy/queryListCopyByCom")
    Call<CopyRightEntity> queryListCopyByCom(@Field("owner") String owner,
                                             @Field("pageNo") String pageNo,
                                             @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("copy/queryListCopyByCom")
    Call<CopyRightEntity> queryListCopyBy(@Field("copyName") String registerNo,
                                          @Field("pageNo") String pageNo,
                                          @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("copy/queryListCopyByCom")
    Call<CopyRightEntity> queryListCopyBy(@Field("copyName") String registerNo,
                                          @Field("pageNo") String pageNo,
                                          @Field("pageSize") String pageSize,
                                          @Field("copyType") String copyType);

    // 查询专利
    @FormUrlEncoded
    @POST("patent/list")
    Call<SearchPatentEntity> searchBuyPatentList(@Field("content") String content,
                                                 @Field("pageNo") String pageNo,
                                                 @Field("anAdd") String anAdd,
                                                 @Field("country") String country,
                                                 @Field("pkind") String pkind,
                                                 @Field("PBD") String pbd,
                                                 @Field("IPC1") String ipc,
                                                 @Field("VALID") String valid);

    // 搜索专利
    @FormUrlEncoded
    @POST("patent/list")
    Call<SearchPatentEntity> searchPatentLists(@Field("content") String content,
                                               @Field("pageNo") String pageNo,
                                               @Field("anAdd") String anAdd,
                                               @Field("country") String country,
                                               @Field("pkind") String pkind);

    // 按标题搜索专利
    @FormUrlEncoded
    @POST("patent/list")
    Call<SearchPatentEntity> searchPatentListTitle(@Field("TITLE") String content,
                                                   @Field("pageNo") String pageNo,
                                                   @Field("anAdd") String anAdd,
                                                   @Field("country") String country,
                                                   @Field("pkind") String pkind);

    // 按关键词查询专利
    @FormUrlEncoded
    @POST("patent/queryList")
    Call<SearchPatentEntity> queryListPatentByCom(@Field("keyswords") String company,
                                                  @Field("pageNo") String pageNo);


    /**
     * 通讯录拨打电话
     */
    @FormUrlEncoded
    @POST("note/call")
    Call<BaseEntity> callPhone(@Field("phone") String phone,
                               @Field("call") String call);

}
