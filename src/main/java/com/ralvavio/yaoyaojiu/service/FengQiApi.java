/*
 * Declares the Retrofit endpoints for categories, products and the fenqi, cash and contract calls,
 * each returning an RxJava Observable. Every method except getCategory posts one multipart part
 * named data that holds a caller-built string. Replies arrive as ListResponseData, ResponseData,
 * the bare base reply, or FenqiFeeRespData.
 */
package com.ralvavio.yaoyaojiu.service;

import com.ralvavio.yaoyaojiu.data.entity.Category;
import com.ralvavio.yaoyaojiu.data.entity.Contact;
import com.ralvavio.yaoyaojiu.data.entity.FqContact;
import com.ralvavio.yaoyaojiu.data.entity.Product;
import com.ralvavio.yaoyaojiu.data.entity.ProductDetail;
import com.ralvavio.yaoyaojiu.data.response.FenqiFeeRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;

import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;

import rx.Observable;

public interface FengQiApi {
    /**
     * A plain GET with no parameters, so it sends no data part.
     */
    @GET("/category")
    Observable<ListResponseData<Category>> getCategory();

    /**
     * getGNhelp and getProducts parse into the same Product list though they call different paths.
     */
    @Multipart
    @POST("/products")
    Observable<ListResponseData<Product>> getGNhelp(@Part("data") String param);

    @Multipart
    @POST("/productsbycateid")
    Observable<ListResponseData<Product>> getProducts(@Part("data") String param);

    @Multipart
    @POST("/product_view")
    Observable<ResponseData<ProductDetail>> getProductDetail(@Part("data") String param);

    @Multipart
    @POST("/fenqi")
    Observable<ResponseData<FqContact>> fenqiContact(@Part("data") String param);

    @Multipart
    @POST("/fenqi_confirm")
    Observable<BaseRespData> submitFqContact(@Part("data") String param);

    @Multipart
    @POST("/cash")
    Observable<BaseRespData> getCash(@Part("data") String param);

    @Multipart
    @POST("/create_qb_contract")
    Observable<ResponseData<Contact>> createContact(@Part("data") String param);

    @Multipart
    @POST("/submit_qb_contract")
    Observable<BaseRespData> submitContact(@Part("data") String param);

    /**
     * Returns FenqiFeeRespData directly instead of wrapping it in ResponseData.
     */
    @Multipart
    @POST("/getMonpay")
    Observable<FenqiFeeRespData> fengQiFee(@Part("data") String param);
}
