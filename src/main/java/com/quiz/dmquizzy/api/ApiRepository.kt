/*
 * Forwards each app request to RetrofitClient.api, passing every argument by name and returning
 * whatever that API method returns. Every method is suspend, so it must be called from a
 * coroutine. Failures propagate unchanged because nothing is caught here. The only value added is
 * in signup, which always sends deviceType "android".
 */
package com.quiz.dmquizzy.api

class ApiRepository {

    /**
     * Fetches the app settings with no arguments.
     */
    suspend fun settings() = RetrofitClient.api.setting()

    // ---------- Auth ----------
    suspend fun signup(
        name: String,
        email: String,
        password: String,
        deviceId: String,
        country: String,
        referralCode: String,
        fcmToken: String
    ) = RetrofitClient.api.signup(
        name = name,
        email = email,
        password = password,
        deviceId = deviceId,
        deviceType = "android",
        country = country,
        referralCode = referralCode,
        fcmToken = fcmToken
    )

    /**
     * Sends the credentials exactly as given; no trimming or validation happens here.
     */
    suspend fun login(email: String, password: String) =
        RetrofitClient.api.login(email = email, password = password)

    /**
     * Starts password recovery for the given email.
     */
    suspend fun forgot(email: String) =
        RetrofitClient.api.forgot(email = email)

    // ---------- User ----------
    suspend fun profile(uid: String) =
        RetrofitClient.api.profile(uid = uid)

    /**
     * The point amount travels as a String, so callers format the number themselves.
     */
    suspend fun addPoint(uid: String, point: String, des: String) =
        RetrofitClient.api.addPoint(uid = uid, point = point, des = des)

    /**
     * Sends point and coin changes together, with two separate descriptions (des and des2).
     */
    suspend fun adjustBal(uid: String, point: String, coin: String, des: String, des2: String) =
        RetrofitClient.api.adjustBal(uid = uid, point = point, coin = coin, des = des, des2 = des2)

    // ---------- Quiz ----------
    suspend fun getQuizQuestions(quizId: Int) =
        RetrofitClient.api.getQuizQuestions(quizId = quizId)

    /**
     * Takes no arguments, so which quiz counts as daily is left to the API.
     */
    suspend fun getDailyQuiz() =
        RetrofitClient.api.getDailyQuiz()

    /**
     * All answers go in one String, so callers must serialize them in the form the API expects.
     */
    suspend fun submitQuiz(userId: Int, quizId: Int, answers: String) =
        RetrofitClient.api.submitQuiz(userId = userId, quizId = quizId, answers = answers)

    // ---------- Wallet ----------
    suspend fun userTransaction(userId: Int, page: Int) =
        RetrofitClient.api.userTransaction(userId = userId, page = page)

    /**
     * Coin is an Int while amount is a String, so a withdrawal carries both values in different
     * types.
     */
    suspend fun withdrawRequest(userId: Int, coin: Int, amount: String, paymentMethod: String) =
        RetrofitClient.api.withdrawRequest(userId = userId, coin = coin, amount = amount, paymentMethod = paymentMethod)

    /**
     * Fetches the withdrawal history used for the redeem list.
     */
    suspend fun userWithdraw(userId: Int) =
        RetrofitClient.api.userWithdraw(userId = userId)

    // ---------- Leaderboard ----------
    suspend fun dailyLeaderboard() =
        RetrofitClient.api.dailyLeaderboard()

    /**
     * Needs a quiz id, unlike dailyLeaderboard, which takes none.
     */
    suspend fun sundayLeaderboard(qId: Int) =
        RetrofitClient.api.sundayLeaderboard(qId = qId)

    /**
     * Reports totalQuestions and correct as counts, plus a status string, for one user and quiz.
     */
    suspend fun updateStats(userId: Int, quizId: Int, totalQuestions: Int,correct: Int, status:String) =
        RetrofitClient.api.updateStats(userId = userId, quizId = quizId, totalQuestions = totalQuestions, correct = correct, status = status)

    /**
     * quizId is a String here, while submitQuiz and updateStats take an Int, so callers convert it
     * before calling.
     */
    suspend fun deductCharge(userId: Int, point: Int, quizId: String, des:String) =
        RetrofitClient.api.deductCharge(userId = userId, point = point, quizId = quizId, des = des)
}
