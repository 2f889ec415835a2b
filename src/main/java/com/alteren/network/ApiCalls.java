/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose methods each map one
 * request (verb, path, path and query values, form fields or body) to a typed response class.
 * Retrofit builds the implementation at runtime. Most methods return a Single that issues its
 * request when subscribed, while three return a raw Call that the caller runs itself. Form-encoded
 * calls send field maps, JSON calls send request objects through the registered converter, and one
 * multipart call uploads a file part. The interface holds no state; each request is described
 * entirely by its annotations and arguments.
 */
package com.alteren.network;

import io.reactivex.Single;
import com.alteren.AppointmentAvailabilityRequest;
import com.alteren.AppointmentRequest;
import com.alteren.AttendedStatusRequest;
import com.alteren.CampaignRequest;
import com.alteren.DropInOnlinePaymentRequest;
import com.alteren.EmptyBase;
import com.alteren.DropInCashRequest;
import com.alteren.RemoveVisitorRequest;
import com.alteren.SendChatMessageRequest;
import com.alteren.StripePaymentRequest;
import com.alteren.network.responsedaos.AdminUserDataDao;
import com.alteren.network.responsedaos.AppointmentBookWithCashResponseDao;
import com.alteren.network.responsedaos.AppointmentDayAvailabilityResponseDao;
import com.alteren.network.responsedaos.AppointmentDetailsDao;
import com.alteren.network.responsedaos.AppointmentEnabledCoursesResponseDao;
import com.alteren.network.responsedaos.AppointmentInstructorResponseDao;
import com.alteren.network.responsedaos.BaseDao;
import com.alteren.network.responsedaos.ChatRoomDetailsDao;
import com.alteren.network.responsedaos.ChatRoomsDao;
import com.alteren.network.responsedaos.ClassEventsDao;
import com.alteren.network.responsedaos.ClassReviewsResponseDao;
import com.alteren.network.responsedaos.ClientProfileDetailsDao;
import com.alteren.network.responsedaos.ClientReservationsDao;
import com.alteren.network.responsedaos.ClientSubscriptionsDao;
import com.alteren.network.responsedaos.CouponValidationResponseDao;
import com.alteren.network.responsedaos.CreateChatRoomDao;
import com.alteren.network.responsedaos.DropInOnlinePaymentResponseDao;
import com.alteren.network.responsedaos.DropInOnlinePaymentResult;
import com.alteren.network.responsedaos.DropInPaymentDetailsDao;
import com.alteren.network.responsedaos.EndpointsForEmailDao;
import com.alteren.network.responsedaos.EventDetailsDao;
import com.alteren.network.responsedaos.EventsByDateDao;
import com.alteren.network.responsedaos.ExpiredPackagesDao;
import com.alteren.network.responsedaos.GetCustomersDao;
import com.alteren.network.responsedaos.GymSettingsDao;
import com.alteren.network.responsedaos.InboxDao;
import com.alteren.network.responsedaos.LoginDao;
import com.alteren.network.responsedaos.LoginDataDao;
import com.alteren.network.responsedaos.PayAppointmentWithStripeResponseDao;
import com.alteren.network.responsedaos.RefreshTokenDao;
import com.alteren.network.responsedaos.RequestValidDao;
import com.alteren.network.responsedaos.RescheduleDropInResponseDao;
import com.alteren.network.responsedaos.SimpleMessageDao;
import com.alteren.network.responsedaos.StripeEphemeralKeyDao;
import com.alteren.network.responsedaos.TrainingCoursesDao;
import com.alteren.network.responsedaos.UnreadMessagesDao;
import com.alteren.network.responsedaos.UpdateFcmTokenDao;
import com.alteren.network.responsedaos.UploadFileResponseDao;
import com.alteren.network.responsedaos.UserPermissionsDao;
import com.alteren.network.responsedaos.UserProfileDao;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for the app's endpoints. Paths starting with "/" resolve against the host root
 * and drop any path in the base URL. The others resolve relative to the base URL. Adding or
 * removing a leading slash therefore changes the request target whenever the base URL has a path.
 * Methods returning Single need a matching call adapter registered on the Retrofit instance.
 */
public interface ApiCalls {

    @GET("/api/instructors/instructor-classes")
    Single<AppointmentInstructorResponseDao> getAppointmentInstructors();

    @GET("api/gym/gym-settings")
    Single<GymSettingsDao> getGymSettings();

    @GET("/api/trainning-courses/appointment-enabled-courses")
    Single<AppointmentEnabledCoursesResponseDao> getAppointmentEnabledClasses();

    @POST("/api/instructors/day-availability")
    Single<AppointmentDayAvailabilityResponseDao> getAppointmentAvailabilitySlots(
            @Body AppointmentAvailabilityRequest appointmentAvailabilityRequest
    );

    /**
     * The fixed scope=appointment stays in the query and couponCode is appended after it, so a
     * code of SAVE10 yields scope=appointment&couponCode=SAVE10. Retrofit omits a null code,
     * leaving only the scope.
     */
    @GET("api/coupons/coupon?scope=appointment")
    Single<CouponValidationResponseDao> validateAppointmentCoupon(
            @Query("couponCode") String couponCode
    );

    /**
     * Takes the same AppointmentRequest body as the subscription and edit calls, but its response
     * is read only as the BaseDao shape.
     */
    @POST("/api/appointments/pay-with-cash")
    Single<BaseDao> bookAppointmentWithCash(@Body AppointmentRequest appointmentRequest);

    @POST("api/appointments/pay-with-subscription")
    Single<AppointmentBookWithCashResponseDao> bookAppointmentWithSubscription(
            @Body AppointmentRequest appointmentRequest
    );

    /**
     * Retrofit binds each argument by its annotation, so api_version and createIntent become query
     * pairs and the request object becomes the JSON body. The int flag is written as decimal text,
     * so 1 becomes createIntent=1.
     */
    @POST("api/appointments/pay-with-stripe")
    Single<PayAppointmentWithStripeResponseDao> payAppointmentWithStripe(
            @Query("api_version") String api_version,
            @Body StripePaymentRequest stripePaymentRequest,
            @Query("createIntent") int shouldCreateIntent);

    @GET("api/appointments/{appointmentId}")
    Single<AppointmentDetailsDao> getAppointmentDetails(
            @Path("appointmentId") int appointmentId
    );

    /**
     * Sends a PUT to the same path template that getAppointmentDetails reads, with the full
     * AppointmentRequest as the new content.
     */
    @PUT("api/appointments/{appointmentId}")
    Single<BaseDao> editAppointment(@Path("appointmentId") int appointmentId,
                                       @Body AppointmentRequest appointmentRequest);

    @PUT("api/appointments/attended-status/{appointmentId}")
    Single<BaseDao> setAppointmentPresenceStatus(@Path("appointmentId") int appointmentId,
                                                    @Body AttendedStatusRequest appointmentRequest);

    /**
     * The body reuses the nested details type returned by getAppointmentDetails, so an object
     * fetched there can be sent back here.
     */
    @POST("api/appointments/cancel/{appointmentId}")
    Single<BaseDao> cancelAppointment(@Path("appointmentId") int appointmentId,
                                         @Body AppointmentDetailsDao.AppointmentDetails appointmentRequest);

    @GET("api/admins/user-permissions")
    Single<UserPermissionsDao> getUserPermissions();

    /**
     * The tokenPath value fills one path segment and is URL-encoded by default, so a slash inside
     * it does not add a segment. Passing token produces the same auth/v2/token target that
     * adminLogin uses. Each map entry becomes one form field.
     */
    @POST("auth/v2/{tokenPath}")
    @FormUrlEncoded
    Single<LoginDao> login(@Path("tokenPath") String tokenPath,
                              @FieldMap Map<String, String> fieldMap);

    @POST("auth/v2/token")
    @FormUrlEncoded
    Single<LoginDao> adminLogin(@FieldMap Map<String, String> fieldMap);

    /**
     * Like every form-encoded call here, the map must hold no null key or value, because Retrofit
     * throws an IllegalArgumentException while building the request. An empty map sends an empty
     * form body.
     */
    @POST("auth/v2/mobile-request-forgot-password")
    @FormUrlEncoded
    Single<SimpleMessageDao> requestForgotPassword(@FieldMap Map<String, String> fieldMap);

    @POST("auth/v2/validate-otp")
    @FormUrlEncoded
    Single<RequestValidDao> validateOtp(@FieldMap Map<String, String> fieldMap);

    @POST("auth/v2/mobile-forgot-password")
    @FormUrlEncoded
    Single<RequestValidDao> resetPassword(@FieldMap Map<String, String> fieldMap);

    @POST("auth/v2/get-user-endpoints")
    @FormUrlEncoded
    Single<EndpointsForEmailDao> getEndpointsForEmail(@FieldMap Map<String, String> fieldMap);

    /**
     * appOs and appVersion are sent as query parameters. A null value drops that parameter from
     * the URL rather than sending it empty.
     */
    @GET("api/mobile/profile")
    Single<UserProfileDao> userProfile(
            @Query("app_os") String appOs,
            @Query("app_version") String appVersion
    );

    /**
     * The annotation carries no part name because a MultipartBody.Part already holds its own
     * form-data name and content type, which the caller sets when building it.
     */
    @Multipart
    @POST("api/general/mobile-upload-image")
    Single<UploadFileResponseDao> uploadFile(
        @Part MultipartBody.Part image
    );

    @POST("api/mobile/profile/update-profile-image")
    @FormUrlEncoded
    Single<BaseDao> updateUserProfileImage(@FieldMap Map<String, String> fieldMap);

    @GET("api/mobile/emails")
    Single<InboxDao> getMessages();

    @GET("/api/mobile/emails/has-unread-messages")
    Single<UnreadMessagesDao> getUnreadMessagesCount();

    /**
     * This POST has no body parameter, so Retrofit sends an empty request body and the emailId
     * path value alone identifies the message.
     */
    @POST("api/mobile/emails/set-viewed/{emailId}")
    Single<BaseDao> setEmailAsRead(@Path("emailId") int emailId);

    @GET("api/mobile/calendar")
    Single<EventsByDateDao> getEventsByDate(@Query("sdate") String sdate);

    /**
     * The parameter eventId binds to the {id} placeholder through the annotation value, not
     * through its Java name.
     */
    @GET("api/mobile/calendar/event-detail/{id}")
    Single<EventDetailsDao> getEventDetails(@Path("id") int eventId);

    @GET("api/mobile/packages/purchasesstatus=expired")
    Single<ExpiredPackagesDao> getExpiredPackages();

    // chat module

    @GET("api/chat/user-rooms")
    Single<ChatRoomsDao> getChatRooms();

    @GET("api/chat/user-room/{roomId}")
    Single<ChatRoomDetailsDao> getRoomDetails(@Path("roomId") int roomId);

    @POST("/api/chat/send")
    Single<BaseDao> sendChatMessage(@Body SendChatMessageRequest sendChatMessageRequest);

    @GET("/api/chat/get-customers")
    Single<GetCustomersDao> getCustomers();

    /**
     * The POST carries an EmptyBase argument, which the converter serialises as the JSON body like
     * any other request object.
     */
    @POST("/api/chat/create-room")
    Single<CreateChatRoomDao> createChatRoom(@Body EmptyBase emptyBase);

    /**
     * Returns a plain Call rather than Single. Nothing is sent until the caller executes or
     * enqueues it, and the caller handles the response and failures itself.
     */
    @GET("api/online-payment/ephemeral-key")
    Call<StripeEphemeralKeyDao> createStripeCustomerKey(
            @Query("api_version") String api_version
    );

    /**
     * Unlike the ephemeral-key call, this returns a Single, so the request runs through the Rx
     * adapter when subscribed.
     */
    @POST("/api/online-payment/pay")
    Single<DropInPaymentDetailsDao> completeDropInPayment(
            @Query("api_version") String api_version,
            @Body DropInOnlinePaymentResult dropInOnlinePaymentResult
    );

    /**
     * Also a plain Call that bypasses the Single adapter; the caller runs it and reads the
     * response directly.
     */
    @FormUrlEncoded
    @POST("api/mobile/profile/update-google-token")
    Call<UpdateFcmTokenDao> updateFcmToken(@FieldMap Map<String, String> fieldMap);

    /**
     * Returns a Call like the two calls above, so it can be run directly with execute() or
     * enqueue() rather than through Rx. Its field map follows the same non-null form rule.
     */
    @POST("auth/v2/mobile-refresh-token")
    @FormUrlEncoded
    Call<RefreshTokenDao> refreshToken(@FieldMap Map<String, String> fieldMap);

    @GET("api/v2/profile/login-data")
    Single<LoginDataDao> fetchLoginData(@Query("app_os") String platformName,
                                           @Query("app_version") String appVersion
    );

    @GET("api/trainning-courses")
    Single<TrainingCoursesDao> getTrainingCourses();

    @GET("/api/customers/subscriptions/{clientId}")
    Single<ClientSubscriptionsDao> getClientSubscriptions(@Path("clientId") int clientId);

    /**
     * Uses the same path as getClientReservationsForDateRange, but this form sends no query
     * parameters.
     */
    @GET("/api/customers/reservations/{clientId}")
    Single<ClientReservationsDao> getClientReservations(@Path("clientId") int clientId);

    /**
     * Retrofit omits null query values, so calling this with null fromDate and toDate sends the
     * same request as getClientReservations.
     */
    @GET("/api/customers/reservations/{clientId}")
    Single<ClientReservationsDao> getClientReservationsForDateRange(
            @Path("clientId") int clientId,
            @Query("fromDate") String fromDate,
            @Query("toDate") String toDate
    );

    @POST("api/drop-in")
    Single<BaseDao> registerForDropInWithCash(
            @Body DropInCashRequest request
    );

    /**
     * This POST has no body; only the reservation id in the path and the api_version query
     * identify the request.
     */
    @POST("api/drop-in/register-user/{id}")
    Single<BaseDao> removeDropInReservation(@Path("id") int reservationId,
                                               @Query("api_version") String api_version
    );

    /**
     * Shares the api/drop-in/remove/{eventId} path with cancelDropIn. This variant also sends a
     * RemoveVisitorRequest as the JSON body, while cancelDropIn sends an empty body.
     */
    @POST("api/drop-in/remove/{eventId}")
    Single<BaseDao> removeVisitorFromDropIn(
            @Path("eventId") int eventId,
            @Query("api_version") String api_version,
            @Body RemoveVisitorRequest removeVisitorRequest
    );

    @GET("api/coupons/coupon?scope=dropIn")
    Single<CouponValidationResponseDao> validateDropInCoupon(
            @Query("couponCode") String couponCode
    );

    @POST("api/drop-in/order-details?createIntent=1")
    Single<DropInOnlinePaymentResponseDao> registerForDropInWithOnlinePayment(
            @Query("classEventId") int classEventId,
            @Query("paymentMethodId") String paymentMethodId,
            @Query("api_version") String api_version,
            @Query("customerId") String customerId,
            @Query("couponCode") String couponCode,
            @Body DropInOnlinePaymentRequest request
    );

    @GET("api/class-events/can-reschedule-dropin-events/{eventId}")
    Single<RescheduleDropInResponseDao> getDropInRescheduleOptions(@Path("eventId") int eventId);

    /**
     * Both ids fill separate path segments in template order, so 7 and 3 give
     * api/drop-in/reschedule/7/3. Swapping the arguments still compiles but targets the other
     * combination.
     */
    @POST("api/drop-in/reschedule/{dropInReservationId}/{rescheduleOptionId}")
    Single<BaseDao> rescheduleDropIn(
            @Path("dropInReservationId") int dropInReservationId,
            @Path("rescheduleOptionId") int rescheduleOptionId
    );

    @POST("api/drop-in/remove/{eventId}")
    Single<BaseDao> cancelDropIn(
            @Path("eventId") int eventId,
            @Query("api_version") String api_version
    );

    /**
     * FlavorApiCalls.getAdminUserData declares the same endpoint and response type, so either
     * interface can fetch this data.
     */
    @GET("api/customers/loged-user")
    Single<AdminUserDataDao> getAdminUserData();

    @PUT("/api/customers/{clientId}")
    Single<BaseDao> saveClientDetails(@Path("clientId") int clientId,
                                         @Body ClientProfileDetailsDao.ClientProfileDetails request);

    /**
     * The boolean is sent as text, isAppointment=true or isAppointment=false. It is never omitted,
     * because a primitive cannot be null.
     */
    @GET("/api/class-event-rating/{classId}")
    Single<ClassReviewsResponseDao> getReviewsForClass(@Path("classId") int classId,
                                                          @Query("isAppointment") boolean isAppointment
    );

    /**
     * The trailing question mark only opens the query. start and end are added as query
     * parameters, and a null one is left out.
     */
    @GET("api/class-events?")
    Single<ClassEventsDao> getClassesForDate(@Query("start") String start,
                                     @Query("end") String end
    );

    /**
     * This method and sendInAppMessageToClassMembers take the same CampaignRequest and differ only
     * in endpoint, so one built request can be posted to either.
     */
    @POST("api/campaigns")
    Single<BaseDao> sendSmsMessageToClassMembers(@Body CampaignRequest campaignRequest);

    @POST("api/marketing-campaigns")
    Single<BaseDao> sendInAppMessageToClassMembers(@Body CampaignRequest campaignRequest);
}
