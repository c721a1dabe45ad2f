/*
 * Stand-in for the app's own backend (index.php under RetrofitClient's base URL), which can't be had
 * here. A small working server on the JDK's HttpServer: it keeps users, transactions, quiz results
 * and withdrawals in memory, seeded with settings and questions from seed.json beside this file,
 * and answers each "action" that ApiService posts with an ApiResponse {status, message, data}.
 */
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ApiServer(seedFile: File = File("stubs/standin/seed.json")) {

    private val gson = Gson()
    private val seed = JsonParser.parseString(seedFile.readText()).asJsonObject
    private val setting = seed.getAsJsonObject("settings").getAsJsonObject("setting")

    private val users = mutableListOf<JsonObject>()
    val transactions = mutableListOf<JsonObject>()
    private val results = mutableListOf<JsonObject>()
    val withdrawals = mutableListOf<JsonObject>()

    /** Starts on 127.0.0.1 at [port] (0 picks a free one) and returns the port. */
    fun start(port: Int = 0): Int {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> reply(exchange) }
        http.start()
        return http.address.port
    }

    fun user(email: String): JsonObject? = users.firstOrNull { it.str("email") == email }

    @Synchronized
    private fun reply(exchange: HttpExchange) {
        val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            .split("&").filter { it.contains("=") }
            .associate { pair ->
                val (k, v) = pair.split("=", limit = 2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
        val answer = try {
            handle(form["action"].orEmpty(), form)
        } catch (e: RuntimeException) {
            fail(e.message ?: "Bad request")
        }
        val body = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun handle(action: String, f: Map<String, String>): JsonObject = when (action) {
        "settings" -> ok("Settings", seed.getAsJsonObject("settings"))
        "signup" -> signup(f)
        "login" -> users.firstOrNull { it.str("email") == f["email"] && it.str("password") == f["password"] }
            ?.let { ok("Login successful", public(it)) } ?: fail("Invalid email or password")
        "profile" -> ok("Profile", public(userOf(f)))
        "forgot" -> if (user(f["email"].orEmpty()) != null) ok("Password reset link sent to your email", JsonNull.INSTANCE)
        else fail("No account found with this email")
        "add_point" -> {
            val user = userOf(f)
            val point = f.int("point")
            user.add("point", point)
            record(user, "credit", point, f["des"].orEmpty())
            ok("$point points added", JsonNull.INSTANCE)
        }
        "daily_quiz" -> ok("Daily quiz", seed.getAsJsonArray("daily_questions"))
        "quiz_questions" -> {
            val quiz = quizOf(f.int("quiz_id")) ?: throw IllegalArgumentException("Quiz not found")
            val questions = JsonArray()
            seed.getAsJsonArray("quiz_questions").map { it.asJsonObject }
                .filter { it.str("quiz_id") == quiz.str("id") }.forEach { questions.add(it) }
            ok("Quiz questions", JsonObject().apply { add("quiz", quiz); add("questions", questions) })
        }
        "deduct_charge" -> {
            val user = userOf(f)
            val point = f.int("point")
            if (user.int("point") < point) fail("Not enough points")
            else {
                user.add("point", -point)
                record(user, "debit", point, f["des"].orEmpty())
                ok("$point points deducted", JsonNull.INSTANCE)
            }
        }
        "update_stats" -> updateStats(f)
        "leaderboard" -> ok("Daily leaderboard", board { it.int("quiz_id") == 0 && it.str("created_at").startsWith(today()) })
        "sunday_leaderboard" -> ok("Sunday leaderboard", board { it.int("quiz_id") == f.int("qid") })
        "coin_transactions" -> {
            val mine = transactions.filter { it.int("user_id") == userOf(f).int("id") }.reversed()
            val page = mine.drop((f.int("page") - 1) * PAGE_SIZE).take(PAGE_SIZE)
            ok("Transactions", JsonArray().apply { page.forEach { add(it) } })
        }
        "withdraw_history" -> {
            val mine = withdrawals.filter { it.int("user_id") == userOf(f).int("id") }.reversed()
            ok("Withdraw history", JsonArray().apply { mine.forEach { add(it) } })
        }
        "withdraw_request" -> withdraw(f)
        else -> fail("Unknown action")
    }

    private fun signup(f: Map<String, String>): JsonObject {
        val email = f["email"].orEmpty()
        if (user(email) != null) return fail("Email already registered")
        val id = users.size + 1
        val user = JsonObject().apply {
            addProperty("id", id)
            addProperty("name", f["name"])
            addProperty("email", email)
            addProperty("password", f["password"])
            addProperty("login_type", "email")
            addProperty("coin", 0)
            addProperty("point", 0)
            addProperty("referral_code", "DMQ${1000 + id}")
            addProperty("fcm_token", f["fcm_token"])
            addProperty("country", f["country"])
            addProperty("device_id", f["device_id"])
            addProperty("device_type", f["device_type"] ?: "android")
            addProperty("status", 1)
            addProperty("total_quiz_played", 0)
            addProperty("total_win", 0)
            addProperty("created_at", now())
        }
        users.add(user)
        user.add("point", setting.int("signup_bonus"))
        users.firstOrNull { it.str("referral_code") == f["referral_code"] && it !== user }?.let { referrer ->
            user.addProperty("referred_by", referrer.str("referral_code"))
            referrer.add("point", setting.int("referral_bonus"))
        }
        return ok("Signup successful", public(user))
    }

    private fun updateStats(f: Map<String, String>): JsonObject {
        val user = userOf(f)
        val daily = f["status"] != "sunday"
        val quiz = if (daily) null else quizOf(f.int("quiz_id")) ?: throw IllegalArgumentException("Quiz not found")
        val total = f.int("total_questions")
        val correct = f.int("correct")
        val percentage = if (total == 0) 0 else correct * 100 / total
        val passed = percentage >= (quiz?.int("pass_percentage") ?: DAILY_PASS_PERCENTAGE)
        val coins = correct * (quiz?.int("points_per_question") ?: setting.int("daily_reward"))

        user.add("total_quiz_played", 1)
        if (passed) user.add("total_win", 1)
        user.add("coin", coins)
        record(user, "credit", coins, if (daily) "Daily Quiz Reward" else "Sunday Quiz Reward")
        user.addProperty(if (daily) "daily_quiz" else "fcm_token", now())
        results.add(JsonObject().apply {
            addProperty("id", results.size + 1)
            addProperty("name", user.str("name"))
            addProperty("user_id", user.int("id"))
            addProperty("quiz_id", quiz?.int("id") ?: 0)
            addProperty("total_questions", total)
            addProperty("correct_answers", correct)
            addProperty("wrong_answers", total - correct)
            addProperty("score", correct)
            addProperty("percentage", percentage.toString())
            addProperty("coin_earned", coins)
            addProperty("status", if (passed) "pass" else "fail")
            addProperty("created_at", now())
        })
        return ok("Stats updated", public(user))
    }

    private fun withdraw(f: Map<String, String>): JsonObject {
        val user = userOf(f)
        val coin = f.int("coin")
        if (coin > user.int("coin")) return fail("Not enough coins")
        user.add("coin", -coin)
        record(user, "debit", coin, "Redeem to ${f["payment_method"]}")
        withdrawals.add(JsonObject().apply {
            addProperty("id", withdrawals.size + 1)
            addProperty("user_id", user.int("id"))
            addProperty("coin", coin)
            addProperty("amount", f["amount"].orEmpty().toDouble())
            addProperty("payment_method", f["payment_method"])
            addProperty("status", "pending")
            addProperty("request_date", now())
        })
        return ok("Withdraw request submitted", JsonNull.INSTANCE)
    }

    private fun board(filter: (JsonObject) -> Boolean): JsonArray =
        JsonArray().apply { results.filter(filter).sortedByDescending { it.int("score") }.forEach { add(it) } }

    private fun record(user: JsonObject, type: String, coin: Int, remark: String) {
        transactions.add(JsonObject().apply {
            addProperty("id", (transactions.size + 1).toString())
            addProperty("user_id", user.int("id"))
            addProperty("type", type)
            addProperty("coin", coin)
            addProperty("remark", remark)
            addProperty("created_at", now())
        })
    }

    private fun userOf(f: Map<String, String>): JsonObject =
        users.firstOrNull { it.int("id") == f.int("user_id") } ?: throw IllegalArgumentException("User not found")

    private fun quizOf(id: Int): JsonObject? =
        seed.getAsJsonArray("quizzes").map { it.asJsonObject }.firstOrNull { it.int("id") == id }

    /** The user as the app sees it: everything but the password. */
    private fun public(user: JsonObject) = user.deepCopy().apply { remove("password") }

    private fun ok(message: String, data: JsonElement) = JsonObject().apply {
        addProperty("status", true); addProperty("message", message); add("data", data)
    }

    private fun fail(message: String) = JsonObject().apply {
        addProperty("status", false); addProperty("message", message); add("data", JsonNull.INSTANCE)
    }

    private fun JsonObject.str(key: String): String = get(key)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    private fun JsonObject.int(key: String): Int = str(key).toIntOrNull() ?: 0
    private fun JsonObject.add(key: String, delta: Int) = addProperty(key, int(key) + delta)
    private fun Map<String, String>.int(key: String): Int = get(key)?.toIntOrNull() ?: 0

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
    private fun today() = now().substring(0, 10)

    companion object {
        const val PAGE_SIZE = 10
        const val DAILY_PASS_PERCENTAGE = 40
    }
}
