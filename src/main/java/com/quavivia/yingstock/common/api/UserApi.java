/*
 * Declares the account endpoints for login, registration, verification codes, third-party and
 * phone binding, profile edits and account cancellation, all under /CasManager at the host root.
 * Most calls post form-encoded fields from a caller-built map and return the raw ResponseBody,
 * which the caller must parse. A few return HttpResultVo wrappers decoded by the registered
 * converter. Retrofit rejects a field or query map that is null or holds a null key or value, so
 * callers must drop absent entries before calling.
 */
package com.quavivia.yingstock.common.api;

import com.quavivia.yingstock.business.mine.newlogin.LoginOption;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.business.http.vo.UserVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface UserApi {

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("/CasManager/server/app/major/login")
    Observable<ResponseBody> login(@FieldMap Map<String, String> param);

    /**
     * 阿里云登录
     */
    @FormUrlEncoded
    @POST("/CasManager/server/app/major/aliyun/login")
    Observable<ResponseBody> aliyunLogin(@FieldMap Map<String, String> param);

    /**
     * 用户注册
     */
    @FormUrlEncoded
    @POST("/CasManager/server/app/major/reg")
    Observable<ResponseBody> register(@FieldMap Map<String, String> param);

    /**
     * 用户注册/登录
     */
    @FormUrlEncoded
    @POST("/CasManager/server/app/major/regByMessage")
    Observable<ResponseBody> registerByMessage(@FieldMap Map<String, String> param);

    /**
     * Follows the same form-map contract as registerByMessage on a separate path; its fields are
     * percent-encoded into the body.
     */
    @FormUrlEncoded
    @POST("/CasManager/server/app/major/safeRegByMessage")
    Observable<ResponseBody> safeRegisterByMessage(@FieldMap Map<String, String> param);

    /**
     * 验证码校验
     */
    @GET("/CasManager/server/app/major/validateCode")
    Observable<ResponseBody> validateCode(@QueryMap Map<String, String> param);

    /**
     * 获取安全验证码
     */
    @FormUrlEncoded
    @POST("/CasManager/server/app/major/getSVerCode")
    Observable<ResponseBody> getSecurityCode(@FieldMap Map<String, String> param);

    /**
     * Same raw-response form post as getSecurityCode, on the newer getNewSVerCode path.
     */
    @FormUrlEncoded
    @POST("/CasManager/server/app/major/getNewSVerCode")
    Observable<ResponseBody> getNewSecurityCode(@FieldMap Map<String, String> param);

    /**
     * The caller's map is sent as form fields, and the raw JSON reply is left for the caller to
     * interpret.
     */
    @FormUrlEncoded
    @POST("/CasManager/server/app/major/authVerCode")
    Observable<ResponseBody> authVerCode(@FieldMap Map<String, String> param);


    /**
     * Unlike its neighbours, this call lets the converter decode the reply into
     * HttpResultVo<Boolean>, so callers read the flag from the wrapper rather than parsing text.
     */
    @FormUrlEncoded
    @POST("/CasManager/index/getVerCodeThirdLogin")
    Observable<HttpResultVo<Boolean>> getThirdLoginVerCode(@FieldMap Map<String, String> param);

    /**
     * Also decoded as HttpResultVo<Boolean>. Its path sits under /CasManager/index rather than
     * server/app/major.
     */
    @FormUrlEncoded
    @POST("/CasManager/index/appQuerythirdLoginMobile")
    Observable<HttpResultVo<Boolean>> queryThirdLoginMobile(@FieldMap Map<String, String> param);

    /**
     * Posts to a different path than thirdLogin below, though both take a form map and return the
     * raw body.
     */
    @FormUrlEncoded
    @POST("/CasManager/index/newAppThirdLogin")
    Observable<ResponseBody> newThirdLogin(@FieldMap Map<String, String> param);
    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("/CasManager/index/appThirdLogin")
    Observable<ResponseBody> thirdLogin(@FieldMap Map<String, String> param);

    /**
     * 微信绑定手机号
     */
    @FormUrlEncoded
    @POST("/CasManager/index/WxBindMobile")
    Observable<ResponseBody> bindMobileByWx(@FieldMap Map<String, String> param);

    /**
     * 获取是否绑定手机号
     */
    @FormUrlEncoded
    @POST("/CasManager/index/isBindMobile")
    Observable<ResponseBody> isMobileBound(@FieldMap Map<String, String> param);

    /**
     * 设置登录密码
     */
    @FormUrlEncoded
    @POST("/CasManager/index/initPassword")
    Observable<ResponseBody> initPassword(@FieldMap Map<String, String> param);

    /**
     * Form-encoded like aliyunLogin, and the raw response body is returned undecoded.
     */
    @FormUrlEncoded
    @POST("/CasManager/server/app/major/aliyun/init")
    Observable<ResponseBody> initAliyun(@FieldMap Map<String, String> param);

    /**
     * Same form-map contract, and the raw response is left for the caller to parse.
     */
    @FormUrlEncoded
    @POST("/CasManager/server/app/major/aliyun/newAuthentication")
    Observable<ResponseBody> aliyunAuthentication(@FieldMap Map<String, String> param);

    /***
     * 同意隐私协议
     */
    @FormUrlEncoded
    @POST("/CasManager/server/app/major/privacyAgreement")
    Observable<ResponseBody> privacyAgreement(@FieldMap Map<String, Object> param);

    /**
     * Form post returning the raw body. Any null value in the map makes Retrofit fail before a
     * request is sent.
     */
    @FormUrlEncoded
    @POST("/CasManager/server/app/major/bindMobileByAliyun")
    Observable<ResponseBody> bindMobileByAliyun(@FieldMap Map<String, String> param);

    /**
     * Same form-map and raw-response contract as the other binding calls.
     */
    @FormUrlEncoded
    @POST("/CasManager/server/app/major/bindWx")
    Observable<ResponseBody> bindWx(@FieldMap Map<String, String> param);

    /**
     * 换绑
     */
    @FormUrlEncoded
    @POST("/CasManager/server/app/major/bindMobile")
    Observable<ResponseBody> bindMobile(@FieldMap Map<String, String> param);

    /**
     * 第三方登录手机绑定已老账号
     */
    @FormUrlEncoded
    @POST("/CasManager/server/app/major/mergeAccount")
    Observable<ResponseBody> mergeAccount(@FieldMap Map<String, String> param);

    /**
     * 填充手机号码并查询一键登录绑定结果
     */
    @FormUrlEncoded
    @POST("/CasManager/server/app/major/bindInoByDevice")
    Observable<HttpResultVo<List<LoginOption>>>bindInfoByDevice(@FieldMap Map<String, String> param);

    /**
     * 一键登录
     */
    @FormUrlEncoded
    @POST("/CasManager/server/app/flash/login")
    Observable<HttpResultVo<UserVo>> flashLogin(@FieldMap Map<String, String> param);


    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("/CasManager/index/resetPsd")
    Observable<ResponseBody> resetPassword(@FieldMap Map<String, String> param);

    /**
     * token 验证
     */
    @FormUrlEncoded
    @POST("/CasManager/server/app/major/authToken")
    Observable<HttpResultVo<UserVo>> authToken(@FieldMap Map<String, String> param);


    /**
     * 修改昵称
     */
    @FormUrlEncoded
    @POST("/CasManager/index/updateNickName")
    Observable<ResponseBody> updateNickName(@FieldMap Map<String, String> param);

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("/CasManager/index/updateMobile")
    Observable<ResponseBody> updateMobile(@FieldMap Map<String, String> param);


    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("/CasManager/index/updatePsd")
    Observable<ResponseBody> updatePassword(@FieldMap Map<String, String> param);


    /**
     * 上传头像
     */
    @Multipart
    @POST("/CasManager/index/uploadHeadImg")
    Observable<ResponseBody> uploadHeadImage(@PartMap Map<String, RequestBody> param);


    /**
     * 查询用户认证审核记录
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/CasManager/casUser/queryAuditRecord")
    Observable<HttpResultVo<UserVo.ApprovalStatusBean>> queryAuditRecord(@Body RequestBody param);


    /***
     * 取消注销
     */
    @FormUrlEncoded
    @POST("/CasManager/server/app/major/cancellation")
    Observable<ResponseBody> cancelAccount(@FieldMap Map<String, String> param);

}
