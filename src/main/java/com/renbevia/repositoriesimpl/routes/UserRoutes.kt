/*
 * Declares the user account requests: lookup, registration, login, profile edits, image upload,
 * timezone and deletion. Authenticated calls take an X-AUTH token and an Authorization value as
 * headers, and Retrofit drops either one when null. Sign-up and login send credentials as form
 * fields instead. Observable methods perform the request on subscription, while a Call is run or
 * cancelled by its caller.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.User
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

import okhttp3.RequestBody

/**
 * Each Sync method hits the same path as its plain twin but returns retrofit2.Call instead of the
 * Observable imported here.
 */
internal interface UserRoutes {
    /**
     * Retrofit repeats ids[] once per list element and skips null elements, so listOf(3, null, 7)
     * yields ids[]=3 and ids[]=7.
     */
    @GET("/mobile-api/v1/users")
    fun getUsers(
        @Header("X-AUTH") userAccessToken: String?,
        @Header("Authorization") authorizationToken: String?,
        @Query("ids[]") ids: List<Long?>
    ): Observable<UsersResponse?>?

    @GET("/mobile-api/v1/users")
    fun getUsersSync(
        @Header("X-AUTH") userAccessToken: String?,
        @Header("Authorization") authorizationToken: String?,
        @Query("ids[]") ids: List<Long?>
    ): retrofit2.Call<UsersResponse?>

    /**
     * The id is URL-encoded into the path, and the User answer is non-null here, unlike in its
     * Sync twin.
     */
    @GET("/mobile-api/v1/users/{id}")
    fun getUser(
        @Header("X-AUTH") userAccessToken: String?,
        @Header("Authorization") authorizationToken: String?,
        @Path("id") id: Long
    ): Observable<User>

    /**
     * Both the Call and the User it yields are declared nullable, so callers must allow for null
     * at each level.
     */
    @GET("/mobile-api/v1/users/{id}")
    fun getUserSync(
        @Header("X-AUTH") userAccessToken: String?,
        @Header("Authorization") authorizationToken: String?,
        @Path("id") id: Long
    ): retrofit2.Call<User?>?

    @POST("/mobile-api/v1/users/reset-password")
    fun forgotPassword(@Query("email") email: String): Observable<ForgotPasswordResponse>

    /**
     * Sends the same form fields as signUp to a different path, and its answer type allows null.
     */
    @FormUrlEncoded
    @POST("mobile-api/v1/users/registerProUser")
    fun signUpPro(
        @Field("userName") userName: String, @Field("password") hashedPassword: String,
        @Field("fullName") fullName: String
    ): Observable<LoginUser?>

    @FormUrlEncoded
    @POST("mobile-api/v1/users/register")
    fun signUp(
        @Field("userName") userName: String, @Field("password") hashedPassword: String,
        @Field("fullName") fullName: String
    ): Observable<LoginUser>

    /**
     * Credentials go in a form-encoded body under username and password, not in the URL.
     */
    @FormUrlEncoded
    @POST("/mobile-api/v1/users/login")
    fun login(
        @Field("username") username: String,
        @Field("password") password: String
    ): Observable<LoginUser>

    /**
     * Logs in with an invitation code and a hash key, both sent as form fields, in place of a
     * password.
     */
    @FormUrlEncoded
    @POST("/mobile-api/v1/users/login/creep-link")
    fun loginCreep(
        @Field("invitationCode") invitationCode: String,
        @Field("hashKey") hashKey: String
    ): Observable<LoginUser>

    /**
     * The timezone travels in the body, and the answer item may be null.
     */
    @POST("/mobile-api/v1/users/set-timezone")
    fun setTimezone(
        @Header("X-AUTH") userAccessToken: String?,
        @Header("Authorization") authorizationToken: String?,
        @Body body: SetTimezoneBody
    ): Observable<SetTimezoneResponse?>

    /**
     * Unit means callers act only on success or failure, not on returned data.
     */
    @GET("/mobile-api/v1/users/setLegacyWebAuthCookie")
    fun setLegacyWebAuthCookie(
        @Header("X-AUTH") userAccessToken: String?,
        @Header("Authorization") authorizationToken: String?
    ): Observable<Unit>

    /**
     * This request takes no token headers at all.
     */
    @GET("/mobile-api/v1/users/businessTypes")
    fun getBusinessTypes(): Observable<GetBusinessTypesResponse?>

    /**
     * The user id sits in the path, and the DELETE carries no body.
     */
    @DELETE("/mobile-api/v1/users/{userId}")
    fun deleteUser(
        @Header("X-AUTH") userAccessToken: String?,
        @Header("Authorization") authorizationToken: String?,
        @Path("userId") userId: Long
    ): Observable<Unit>

    /**
     * The quotes in the part name add a filename, so the server receives the part as a file; the
     * answer carries the URL the image is then served at.
     */
    @Multipart
    @POST("/mobile-api/v1/users/{id}/image")
    fun uploadUserImage(
        @Header("X-AUTH") userAccessToken: String?,
        @Header("Authorization") authorizationToken: String?,
        @Path("id") id: Long,
        @Part("image\"; filename=\"image") image: RequestBody
    ): Observable<UploadUserImageResponse>

    /**
     * Saves the name, username (the email) and image URL; the answer is the saved user.
     */
    @PUT("/mobile-api/v1/users/{id}")
    fun updateUser(
        @Header("X-AUTH") userAccessToken: String?,
        @Header("Authorization") authorizationToken: String?,
        @Path("id") id: Long,
        @Body params: UpdateUserParamsHolder
    ): Observable<User>
}
