/*
 * Declares a second Retrofit endpoint set covering statistics, customer records with their
 * invoices, installments, medical data and subscriptions, packages, venues, instructors, class
 * events with registration and presence, notifications, and retail invoices. Every method returns
 * a Single, so each request is sent when the returned Single is subscribed, and the result is
 * typed by its response class. Reads use GET, most deletions and cancellations use DELETE, and
 * other changes POST or PUT JSON request objects. Presence updates send form field maps instead.
 */
package com.alteren.network;

import io.reactivex.Single;
import com.alteren.BuySubscriptionRequest;
import com.alteren.ClassEventRequest;
import com.alteren.CreateInvoiceRequest;
import com.alteren.RegisterToClassRequest;
import com.alteren.UserProfile;
import com.alteren.network.responsedaos.AdminUserDataDao;
import com.alteren.network.responsedaos.BaseDao;
import com.alteren.network.responsedaos.BuySubscriptionResponseDao;
import com.alteren.network.responsedaos.ClassEventDetailsDao;
import com.alteren.network.responsedaos.ClientClassesStatsDao;
import com.alteren.network.responsedaos.ClientInstallmentsDao;
import com.alteren.network.responsedaos.ClientMedicalDetailsDao;
import com.alteren.network.responsedaos.ClientPaymentsDao;
import com.alteren.network.responsedaos.ClientProfileDetailsDao;
import com.alteren.network.responsedaos.ClientsDao;
import com.alteren.network.responsedaos.CreateClassResponseDao;
import com.alteren.network.responsedaos.CustomerNumbersDao;
import com.alteren.network.responsedaos.FutureEventsForClassDao;
import com.alteren.network.responsedaos.InstructorsDao;
import com.alteren.network.responsedaos.InvoicesResponseDao;
import com.alteren.network.responsedaos.NotificationsDao;
import com.alteren.network.responsedaos.PackagesDao;
import com.alteren.network.responsedaos.RegisterClientOrGroupToClassDao;
import com.alteren.network.responsedaos.SalesDao;
import com.alteren.network.responsedaos.SubscriptionsToExpireDao;
import com.alteren.network.responsedaos.ThisMonthCustomersDao;
import com.alteren.network.responsedaos.TotalSalesNumberDao;
import com.alteren.network.responsedaos.VenuesDao;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * No method here returns a plain Call, so the Retrofit instance that creates this interface needs
 * an Rx call adapter for every request.
 */
public interface FlavorApiCalls {

    @GET("api/statistics/customers-numbers")
    Single<CustomerNumbersDao> getCustomerNumbers();

    /**
     * The trailing question mark only opens the query. startDate and endDate are appended as query
     * parameters, and a null one is dropped.
     */
    @GET("api/statistics/sales?")
    Single<SalesDao> getSalesForDateRange(@Query("startDate") String startDate,
                                             @Query("endDate") String endDate);

    @GET("api/statistics/subscriptions-to-expire")
    Single<SubscriptionsToExpireDao> getSubscriptionsToExpire();

    @GET("api/statistics/customers-this-month")
    Single<ThisMonthCustomersDao> getThisMonthCustomers();

    @GET("api/statistics/total-sales-number")
    Single<TotalSalesNumberDao> getTotalSalesNumber();

    /**
     * Returns the customer list without any query parameters. getClientsPaged sends skip, take and
     * search values for the same response type.
     */
    @GET("/api/customers")
    Single<ClientsDao> getClients();

    @GET("/api/customers/profile/{clientId}")
    Single<ClientProfileDetailsDao> getClientProfileDetails(@Path("clientId") int clientId);

    @GET("/api/customers/medical-record/{clientId}")
    Single<ClientMedicalDetailsDao> getClientMedicalDetails(@Path("clientId") int clientId);

    /**
     * Shares the path parameter and ClientPaymentsDao response with getClientInvoices; only the
     * endpoint decides which invoices come back.
     */
    @GET("/api/customers/get-client-unpaid-invoices/{clientId}")
    Single<ClientPaymentsDao> getClientUnpaidInvoices(@Path("clientId") int clientId);

    @GET("/api/customers/get-client-invoices/{clientId}")
    Single<ClientPaymentsDao> getClientInvoices(@Path("clientId") int clientId);

    @GET("/api/customers/get-client-installments/{clientId}")
    Single<ClientInstallmentsDao> getClientInstallments(@Path("clientId") int clientId);

    @GET("/api/customers/classes/{clientId}")
    Single<ClientClassesStatsDao> getClientClassesStats(@Path("clientId") int clientId);

    @POST("/api/customers")
    Single<BaseDao> addClient(@Body UserProfile userProfile);

    /**
     * The body is the nested record type from ClientMedicalDetailsDao, so details read by
     * getClientMedicalDetails can be edited and sent back to the same path with PUT.
     */
    @PUT("/api/customers/medical-record/{clientId}")
    Single<BaseDao> saveClientMedicalDetails(@Path("clientId") int clientId,
                                                @Body ClientMedicalDetailsDao.ClientMedicalDetails request);

    /**
     * This DELETE has no body; the client id in the path is its only input.
     */
    @DELETE("/api/customers/{clientId}")
    Single<BaseDao> deleteClient(@Path("clientId") int clientId);

    @DELETE("api/subscriptions/delete/{subscriptionId}")
    Single<BaseDao> deleteClientSubscription(@Path("subscriptionId") int subscriptionId);

    /**
     * This method and updateSuspendClientSubscription both POST with no body, so the subscription
     * id in the path is the only value the request carries.
     */
    @POST("api/subscriptions/update-freeze/{subscriptionId}")
    Single<BaseDao> updateFreezeClientSubscription(@Path("subscriptionId") int subscriptionId);

    @POST("api/subscriptions/update-suspend/{subscriptionId}")
    Single<BaseDao> updateSuspendClientSubscription(@Path("subscriptionId") int subscriptionId);

    @GET("/api/packages")
    Single<PackagesDao> getPackages();

    @GET("/api/trainning-rooms")
    Single<VenuesDao> getVenues();

    @GET("api/instructors")
    Single<InstructorsDao> getInstructors();

    @GET("api/class-events/registration-view-model-web/{classId}")
    Single<ClassEventDetailsDao> getClassDetails(@Path("classId") int classId);

    /**
     * All five values are sent as query parameters. The int and boolean values are always present,
     * while a null searchFilter or searchOperation is omitted.
     */
    @GET("api/customers/clients-list-paged?")
    Single<ClientsDao> getClientsPaged(
            @Query("skip") int skip,
            @Query("take") int take,
            @Query("searchFilter") String searchFilter,
            @Query("requireTotalCount") boolean requireTotalCount,
            @Query("searchOperation") String searchOperation
    );

    /**
     * Declares the same endpoint as ApiCalls.getAdminUserData, so this interface can fetch it too.
     */
    @GET("api/customers/loged-user")
    Single<AdminUserDataDao> getAdminUserData();

    @GET("api/class-events/similar-events/{classId}")
    Single<FutureEventsForClassDao> getFutureEventsForClassId(@Path("classId") int classId);

    @GET("api/notifications?")
    Single<NotificationsDao> getNotifications(@Query("limit") int limit);

    @GET("/api/retail/invoices-filtered?")
    Single<InvoicesResponseDao> getInvoices(@Query("from") String from,
                                               @Query("to") String to);

    @POST("api/retail/buy")
    Single<BuySubscriptionResponseDao> buyRetailSubscription(
            @Body BuySubscriptionRequest buySubscriptionRequest
    );

    @POST("api/retail/cancel-invoice/{invoiceId}")
    Single<BaseDao> cancelInvoice(@Path("invoiceId") int invoiceId);

    /**
     * Posts a JSON ClassEventRequest. editClass sends the same type with PUT to the class's own
     * path and receives the same response type.
     */
    @POST("api/class-events?")
    Single<CreateClassResponseDao> createClass(@Body ClassEventRequest classEventRequest);

    /**
     * Takes the same request type as registerGroupToClass and returns the same response; only the
     * endpoint differs.
     */
    @POST("api/class-events/register-user")
    Single<RegisterClientOrGroupToClassDao> registerUserToClass(
            @Body RegisterToClassRequest request
    );

    @POST("api/class-events/register-group")
    Single<RegisterClientOrGroupToClassDao> registerGroupToClass(
            @Body RegisterToClassRequest request
    );

    @POST("api/retail/create-invoice")
    Single<BaseDao>  createInvoice(@Body CreateInvoiceRequest classEventRequest);

    @DELETE("api/class-events/register-user/{registrationId}")
    Single<BaseDao> cancelRegistrationToClass(@Path("registrationId") int registrationId);

    @DELETE("api/class-events/cancel-class/{classId}")
    Single<BaseDao> cancelClass(@Path("classId") int classId);

    /**
     * The flag goes out under the literal key re-enable-canceled-clients as decimal text, so 1
     * becomes re-enable-canceled-clients=1. No body is sent.
     */
    @POST("api/class-events/reactivate-canceled-event/{classId}")
    Single<BaseDao> reactivateClass(
            @Path("classId") int classId,
            @Query("re-enable-canceled-clients") int reEnableCanceledClients
    );

    /**
     * The body parameter comes first here, which Retrofit allows because each argument is bound by
     * its annotation, not by its position.
     */
    @PUT("api/class-events/{classId}")
    Single<CreateClassResponseDao> editClass(@Body ClassEventRequest classEventRequest,
                                                @Path("classId") int classId);

    @DELETE("api/class-events/delete-class/{classId}")
    Single<BaseDao> deleteClass(@Path("classId") int classId);

    /**
     * Presence updates send form fields. Every key and value must be non-null or Retrofit throws
     * while building the request, and updateClientDropInPresenceStatus follows the same rule.
     */
    @FormUrlEncoded
    @POST("api/class-events/presence")
    Single<BaseDao> updateClientPresenceStatus(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("api/class-events/presence-dropin")
    Single<BaseDao> updateClientDropInPresenceStatus(@FieldMap Map<String, String> fieldMap);
}
