/*
 * Declares the Retrofit calls of the item-based auth flow: ID card pictures, bank cards, contacts,
 * face picture, personal info, promote items, audit and limit refresh. Each posts one multipart
 * part named data and returns an RxJava Observable. Reads mostly return ResponseData of one
 * entity, while the saves for bank card, contact, face and personal info all return a
 * ListResponseData of AuthRate, so those saves hand back AuthRate items instead of the saved item.
 */
package com.ralvavio.yaoyaojiu.service;

import com.ralvavio.yaoyaojiu.data.entity.AuthRate;
import com.ralvavio.yaoyaojiu.data.entity.BankCard;
import com.ralvavio.yaoyaojiu.data.entity.LinkMan;
import com.ralvavio.yaoyaojiu.data.response.AuthItemData;
import com.ralvavio.yaoyaojiu.data.response.FaceIconData;
import com.ralvavio.yaoyaojiu.data.response.IDCardRespData;
import com.ralvavio.yaoyaojiu.data.response.IDCardUpRespData;
import com.ralvavio.yaoyaojiu.data.response.PersonInfoData;
import com.ralvavio.yaoyaojiu.data.response.RefreshAmtRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;

import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;

import rx.Observable;

public interface NewAuthApi {

    @Multipart
    @POST("/get_user_card")
    Observable<ResponseData<IDCardRespData>> getIDCardPic(@Part("data") String param);

    /**
     * The one save that returns a single IDCardUpRespData status instead of AuthRate items.
     */
    @Multipart
    @POST("/save_user_card")
    Observable<ResponseData<IDCardUpRespData>> saveIDCardPic(@Part("data") String param);

    @Multipart
    @POST("/get_bank_info")
    Observable<ResponseData<BankCard>> getBanks(@Part("data") String param);

    @Multipart
    @POST("/save_bank_info")
    Observable<ListResponseData<AuthRate>> saveBankCard(@Part("data") String param);

    /**
     * saveRecord returns a BankCard list, and delContact below returns a LinkMan list.
     */
    @Multipart
    @POST("/record_info_save")
    Observable<ListResponseData<BankCard>> saveRecord(@Part("data") String param);

    @Multipart
    @POST("/contact_list")
    Observable<ListResponseData<LinkMan>> getContacts(@Part("data") String param);

    @Multipart
    @POST("/contact_add")
    Observable<ListResponseData<AuthRate>> saveContact(@Part("data") String param);

    @Multipart
    @POST("/contact_delete")
    Observable<ListResponseData<LinkMan>> delContact(@Part("data") String param);

    @Multipart
    @POST("/face_info")
    Observable<ResponseData<FaceIconData>> getFaceIcon(@Part("data") String param);

    @Multipart
    @POST("/face_info_save")
    Observable<ListResponseData<AuthRate>> saveFaceIcon(@Part("data") String param);

    /**
     * Same AuthRate type as AuthApi.getStatus, but on the get_auth_status path.
     */
    @Multipart
    @POST("/get_auth_status")
    Observable<ResponseData<AuthRate>> getStatus(@Part("data") String param);

    @Multipart
    @POST("/get_promote_item")
    Observable<ListResponseData<AuthItemData>> getPromoteItem(@Part("data") String param);

    /**
     * getPromoteItem and getSingleStatus both parse into AuthItemData lists; only the path and the
     * data string differ.
     */
    @Multipart
    @POST("/get_single_promote_status")
    Observable<ListResponseData<AuthItemData>> getSingleStatus(@Part("data") String param);

    @Multipart
    @POST("/customer_info")
    Observable<ResponseData<PersonInfoData>> getPersonInfo(@Part("data") String param);

    @Multipart
    @POST("/customer_info_save")
    Observable<ListResponseData<AuthRate>> submitInfo(@Part("data") String param);

    /**
     * submitAudit returns only the base reply.
     */
    @Multipart
    @POST("/recheck")
    Observable<BaseRespData> submitAudit(@Part("data") String param);

    /**
     * refreshAmount and getlimit parse into the same RefreshAmtRespData from two paths.
     */
    @Multipart
    @POST("/refresh_amount")
    Observable<ResponseData<RefreshAmtRespData>> refreshAmount(@Part("data") String param);

    @Multipart
    @POST("/getlimit")
    Observable<ResponseData<RefreshAmtRespData>> getlimit(@Part("data") String param);
}
