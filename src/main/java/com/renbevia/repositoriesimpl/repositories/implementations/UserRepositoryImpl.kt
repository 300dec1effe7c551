/*
 * Backs user and sign-in operations with two stores: a Realm cache of User and Authentication rows
 * and the REST user routes, with Amplify's Cognito auth in front of most logins. Reads go through
 * mainRealm and must run on the main thread, synchronous writes must run off it, and async Realm
 * writes are started from the main thread. Every successful login path ends in finishLogin, which
 * sets the HTTP token, fetches the user, replaces the Authentication row and sets the timezone.
 * The companion's requestingUsers map lets concurrent refreshUser calls for one id share a single
 * network request.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.cognito.exceptions.service.CodeExpiredException
import com.amplifyframework.auth.cognito.exceptions.service.CodeMismatchException
import com.amplifyframework.auth.cognito.exceptions.service.InvalidPasswordException
import com.amplifyframework.auth.exceptions.NotAuthorizedException
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.step.AuthNextSignInStep
import com.amplifyframework.auth.result.step.AuthNextSignUpStep
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.auth.result.step.AuthSignUpStep
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.Consumer
import com.renbevia.repositoriesimpl.HttpClient
import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.RestHttpClient
import com.renbevia.repositoriesimpl.RenbeviaNetworkException
import com.renbevia.repositoriesimpl.extensions.createObjectWithPrimaryKey
import com.renbevia.repositoriesimpl.extensions.findById
import com.renbevia.repositoriesimpl.extensions.mapWithRealmTransaction
import com.renbevia.repositoriesimpl.extensions.monitorSingleAsync
import com.renbevia.repositoriesimpl.models.Authentication
import com.renbevia.repositoriesimpl.models.Task
import com.renbevia.repositoriesimpl.models.TripReport
import com.renbevia.repositoriesimpl.models.User
import com.renbevia.repositoriesimpl.models.mergeWithNetwork
import com.renbevia.repositoriesimpl.repositories.UserRepository
import com.renbevia.repositoriesimpl.routes.SetTimezoneBody
import com.renbevia.repositoriesimpl.routes.UpdateUserParams
import com.renbevia.repositoriesimpl.routes.UpdateUserParamsHolder
import com.renbevia.travefycommon.HttpStatusCode
import com.renbevia.travefycommon.LogInInfo
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.UserAuthorizable
import com.renbevia.travefycommon.extensions.asVoid
import com.renbevia.travefycommon.extensions.observeOnMainThread
import com.renbevia.travefycommon.failOnBackgroundThread
import com.renbevia.travefycommon.failOnMainThread
import com.renbevia.travefycommon.models.BusinessType
import com.renbevia.travefycommon.unwrap
import io.realm.Realm
import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import rx.Observable
import rx.Subscriber
import rx.schedulers.Schedulers
import java.io.File
import java.net.URLConnection
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

/**
 * Preference key under which the Amplify device key is cached; getAmplifyDeviceKey reads it, and
 * respondToDeviceChallenge reads the same literal key.
 */
const val DeviceKeyStorageKey = "awsDeviceKey"

class UserRepositoryImpl(httpClient: RestHttpClient) : BaseRepositoryImpl<User>(User::class, httpClient), UserRepository {

    /**
     * Restores the session at startup from the first Authentication row. It returns null when
     * there is no row or the row has no userId; otherwise it returns the cached user for that id,
     * which may itself be null.
     */
    override fun appStartupOnlyFindLoggedIn(): User? {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        val mainRealm = mainRealm
        val unwrappedAuthentication = mainRealm.where(Authentication::class.java).findFirst().unwrap().unwrapped
        if (unwrappedAuthentication == null) {
            return null
        } else {
            val userId = unwrappedAuthentication.userId
            if (userId != null) {
                failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
                val user = mainRealm.findById(userId, true)
                // The stored token is put on HttpClient even when no cached User row matches the
                // id.
                HttpClient.setToken(unwrappedAuthentication.token)
                return user
            } else {
                return null
            }
        }
    }

    /**
     * Observable.just takes a value that is already computed, so the Realm read happens at call
     * time on the caller's thread, not on subscription. This method therefore needs the main
     * thread just as the synchronous version does.
     */
    override fun appStartupOnlyFindLoggedInAsync(): Observable<User?> {
        return Observable.just(appStartupOnlyFindLoggedIn())
    }

    /**
     * Confirms the email attribute with the code, then runs completeAmplifySignIn to check
     * verification and read the Renbevia user id. It finishes the login with no Renbevia token,
     * trip or trip user.
     */
    override fun confirmEmail(confirmationCode: String): Observable<UserLoginResult> {
        return Observable.create<Unit> { subscriber ->
            Amplify.Auth.confirmUserAttribute(AuthUserAttributeKey.email(), confirmationCode,
                    {
                        subscriber.onNext(Unit)
                        subscriber.onCompleted()
                    }, {
                // Expired and mismatched codes become AuthenticationError reasons the caller can
                // act on; anything else is logged and passed on unchanged.
                when (it) {
                    is CodeExpiredException -> subscriber.onError(AuthenticationError(AuthenticationErrorReason.CodeExpired))
                    is CodeMismatchException -> subscriber.onError(AuthenticationError(AuthenticationErrorReason.CodeMismatch))
                    else -> {
                        RenbeviaLog.e("Error confirming Amplify user email: ${it.localizedMessage}", it)
                        subscriber.onError(it)
                    }
                }
            })
        }
                .flatMap { completeAmplifySignIn() }
                .flatMap { finishLogin(it, null, null, null) }
    }

    /**
     * Answers the pending Amplify sign-in challenge, such as an MFA code, then finishes the login
     * the same way confirmEmail does.
     */
    override fun confirmSignIn(confirmationCode: String): Observable<UserLoginResult> = confirmSignInWithAmplify(confirmationCode)
            .flatMap { completeAmplifySignIn() }
            .flatMap { finishLogin(it, null, null, null) }

    /**
     * Confirms the sign-up code, then logs in with the username and password from signUpInfo, so a
     * confirmed account ends up fully signed in through login.
     */
    override fun confirmSignUp(confirmationCode: String, signUpInfo: LogInInfo): Observable<UserLoginResult> {
        val username = signUpInfo.username
        val password = signUpInfo.password

        return Observable.create<AuthSignUpResult> { subscriber ->
            Amplify.Auth.confirmSignUp(username, confirmationCode, {
                // An incomplete result fails with the error for its next step; for example,
                // CONFIRM_SIGN_UP_STEP gives LoginRequiresConfirmSignUp.
                if (it.isSignUpComplete) {
                    subscriber.onNext(it)
                    subscriber.onCompleted()
                } else {
                    subscriber.onError(getErrorForNextSignUpStep(it.nextStep))
                }
            }, {
                when (it) {
                    is CodeExpiredException -> subscriber.onError(AuthenticationError(AuthenticationErrorReason.CodeExpired))
                    is CodeMismatchException -> subscriber.onError(AuthenticationError(AuthenticationErrorReason.CodeMismatch))
                    else -> {
                        RenbeviaLog.e("Error confirming Amplify sign up: ${it.localizedMessage}", it)
                        subscriber.onError(it)
                    }
                }
            })
        }.flatMap { login(username, password) }
    }

    override fun deleteUser(userId: Long): Observable<Unit> {
        val tokens = HttpClient.optionalUserTokensForRequest()
        return tokens.flatMap { httpClient.userRoutes.deleteUser(it.renbeviaAuthToken, it.cognitoToken, userId) }
    }

    /**
     * Uploads a new profile image when a local path is given and uses the returned URL; otherwise
     * it keeps the cached user's current URL. It then sends the update, merges the returned user
     * into Realm and delivers on the main thread.
     */
    override fun saveUser(authorization: UserAuthorizable, name: String, email: String, localProfileImagePath: String?): Observable<Unit> {
        val userId = authorization.userId
        // getCurrentUser reads mainRealm, so saveUser itself must be called on the main thread.
        val currentImageUrl = getCurrentUser(userId)?.imageUrl
        return HttpClient.userTokensForRequest().flatMap { tokens ->
            val imageUrl = localProfileImagePath?.let { File(it) }?.let { file ->
                val body = RequestBody.create(URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull(), file)
                httpClient.userRoutes.uploadUserImage(tokens.renbeviaAuthToken, tokens.cognitoToken, userId, body).map { it.imageUrl }
            } ?: Observable.just(currentImageUrl)
            imageUrl.flatMap { httpClient.userRoutes.updateUser(tokens.renbeviaAuthToken, tokens.cognitoToken, userId, UpdateUserParamsHolder(UpdateUserParams(userId, name, email, it))) }
                    .mapWithRealmTransaction { parseUser(it, this); Unit }
                    .observeOnMainThread()
        }
    }

    /**
     * Asks the Renbevia route which reset mode applies, then hands that mode to a
     * ForgotPasswordAction built with the email.
     */
    override fun forgotPassword(email: String): Observable<ForgotPasswordMode> {
        return renbeviaAuthForgotPassword(email).flatMap(ForgotPasswordAction(email))
    }

    /**
     * Builds cookie values from the current Cognito session under keys prefixed with
     * CognitoIdentityServiceProvider and the client id. For client "abc" and sub "u1", the id
     * token key is "CognitoIdentityServiceProvider.abc.u1.idToken".
     */
    override fun getAmplifyAuthenticationCookies(clientId: String): Observable<HashMap<String, String>> {
        return getAmplifyAuthSession()
                .map { session ->
                    val tokens = (session as AWSCognitoAuthSession).userPoolTokensResult.value
                    val username = session.userSubResult.value
                    val cookiePrefix = "CognitoIdentityServiceProvider.$clientId"
                    hashMapOf(
                            "$cookiePrefix.LastAuthUser" to (username ?: ""),
                            "$cookiePrefix.$username.accessToken" to (tokens?.accessToken ?: ""),
                            "$cookiePrefix.$username.idToken" to (tokens?.idToken ?: ""),
                            "$cookiePrefix.$username.refreshToken" to (tokens?.refreshToken ?: ""))
                }
                .onErrorResumeNext { Observable.just(hashMapOf<String, String>()) }
    }

    /**
     * defer reads the cache on each subscription, so a key stored after this call is still picked
     * up; a missing key emits an empty string.
     */
    override fun getAmplifyDeviceKey(): Observable<String> {
        return Observable.defer { Observable.just(RepositoryLocator.userDefaultsRepository.getCachedString(DeviceKeyStorageKey, null) ?: "") }
    }

    /**
     * Emits the signed-in session's access token, or an empty string when there is none or on any
     * error; callers never see a failure.
     */
    override fun getAmplifyJWTToken(): Observable<String> {
        return getAmplifyAuthSession()
                .map { AmplifyJwtToken(it) ?: "" }
                .onErrorResumeNext { Observable.just("") }
    }

    /**
     * A null response body maps to a null list rather than an error.
     */
    override fun getBusinessTypes(): Observable<List<BusinessType>?> {
        return httpClient.userRoutes.getBusinessTypes()
                .map({ it?.businessTypes })
    }

    /**
     * Ids with no cached row are dropped, so the result keeps input order but can be shorter; for
     * ids [1, 2, 3] with only 2 cached, it returns one user.
     */
    override fun getCachedUsers(userIds: List<Long>): List<User> {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        return userIds.mapNotNull { mainRealm.findById(it, true) }
    }

    override fun getCookiesForUrl(url: HttpUrl): List<Cookie> {
        return httpClient.getCookiesForUrl(url)
    }

    /**
     * Main-thread read of one cached user; null when the id is not cached.
     */
    override fun getCurrentUser(userId: Long): User? {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        return mainRealm.findById(userId, true)
    }

    /**
     * The network step is refreshUser, so concurrent loads of the same id share one request.
     */
    override fun getUserAsync(userId: Long, userAuthorizable: UserAuthorizable, fetchType: FetchType): Observable<SourcedData<User?>> {
        return loadDbOrNetwork(userId, { refreshUser(userId, userAuthorizable) }, fetchType).map { SourcedData(it.source, it.data) }
    }

    /**
     * Splits the ids into batches and loads each through loadDbOrNetwork, dropping any batch that
     * GetUsersHasData rejects. The rest are folded with GetUsersMerge into one result seeded as an
     * empty DATABASE list. For example, 45 ids make batches of 20, 20 and 5, and because flatMap
     * runs them together, their merge order is not fixed.
     */
    override fun getUsersAsync(userIds: List<Long>, userAuthorizable: UserAuthorizable, fetchType: FetchType): Observable<SourcedData<List<User>>> = Observable.from(userIds)
            .buffer(20) // Users are loaded in batches of 20 ids
            .flatMap {
                loadDbOrNetwork(it, GetUsersRefresh(this, it, userAuthorizable), fetchType).filter(GetUsersHasData)
            }
            .collect({ SourcedData(Source.DATABASE, emptyList<User>()) }, GetUsersMerge)

    /**
     * Reads the first Authentication row: false when there is none, otherwise true unless the
     * session came from an invite code only.
     */
    override fun isAuthenticatedWithPassword(userId: Long): Boolean {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        val mainRealm = mainRealm
        val authentication = mainRealm.where(Authentication::class.java).findFirst()
        if (authentication == null) {
            return false
        } else {
            return !authentication.authenticatedWithInviteCodeOnly
        }
    }

    override fun login(email: String, password: String): Observable<UserLoginResult> {
        // Amplify is tried first. AuthenticationError means Amplify reached a definite answer
        // (unverified email, MFA, bad code), so it is passed on; any other failure, such as an
        // unknown user or wrong password, falls back to the legacy Renbevia login route.
        return attemptAmplifyLogin(email, password)
                .onErrorResumeNext {
                    // Only errors other than AuthenticationError reach the legacy route. That
                    // route's response supplies a Renbevia token and trip ids, and usedInviteCode
                    // is false.
                    if (it is AuthenticationError) {
                        Observable.error(it)
                    } else {
                        httpClient.userRoutes.login(email, password)
                                .flatMap { finishLogin(it.userId, it.token, it.tripId, it.tripUserId, false) }
                    }
                }
    }

    /**
     * Logs in with an invite code and hash key through the Renbevia route, then finishes the login
     * with the returned token and trip ids.
     */
    override fun loginCreep(inviteCode: String, hashKey: String): Observable<UserLoginResult> {
        httpClient.clearCookies()
        return httpClient.userRoutes.loginCreep(inviteCode, hashKey).flatMap { finishLogin(it.userId, it.token, it.tripId, it.tripUserId, clearCookies = false) }
    }

    /**
     * The token, cookies and Amplify sign-out are cleared at call time, even if the returned
     * Observable is never subscribed; the Realm wipe runs only on subscription.
     */
    override fun logout(): Observable<Unit> {
        HttpClient.setToken(null)
        httpClient.clearCookies()
        // Sign-out is started with an empty callback and is not awaited.
        Amplify.Auth.signOut {}
        failOnBackgroundThread("Async writes must be called from the main thread")
        return Observable.create<Unit> { subscriber ->
            val realm = Realm.getDefaultInstance()
            // The delete runs on Realm's background thread, and success completes without an
            // onNext. Both callbacks close the Realm opened for this subscription, since each
            // getDefaultInstance needs a matching close.
            realm.executeTransactionAsync(
                    {
                        it.delete(Authentication::class.java)
                        it.delete(User::class.java)
                        // The trips and tasks that the server listed for this user go with them.
                        it.delete(TripReport::class.java)
                        it.delete(Task::class.java)
                    },
                    {
                        subscriber.onCompleted()
                        realm.close()
                    },
                    { error ->
                        subscriber.onError(error)
                        realm.close()
                    })
        }
    }

    /**
     * Watches the cached user with this id through monitorSingleAsync on mainRealm, so it must be
     * set up on the main thread.
     */
    override fun monitorUserAsync(userId: Long): Observable<User?> {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        val mainRealm = mainRealm
        return mainRealm.where().equalTo("id", userId).monitorSingleAsync()
    }

    /**
     * Refreshes one user from the network into Realm, joining a request already running for the
     * same id instead of starting another.
     */
    override fun refreshUser(userId: Long, userAuthorizable: UserAuthorizable): Observable<Unit> {
        if (requestingUsers.containsValue(userId)) {
            // A request for this user is already running; wait for its outcome
            return Observable.create<Unit> { requestingUsers.put(it, userId) }.subscribeOn(Schedulers.io())
        } else {
            return HttpClient.userTokensForRequest().flatMap { tokens ->
                Observable.create<Unit> { subscriber ->
                    requestingUsers[subscriber] = userId
                    val response = try {
                        httpClient.userRoutes.getUsersSync(tokens.renbeviaAuthToken, tokens.cognitoToken, listOf(userId)).execute()
                    } catch (e: Exception) {
                        // Subscribers are removed before onError so that a retry made inside
                        // onError finds no entry and starts a fresh request instead of waiting on
                        // this finished one.
                        val failedSubscribers = requestingUsers.filterValues { it == userId }.keys
                        failedSubscribers.forEach { requestingUsers.remove(it) }
                        failedSubscribers.forEach { it.onError(e) }
                        return@create
                    }
                    // Every subscriber waiting on this user gets the same outcome
                    val waitingSubscribers = requestingUsers.filterValues { it == userId }.keys
                    // Waiters are snapshotted and removed before the Realm write. A call arriving
                    // during the write therefore starts its own request rather than joining one
                    // that would not notify it.
                    waitingSubscribers.forEach { requestingUsers.remove(it) }
                    if (response.isSuccessful) {
                        // A body without a users list counts as an empty list, so nothing is
                        // written and the waiters still succeed.
                        val networkUsers = response.body()!!.users.unwrap().unwrapped ?: emptyList()
                        Realm.getDefaultInstance().use { realm ->
                            realm.executeTransaction {
                                parseUsers(networkUsers, it)
                            }
                        }
                        waitingSubscribers.forEach {
                            it.onNext(Unit)
                            it.onCompleted()
                        }
                    } else {
                        // All waiters share one error carrying the HTTP status; for example, a 404
                        // response gives RenbeviaNetworkException with status 404.
                        val error = RenbeviaNetworkException(HttpStatusCode(response.code()))
                        waitingSubscribers.forEach { it.onError(error) }
                    }
                }.subscribeOn(Schedulers.io())
            }
        }
    }

    /**
     * Refreshes several users in one request, with no sharing between calls. It runs on the io
     * scheduler and writes all returned users in one Realm transaction.
     */
    override fun refreshUsers(userIds: List<Long>, userAuthorizable: UserAuthorizable): Observable<Unit> {
        return HttpClient.userTokensForRequest().flatMap { tokens ->
            Observable.create<Unit> { subscriber ->
                val response = httpClient.userRoutes.getUsersSync(tokens.renbeviaAuthToken, tokens.cognitoToken, userIds).execute()
                if (response.isSuccessful) {
                    // Unlike refreshUser, a missing users list is an error here rather than an
                    // empty list.
                    val networkUsers = response.body()!!.users.unwrap().unwrapped ?: throw IllegalStateException("Couldn't find networkUsers in users json")
                    failOnMainThread("All writes must be done on a background thread")
                    Realm.getDefaultInstance().use {
                        it.executeTransaction {
                            parseUsers(networkUsers, it)
                        }
                    }
                    subscriber.onNext(Unit)
                    subscriber.onCompleted()
                } else {
                    subscriber.onError(RenbeviaNetworkException(HttpStatusCode(response.code())))
                }
            }.subscribeOn(Schedulers.io())
        }
    }

    /**
     * Requests a new email verification code; it completes without emitting, and any failure is
     * logged and then forwarded.
     */
    override fun resendEmailVerificationCode(): Observable<Unit> {
        return Observable.create { subscriber ->
            resendEmailVerificationCode({ subscriber.onCompleted() }, {
                RenbeviaLog.e("Error resending Amplify email verification code: ${it.localizedMessage}", it)
                subscriber.onError(it)
            })
        }
    }

    /**
     * Resends the sign-up confirmation code to the given address; it completes without emitting,
     * and any failure is logged and then forwarded.
     */
    override fun resendSignUpCode(email: String): Observable<Unit> {
        return Observable.create { subscriber ->
            Amplify.Auth.resendSignUpCode(email,
                    { subscriber.onCompleted() },
                    {
                        RenbeviaLog.e("Error resending Amplify email verification code: ${it.localizedMessage}", it)
                        subscriber.onError(it)
                    })
        }
    }

    /**
     * Amplify takes the username, new password and code in that order; success emits one Unit,
     * then completes.
     */
    override fun resetPassword(confirmationCode: String, username: String, newPassword: String): Observable<Unit> {
        return Observable.create { subscriber ->
            Amplify.Auth.confirmResetPassword(username, newPassword, confirmationCode,
                    {
                        subscriber.onNext(Unit)
                        subscriber.onCompleted()
                    }, {
                RenbeviaLog.e("Error resetting Amplify password: ${it.localizedMessage}", it)
                subscriber.onError(it)
            })
        }
    }

    /**
     * Answers the pending sign-in challenge with "SEND_EMAIL" to ask for an email code. Every
     * error, including a next step that maps to LoginRequiresCustomMFA, turns into plain
     * completion, so the caller never sees a failure.
     */
    override fun sendEmailMFACode(): Observable<Unit> = confirmSignInWithAmplify("SEND_EMAIL")
            .onErrorResumeNext { Observable.empty() }
            .asVoid()

    /**
     * Sets the legacy web auth cookie through the Renbevia route, using the optional tokens as
     * deleteUser does.
     */
    override fun setLegacyWebAuthCookie(): Observable<Unit> {
        return HttpClient.optionalUserTokensForRequest().flatMap {
            httpClient.userRoutes.setLegacyWebAuthCookie(it.renbeviaAuthToken, it.cognitoToken)
        }
    }

    /**
     * Stores the recently used trip through Authentication.setRecentlyUsedTrip in an async Realm
     * write. It follows the same open and close pattern as logout and completes without an onNext.
     */
    override fun setRecentlyUsedTrip(tripId: Long?, userId: Long): Observable<Unit> {
        failOnBackgroundThread("Async writes must be called from the main thread")
        return Observable.create<Unit> { subscriber ->
            val realm = Realm.getDefaultInstance()
            realm.executeTransactionAsync(
                    {
                        Authentication.setRecentlyUsedTrip(it, userId, tripId)
                    },
                    {
                        subscriber.onCompleted()
                        realm.close()
                    },
                    { error ->
                        subscriber.onError(error)
                        realm.close()
                    })
        }.asObservable()
    }

    /**
     * Sends the device's default time zone id, such as "America/New_York", and writes the returned
     * user into Realm through SetTimezoneMapper. That mapper fails if the response arrives on the
     * main thread.
     */
    override fun setTimezone(): Observable<Unit> {
        val timezone = TimeZone.getDefault().id
        return HttpClient.userTokensForRequest().flatMap {
            httpClient.userRoutes.setTimezone(it.renbeviaAuthToken, it.cognitoToken, SetTimezoneBody(timezone))
                    .map { SetTimezoneMapper()(it) }
        }
    }

    /**
     * Plain sign-up uses only the Renbevia route; signUpPro goes through Amplify instead.
     */
    override fun signUp(email: String, password: String, fullName: String): Observable<UserLoginResult> {
        return httpClient.userRoutes.signUp(email, password, fullName)
                .flatMap { finishLogin(it.userId, it.token, it.tripId, it.tripUserId, false) }
    }

    /**
     * Pro sign-up goes through Amplify with phone and business type as user attributes, then logs
     * in.
     */
    override fun signUpPro(email: String, password: String, fullName: String, phoneNumber: String, businessType: String): Observable<UserLoginResult> {
        return signUpWithAmplify(email, password, fullName, phoneNumber, businessType)
    }

    /**
     * Amplify path of login: sign in, check email verification and read the Renbevia user id, then
     * finish the login with no Renbevia token.
     */
    private fun attemptAmplifyLogin(email: String, password: String): Observable<UserLoginResult> {
        return signInWithAmplify(email, password)
                .flatMap {
                    completeAmplifySignIn()
                }
                .flatMap {
                    finishLogin(it, null, null, null)
                }
    }

    private fun completeAmplifySignIn(): Observable<Long?> {
        // The email must be verified before the Renbevia user id is read; on an unverified email a
        // new code is requested in the background and the stream fails with EmailNotVerified,
        // whether or not the resend succeeds.
        return fetchAmplifyUserAttributes()
                .doOnNext {
                    if (!userEmailIsVerified(it)) {
                        resendEmailVerificationCode({

                        }, { ex ->
                            RenbeviaLog.e("Error resending Amplify email verification code: ${ex.localizedMessage}", ex)
                        })
                        // Throwing inside doOnNext becomes onError for the stream, so the map
                        // below never runs for an unverified email.
                        throw AuthenticationError(AuthenticationErrorReason.EmailNotVerified)
                    }
                }
                .map { getUserIdFromAttributes(it) }
    }

    /**
     * Sends a challenge answer to Amplify. Success requires isSignedIn; any other next step fails
     * with its mapped AuthenticationError.
     */
    private fun confirmSignInWithAmplify(confirmationCode: String): Observable<AuthSignInResult> {
        return Observable.create<AuthSignInResult> { subscriber ->
            Amplify.Auth.confirmSignIn(confirmationCode, {
                if (it.isSignedIn) {
                    subscriber.onNext(it)
                    subscriber.onCompleted()
                } else {
                    subscriber.onError(getErrorForNextSignInStep(it.nextStep))
                }
            }, {
                // A NotAuthorizedException is reported as CodeMismatch, the same as a wrong code.
                when (it) {
                    is CodeExpiredException -> subscriber.onError(AuthenticationError(AuthenticationErrorReason.CodeExpired))
                    is CodeMismatchException -> subscriber.onError(AuthenticationError(AuthenticationErrorReason.CodeMismatch))
                    is NotAuthorizedException -> subscriber.onError(AuthenticationError(AuthenticationErrorReason.CodeMismatch))
                    else -> {
                        RenbeviaLog.e("Error confirming Amplify sign in: ${it.localizedMessage}", it)
                        subscriber.onError(it)
                    }
                }
            })
        }.onErrorResumeNext {
             // A device tracking challenge is answered automatically with the cached device key,
             // which calls this method again with that key.
             return@onErrorResumeNext if (it is AuthenticationError && it.reasonCode == AuthenticationErrorReason.LoginRequiresDeviceChallenge) {
                 this.respondToDeviceChallenge()
             } else {
                 Observable.error(it)
             }
        }
    }

    /**
     * Wraps the callback-based attribute fetch in an Observable that emits the attribute list
     * once.
     */
    private fun fetchAmplifyUserAttributes(): Observable<List<AuthUserAttribute>> {
        return Observable.create {
            Amplify.Auth.fetchUserAttributes(
                    { userAttributes ->
                        it.onNext(userAttributes)
                        it.onCompleted()
                    }, { e ->
                RenbeviaLog.e("Error fetching Amplify user attributes: ${e.localizedMessage}", e)
                it.onError(e)
            })
        }
    }

    /**
     * Accepts either custom user id key, and the first match in list order wins. With
     * MutableRenbeviaUserId=7 listed before RenbeviaUserId=5, the result is 7.
     */
    private fun findRenbeviaUserIdAttribute(attributes: List<AuthUserAttribute>): AuthUserAttribute? {
        return attributes.find {
            it.key == AuthUserAttributeKey.custom("custom:RenbeviaUserId") || it.key == AuthUserAttributeKey.custom("custom:MutableRenbeviaUserId")
        }
    }

    /**
     * Amplify logins pass a null Renbevia token, so requests rely on the Cognito token from
     * optionalUserTokensForRequest. Cookies are cleared by default; loginCreep clears them itself
     * before its request and passes false.
     */
    internal fun finishLogin(userId: Long?, renbeviaAuthToken: String?, tripId: Long?, tripUserId: Long?, usedInviteCode: Boolean = false, clearCookies: Boolean = true): Observable<UserLoginResult> {
        // A null id fails before any token, log user id or cookie is changed.
        return (if (userId == null) {
            Observable.error(IllegalArgumentException("UserId on LoginUser was null"))
        } else {
            // The token and log user id are set before the user fetch; FinishLoginClearSession
            // clears them again if the login fails.
            HttpClient.setToken(renbeviaAuthToken)
            RenbeviaLog.userId = userId
            if (clearCookies) {
                httpClient.clearCookies()
            }
            HttpClient.optionalUserTokensForRequest().flatMap { tokens ->
                httpClient.userRoutes.getUser(tokens.renbeviaAuthToken, tokens.cognitoToken, userId)
                        .mapWithRealmTransaction { networkUser ->
                            delete(Authentication::class.java)
                            val authentication = createObject(Authentication::class.java)
                            authentication.userId = userId
                            authentication.token = renbeviaAuthToken
                            authentication.authenticatedWithInviteCodeOnly = usedInviteCode
                            // The merged user is passed through the timezone step as the final
                            // value. A failed setTimezone fails the whole login, and doOnError
                            // then sees it along with fetch and write errors.
                            parseUser(networkUser, this)
                        }
                        .observeOnMainThread()
                        .flatMap { user ->
                            setTimezone().map { user }
                        }
                        .doOnError(FinishLoginClearSession)
                        .map(FinishLoginResult(tripId, tripUserId))
            }
        })
    }

    /**
     * Emits the current Amplify auth session once, logging and forwarding a failed fetch.
     */
    private fun getAmplifyAuthSession(): Observable<AuthSession> {
        return Observable.create {
            Amplify.Auth.fetchAuthSession(
                    { session ->
                        it.onNext(session)
                        it.onCompleted()
                    }, { e ->
                RenbeviaLog.e("Error fetching Amplify session: ${e.localizedMessage}", e)
                it.onError(e)
            })
        }
    }

    /**
     * Maps an unfinished sign-in step to the error that tells the caller what to ask for next, and
     * DONE gives null. SMS and TOTP codes both give LoginRequiresMFA.
     */
    private fun getErrorForNextSignInStep(step: AuthNextSignInStep): AuthenticationError? {
        return when (step.signInStep) {
            AuthSignInStep.CONFIRM_SIGN_UP -> AuthenticationError(AuthenticationErrorReason.LoginRequiresConfirmSignUp)
            AuthSignInStep.CONFIRM_SIGN_IN_WITH_CUSTOM_CHALLENGE -> {
                // Device tracking challenges are told apart from custom MFA by the challengeName
                // in additionalInfo; any other or missing name counts as custom MFA.
                if (step.additionalInfo?.get("challengeName") == "DEVICE_TRACKING_CHALLENGE") {
                    AuthenticationError(AuthenticationErrorReason.LoginRequiresDeviceChallenge)
                } else {
                    AuthenticationError(AuthenticationErrorReason.LoginRequiresCustomMFA)
                }
            }
            AuthSignInStep.CONFIRM_SIGN_IN_WITH_SMS_MFA_CODE -> AuthenticationError(AuthenticationErrorReason.LoginRequiresMFA)
            AuthSignInStep.CONFIRM_SIGN_IN_WITH_TOTP_CODE -> AuthenticationError(AuthenticationErrorReason.LoginRequiresMFA)
            AuthSignInStep.DONE -> null
            AuthSignInStep.CONFIRM_SIGN_IN_WITH_NEW_PASSWORD,
            AuthSignInStep.RESET_PASSWORD,
            AuthSignInStep.CONTINUE_SIGN_IN_WITH_TOTP_SETUP,
            AuthSignInStep.CONTINUE_SIGN_IN_WITH_MFA_SELECTION -> {
                // These steps have no flow here, so they are logged and reported as
                // LoginUnhandledNextStep.
                RenbeviaLog.e("Unhandled Amplify state: ${step.signInStep.name}")
                AuthenticationError(AuthenticationErrorReason.LoginUnhandledNextStep)
            }
        }
    }

    /**
     * Only the confirm step maps to an error; DONE gives null.
     */
    private fun getErrorForNextSignUpStep(step: AuthNextSignUpStep): AuthenticationError? {
        return when (step.signUpStep) {
            AuthSignUpStep.CONFIRM_SIGN_UP_STEP -> AuthenticationError(AuthenticationErrorReason.LoginRequiresConfirmSignUp)
            AuthSignUpStep.DONE -> null
        }
    }

    /**
     * A value that is not a whole number gives null: "123" yields 123, "abc" yields null, and
     * finishLogin then fails on the null id.
     */
    private fun getUserIdFromAttributes(attributes: List<AuthUserAttribute>): Long? {
        val renbeviaAttribute = findRenbeviaUserIdAttribute(attributes)
        return renbeviaAttribute?.value?.toLongOrNull()
    }

    private fun respondToDeviceChallenge(): Observable<AuthSignInResult> {
        // Answer with the cached AWS device key, or a placeholder when none is stored
        val devKey = RepositoryLocator.userDefaultsRepository.getCachedString("awsDeviceKey", null) ?: "sosorrydunno"
        return this.confirmSignInWithAmplify(devKey)
    }

    /**
     * Signs in with email and password. A result that is not signed in fails with its next-step
     * error, and a device challenge is answered automatically as in confirmSignInWithAmplify.
     */
    private fun signInWithAmplify(email: String, password: String): Observable<AuthSignInResult> {
        return Observable.create<AuthSignInResult> { subscriber ->
            Amplify.Auth.signIn(email, password, {
                if (it.isSignedIn) {
                    subscriber.onNext(it)
                    subscriber.onCompleted()
                } else {
                    subscriber.onError(getErrorForNextSignInStep(it.nextStep))
                }
            }, {
                // InvalidPasswordException is passed on without being logged; all other failures
                // are logged first.
                if (it !is InvalidPasswordException) {
                    RenbeviaLog.e("Error signing in with Amplify: ${it.localizedMessage}", it)
                }
                subscriber.onError(it)
            })
        }.onErrorResumeNext {
            return@onErrorResumeNext if (it is AuthenticationError && it.reasonCode == AuthenticationErrorReason.LoginRequiresDeviceChallenge) {
                this.respondToDeviceChallenge()
            } else {
                Observable.error(it)
            }
        }
    }

    /**
     * Creates the Cognito user with email, name, phone and business type attributes, then signs in
     * through login.
     */
    private fun signUpWithAmplify(email: String, password: String, fullName: String, phoneNumber: String, businessType: String): Observable<UserLoginResult> {
        val attributes = mutableListOf(
                AuthUserAttribute(AuthUserAttributeKey.email(), email),
                AuthUserAttribute(AuthUserAttributeKey.name(), fullName),
                AuthUserAttribute(AuthUserAttributeKey.phoneNumber(), phoneNumber),
                AuthUserAttribute(AuthUserAttributeKey.custom("custom:BusinessType"), businessType),
        )

        val options = AuthSignUpOptions.builder()
                .userAttributes(attributes)
                .build()
        return Observable.create<AuthSignUpResult> { subscriber ->
            Amplify.Auth.signUp(email, password, options, {
                // A sign-up that still needs confirmation fails with LoginRequiresConfirmSignUp,
                // so login only runs when the sign-up completes at once.
                if (it.isSignUpComplete) {
                    subscriber.onNext(it)
                    subscriber.onCompleted()
                } else {
                    RenbeviaLog.i("Amplify sign up user: $email , next step: ${it.nextStep}")
                    subscriber.onError(getErrorForNextSignUpStep(it.nextStep))
                }
            }, { error ->
                RenbeviaLog.e("Error with Amplify sign up: ${error.localizedMessage}", error)
                subscriber.onError(error)
            })
        }.flatMap { login(email, password) }
    }

    private fun renbeviaAuthForgotPassword(email: String): Observable<ForgotPasswordMode> {
        return httpClient.userRoutes.forgotPassword(email).map {
            ForgotPasswordMode.fromResponse(it)
        }
    }

    /**
     * Only the exact value "true" counts; a missing attribute or "True" gives false.
     */
    private fun userEmailIsVerified(attributes: List<AuthUserAttribute>): Boolean {
        return attributes.find {
            it.key == AuthUserAttributeKey.custom("email_verified")
        }?.value == "true"
    }

    private fun resendEmailVerificationCode(onSuccess: Consumer<AuthCodeDeliveryDetails>, onError: Consumer<AuthException>) {
        Amplify.Auth.resendUserAttributeConfirmationCode(AuthUserAttributeKey.email(), onSuccess, onError)
    }

    companion object {

        /**
         * Maps each waiting subscriber to the user id it waits for, and several subscribers may
         * share one id. The map lives in the companion, so every repository instance shares it,
         * and it is concurrent because io threads read and write it.
         */
        private val requestingUsers = ConcurrentHashMap<Subscriber<in Unit>, Long>()

        /**
         * Upserts by id: merges the network user into the cached row, creating a row with that
         * primary key when none exists, and returns the managed row. It must run inside a Realm
         * write, and a null network id throws.
         */
        internal fun parseUser(networkUser: User, realm: Realm): User {
            var cacheUser: User? = realm.findById(User::class, networkUser.id!!)
            if (cacheUser != null) {
                cacheUser.mergeWithNetwork(networkUser, realm)
            } else {
                cacheUser = realm.createObjectWithPrimaryKey(User::class)
                cacheUser.mergeWithNetwork(networkUser, realm)
            }
            return cacheUser
        }

        /**
         * Merges each user in list order; a repeated id merges into the same row twice, so the
         * later entry's values are applied last.
         */
        internal fun parseUsers(networkUsers: List<User>, realm: Realm) {
            networkUsers.map { parseUser(it, realm) }
        }

    }

}
