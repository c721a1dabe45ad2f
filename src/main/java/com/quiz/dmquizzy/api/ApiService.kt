/*
 * Declares the Retrofit endpoints for the quiz backend. Every method sends a form-encoded POST to
 * the same index.php path, and the server tells operations apart only by the action field, whose
 * value each method supplies as a default. All calls are suspend functions, so they must run
 * inside a coroutine. Each returns the raw Retrofit Response wrapping an ApiResponse whose payload
 * type depends on the action. A non-2xx status does not throw; callers check isSuccessful and
 * body() themselves.
 */
package com.quiz.dmquizzy.api

import com.quiz.dmquizzy.model.ApiResponse
import com.quiz.dmquizzy.model.Question
import com.quiz.dmquizzy.model.QuizQues
import com.quiz.dmquizzy.model.QuizResult
import com.quiz.dmquizzy.model.SettingAd
import com.quiz.dmquizzy.model.SundayRank
import com.quiz.dmquizzy.model.Txn
import com.quiz.dmquizzy.model.User
import com.quiz.dmquizzy.model.Withdraw
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {

    /**
     * Because action is a leading parameter with a default, callers who omit it must pass every
     * later field by name.
     */
    @FormUrlEncoded
    @POST("index.php")
    suspend fun signup(
        @Field("action") action: String = "signup",
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("device_id") deviceId: String,
        @Field("device_type") deviceType: String,
        @Field("country") country: String,
        @Field("referral_code") referralCode: String,
        @Field("fcm_token") fcmToken: String
    ): Response<ApiResponse<User>>

    @FormUrlEncoded
    @POST("index.php")
    suspend fun login(
        @Field("action") action: String = "login",
        @Field("email") email: String,
        @Field("password") password: String
    ): Response<ApiResponse<User>>

    /**
     * Action is the only field here, which also keeps the call valid: Retrofit rejects a
     * FormUrlEncoded method that has no Field parameter.
     */
    @FormUrlEncoded
    @POST("index.php")
    suspend fun setting(
        @Field("action") action: String = "settings",
    ): Response<ApiResponse<SettingAd>>

    /**
     * The user id travels as a String here, as in addPoint and adjustBal, while later endpoints
     * take it as Int; both become the same form text.
     */
    @FormUrlEncoded
    @POST("index.php")
    suspend fun profile(
        @Field("action") action: String = "profile",
        @Field("user_id") uid: String,
    ): Response<ApiResponse<User>>

    @FormUrlEncoded
    @POST("index.php")
    suspend fun forgot(
        @Field("action") action: String = "forgot",
        @Field("email") email: String,
    ): Response<ApiResponse<Any?>>


    @FormUrlEncoded
    @POST("index.php")
    suspend fun addPoint(
        @Field("action") action: String = "add_point",
        @Field("user_id") uid: String,
        @Field("point") point: String,
        @Field("des") des: String,
    ): Response<ApiResponse<Any?>>

    /**
     * Sends a point value and a coin value with two separate description fields in one request,
     * all as form text.
     */
    @FormUrlEncoded
    @POST("index.php")
    suspend fun adjustBal(
        @Field("action") action: String = "adjust_bal",
        @Field("user_id") uid: String,
        @Field("point") point: String,
        @Field("coin") coin: String,
        @Field("des") des: String,
        @Field("des2") des2: String,
    ): Response<ApiResponse<Any?>>

    @FormUrlEncoded
    @POST("index.php")
    suspend fun getDailyQuiz(
        @Field("action") action: String ="daily_quiz"
    ): Response<ApiResponse<List<Question>>>

    /**
     * Unlike daily_quiz, which returns a list of questions, this action returns a single QuizQues
     * for the given quiz id.
     */
    @FormUrlEncoded
    @POST("index.php")
    suspend fun getQuizQuestions(
        @Field("action") action: String = "quiz_questions",
        @Field("quiz_id") quizId: Int
    ): Response<ApiResponse<QuizQues>>

    /**
     * All chosen answers must be packed into one string before the call, since the request carries
     * them in a single form field.
     */
    @FormUrlEncoded
    @POST("index.php")
    suspend fun submitQuiz(
        @Field("action") action: String = "submit_quiz",
        @Field("user_id") userId: Int,
        @Field("quiz_id") quizId: Int,
        @Field("answers") answers: String
    ): Response<ApiResponse<QuizResult>>

    @FormUrlEncoded
    @POST("index.php")
    suspend fun updateStats(
        @Field("action") action: String = "update_stats",
        @Field("user_id") userId: Int,
        @Field("quiz_id") quizId: Int,
        @Field("total_questions") totalQuestions: Int,
        @Field("correct") correct: Int,
        @Field("status") status: String
    ): Response<ApiResponse<User>>

    @FormUrlEncoded
    @POST("index.php")
    suspend fun dailyLeaderboard(
        @Field("action") action: String = "leaderboard"
    ): Response<ApiResponse<List<SundayRank>>>

    /**
     * The quiz id goes out under the field name qid here, not quiz_id as in the other quiz calls.
     */
    @FormUrlEncoded
    @POST("index.php")
    suspend fun sundayLeaderboard(
        @Field("action") action: String = "sunday_leaderboard",
        @Field("qid") qId: Int,
    ): Response<ApiResponse<List<SundayRank>>>

    /**
     * The star-projected payload can only be read as Any?, and the quiz id is a String here
     * although submitQuiz takes it as Int.
     */
    @FormUrlEncoded
    @POST("index.php")
    suspend fun deductCharge(
        @Field("action") action: String = "deduct_charge",
        @Field("user_id") userId: Int,
        @Field("point") point: Int,
        @Field("quiz_id") quizId: String,
        @Field("des") des: String
    ): Response<ApiResponse<*>>

    /**
     * The page field selects which slice of the transaction history is returned.
     */
    @FormUrlEncoded
    @POST("index.php")
    suspend fun userTransaction(
        @Field("action") action: String = "coin_transactions",
        @Field("user_id") userId: Int,
        @Field("page") page: Int,
    ): Response<ApiResponse<List<Txn>>>

    @FormUrlEncoded
    @POST("index.php")
    suspend fun userWithdraw(
        @Field("action") action: String = "withdraw_history",
        @Field("user_id") userId: Int,
    ): Response<ApiResponse<List<Withdraw>>>

    /**
     * The coin count is sent as an Int while the amount is passed through as caller-formatted
     * text.
     */
    @FormUrlEncoded
    @POST("index.php")
    suspend fun withdrawRequest(
        @Field("action") action: String = "withdraw_request",
        @Field("user_id") userId: Int,
        @Field("coin") coin: Int,
        @Field("amount") amount: String,
        @Field("payment_method") paymentMethod: String
    ): Response<ApiResponse<*>>

}
