/*
 * Declares four order calls, a list, one detail, a confirm and a delete, each posting one
 * multipart part named data and returning an RxJava Observable.
 */
package com.ralvavio.yaoyaojiu.service;

import com.ralvavio.yaoyaojiu.data.entity.Order;
import com.ralvavio.yaoyaojiu.data.entity.OrderDetail;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;

import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;

import rx.Observable;

public interface OrderApi {

    @Multipart
    @POST("/order")
    Observable<ListResponseData<Order>> getOrderLists(@Part("data") String param);

    @Multipart
    @POST("/order_view")
    Observable<ResponseData<OrderDetail>> orderDetail(@Part("data") String param);

    /**
     * Both writes, orderConfirm and delOrder, return only the base reply, so no updated order
     * comes back.
     */
    @Multipart
    @POST("/order_confirm_save")
    Observable<BaseRespData> orderConfirm(@Part("data") String param);

    @Multipart
    @POST("/order_delete")
    Observable<BaseRespData> delOrder(@Part("data") String param);
}
