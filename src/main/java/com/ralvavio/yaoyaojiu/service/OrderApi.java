package com.ralvavio.yaoyaojiu.service;

import com.ralvavio.yaoyaojiu.data.entity.Order;
import com.ralvavio.yaoyaojiu.data.entity.OrderDetail;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;

import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;

import rx.a_2;

/**
 * Every call posts one multipart part named data.
 */
public interface OrderApi {

    @Multipart
    @POST("/order")
    a_2<ListResponseData<Order>> getOrderLists(@Part("data") String param);

    @Multipart
    @POST("/order_view")
    a_2<ResponseData<OrderDetail>> orderDetail(@Part("data") String param);

    /**
     * orderConfirm and delOrder read only the BaseRespData envelope.
     */
    @Multipart
    @POST("/order_confirm_save")
    a_2<BaseRespData> orderConfirm(@Part("data") String param);

    @Multipart
    @POST("/order_delete")
    a_2<BaseRespData> delOrder(@Part("data") String param);
}
