package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.User
import g9.Body
import g9.DELETE
import g9.Field
import g9.FormUrlEncoded
import g9.GET
import g9.Header
import g9.POST
import g9.Path
import g9.Query
import h9.Call
import o8.EmptyResponse

/**
 * Each Sync method hits the same path as its plain twin but returns retrofit2.Call instead of the
 * Call type imported here.
 */
internal interface UserRoutes {
    /**
     * Ids go out as repeated ids[] query parameters, one per list element.
     */
    @GET("/mobile-api/v1/users")
    fun getUsers(
        @Header("X-AUTH") userAccessToken: String,
        @Header("Authorization") authorizationToken: String,
        @Query("ids[]") ids: List<Long?>
    ): Call<UsersResponse?>?

    @GET("/mobile-api/v1/users")
    fun getUsersSync(
        @Header("X-AUTH") userAccessToken: String,
        @Header("Authorization") authorizationToken: String,
        @Query("ids[]") ids: List<Long?>
    ): retrofit2.Call<UsersResponse?>?

    @GET("/mobile-api/v1/users/{id}")
    fun getUser(
        @Header("X-AUTH") userAccessToken: String,
        @Header("Authorization") authorizationToken: String,
        @Path("id") id: Long
    ): Call<User?>?

    @GET("/mobile-api/v1/users/{id}")
    fun getUserSync(
        @Header("X-AUTH") userAccessToken: String,
        @Header("Authorization") authorizationToken: String,
        @Path("id") id: Long
    ): retrofit2.Call<User?>?

    @POST("/mobile-api/v1/users/reset-password")
    fun forgotPassword(@Query("email") email: String): Call<ForgotPasswordResponse>

    /**
     * Same form fields as signUp; only the path differs. The hashedPassword parameter is sent
     * under the field name "password".
     */
    @FormUrlEncoded
    @POST("mobile-api/v1/users/registerProUser")
    fun signUpPro(
        @Field("userName") userName: String, @Field("password") hashedPassword: String,
        @Field("fullName") fullName: String
    ): Call<LoginUser?>

    @FormUrlEncoded
    @POST("mobile-api/v1/users/register")
    fun signUp(
        @Field("userName") userName: String, @Field("password") hashedPassword: String,
        @Field("fullName") fullName: String
    ): Call<LoginUser?>

    /**
     * This takes no headers and returns the LoginUser whose tokens are used by the other calls.
     */
    @FormUrlEncoded
    @POST("/mobile-api/v1/users/login")
    fun login(
        @Field("username") username: String,
        @Field("password") password: String
    ): Call<LoginUser>

    /**
     * Logs in with an invitation code and hash key instead of a username and password.
     */
    @FormUrlEncoded
    @POST("/mobile-api/v1/users/login/creep-link")
    fun loginCreep(
        @Field("invitationCode") invitationCode: String,
        @Field("hashKey") hashKey: String
    ): Call<LoginUser?>

    /**
     * The timezone goes in the JSON body, not in a query.
     */
    @POST("/mobile-api/v1/users/set-timezone")
    fun setTimezone(
        @Header("X-AUTH") userAccessToken: String,
        @Header("Authorization") authorizationToken: String,
        @Body body: SetTimezoneBody
    ): Call<SetTimezoneResponse?>

    /**
     * EmptyResponse means callers act only on success or failure, not on returned data.
     */
    @GET("/mobile-api/v1/users/setLegacyWebAuthCookie")
    fun setLegacyWebAuthCookie(
        @Header("X-AUTH") userAccessToken: String,
        @Header("Authorization") authorizationToken: String
    ): Call<EmptyResponse>

    /**
     * Takes no auth headers, so it can be called before login.
     */
    @GET("/mobile-api/v1/users/businessTypes")
    fun getBusinessTypes(): Call<GetBusinessTypesResponse?>

    /**
     * userId in the path picks the user to delete; the X-AUTH and Authorization headers must also
     * be sent.
     */
    @DELETE("/mobile-api/v1/users/{userId}")
    fun deleteUser(
        @Header("X-AUTH") userAccessToken: String,
        @Header("Authorization") authorizationToken: String,
        @Path("userId") userId: Long
    ): Call<EmptyResponse>
}
