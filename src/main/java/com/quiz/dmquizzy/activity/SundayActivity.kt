/*
 * Runs a timed multiple-choice quiz on one screen, either the "sunday" quiz or a daily quiz,
 * chosen by the TYPE intent extra. setupQuiz loads questions from the repository and checks the
 * user's points against the charge. deductCharge then asks the server to take the charge, and only
 * on success starts the countdown and shows the first question. Each Next tap scores and colours
 * the chosen card, advances currentIndex, and after a 700 ms pause shows the next question or
 * calls submitQuiz; the timer's finish also calls submitQuiz. Mutable fields carry state between
 * these steps, and quizFinished and answerLocked stop double submits and late taps.
 */
package com.quiz.dmquizzy.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.quiz.dmquizzy.Constant
import com.quiz.dmquizzy.R
import com.quiz.dmquizzy.api.ApiRepository
import com.quiz.dmquizzy.common.AdManager
import com.quiz.dmquizzy.common.extention.toast
import com.quiz.dmquizzy.databinding.ActivitySundayBinding
import com.quiz.dmquizzy.databinding.ItemOptionBinding
import com.quiz.dmquizzy.dialog.CustomDialog
import com.quiz.dmquizzy.dialog.Loading
import com.quiz.dmquizzy.model.Question
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds

class SundayActivity : AppCompatActivity() {

    /**
     * Set in setupQuiz; "sunday" selects the server quiz, and any other value selects the daily
     * quiz. updateStats and deductCharge branch on it again.
     */
    private lateinit var type: String
    private lateinit var binding: ActivitySundayBinding

    private var questions: List<Question> = emptyList()
    /**
     * Index of the question on screen. The Next handler increments it before the delayed
     * showQuestion, so during the 700 ms pause it already points at the next question.
     */
    private var currentIndex = 0
    /**
     * Letter "A".."D" of the tapped card, or null until a card is tapped; setupOptions clears it
     * for every new question.
     */
    private var selectedOption: String? = null

    private val repository = ApiRepository()
    /**
     * Count of correct answers only; showQuestion derives the wrong count from it.
     */
    private var score = 0
    /**
     * Points needed to join and sent to deductCharge; compared with userPoint before any question
     * is shown.
     */
    private var charge: Int = 0
    private var passPercentage: Int = 0
    private var perQuestionPoint: Int = 0
    private val loader by lazy { Loading(this) }
    private var timer: CountDownTimer? = null
    /**
     * Length of the whole quiz in milliseconds, not per question; for example, a 5-minute limit
     * gives 300000.
     */
    private var totalTime = 0L
    private var userPoint = 0
    /**
     * Set by the first submitQuiz call so the timer's onFinish and the last Next tap cannot both
     * open a result dialog; resetQuiz clears it.
     */
    private var quizFinished = false
    /**
     * True from a Next tap until showQuestion, so optionClick ignores taps while the red or green
     * answer colour is showing.
     */
    private var answerLocked = false


    /**
     * Letters match the option cards by position: options[i] answers opAnswer[i], and showAnswer
     * uses indexOf to go from a letter back to its card.
     */
    private var opAnswer = listOf<String>("A", "B", "C", "D")
    /**
     * Lazy because binding only exists after onCreate inflates it; the first access is in
     * setupViews.
     */
    private val options: List<ItemOptionBinding> by lazy {
        listOf(
            binding.op1,
            binding.op2,
            binding.op3,
            binding.op4
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySundayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdManager.loadBanner(binding.bannerContainer)

        // Listeners are attached before setupQuiz starts loading, so they exist by the time the
        // first question appears.
        setupViews()
        setupQuiz()
    }


    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        // The back gesture and the toolbar arrow both go through handleBackPress, so leaving
        // always asks for confirmation first.
        onBackPressedDispatcher.addCallback(
            this, // Activity
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
        )

        binding.toolbar.setNavigationOnClickListener {
            handleBackPress()
        }

        // Inside this lambda, binding is one card's ItemOptionBinding, which shadows the
        // activity's binding field.
        options.forEachIndexed { index, binding ->
            binding.card.setOnClickListener {
                optionClick(opAnswer[index], binding.rb, binding.card)
            }
        }

        binding.btnNext.setOnClickListener {

            // Next is enabled again after a failed submit; the quiz is over, so it sends the result again.
            if (quizFinished) {
                updateStats()
                return@setOnClickListener
            }

            if (selectedOption == null) {
                toast("Please select an option")
                return@setOnClickListener
            }

            // Locking the cards and disabling Next before the delay stops a second tap from
            // scoring the same question twice.
            answerLocked = true
            binding.btnNext.isEnabled = false

            showAnswer()

            // Computed before the increment. With 10 questions, index 9 is the last, so it leads
            // to submitQuiz instead of showQuestion at index 10.
            val isLastQuestion = currentIndex == questions.lastIndex
            currentIndex++

            if (!isLastQuestion) {

                // 🔥 SHOW INTERSTITIAL EVERY 4 QUESTIONS
                if (currentIndex % 4 == 0 && AdManager.isInterstitialReady()) {

                    // currentIndex is already incremented, so this runs after the 4th, 8th, ...
                    // answer, and the next question is shown from the ad's callback after the
                    // pause.
                    AdManager.showInterstitial(this) {
                        lifecycleScope.launch {
                            delay(700.milliseconds)
                            showQuestion()
                        }
                    }

                } else {
                    lifecycleScope.launch {
                        delay(700.milliseconds)
                        showQuestion()
                    }
                }

            } else {
                lifecycleScope.launch {
                    delay(700.milliseconds)
                    submitQuiz()
                }
            }
        }

    }

    private fun setupQuiz() {
        // With no TYPE extra the screen finishes, and the return leaves setupQuiz before anything
        // loads.
        type = intent.getStringExtra(Constant.TYPE) ?: run {
            finish()
            return
        }

        if (type == "sunday") {
            binding.toolbar.title = "Sunday Special Quiz"
            loadServerQuiz()
        } else {
            binding.toolbar.title = "Daily Quiz"
            loadDailyQuiz()
        }

    }


    fun showQuestion() {

        // Callers only reach this once questions is non-empty and currentIndex is in range.
        val q = questions[currentIndex]

        binding.tvProgress.text = "Question ${(currentIndex + 1)} of ${questions.size}"
        // deductCharge sets the bar's max to questions.size, so progress runs from 1 to size.
        binding.progressQuiz.progress = currentIndex + 1
        binding.tvQuestion.text = q.question

        binding.tvCorrect.text = "$score"
        // Every earlier question was either right or wrong; on index 5 with score 3, this shows 2
        // wrong.
        binding.tvWrong.text = "${currentIndex - score}"
        setupOptions()
        // Undoes the lock set by the Next tap, so the new question can be answered.
        binding.btnNext.isEnabled = true
        answerLocked = false
    }


    private fun setupOptions() {
        selectedOption = null
        val q = questions[currentIndex]

        // The order A, B, C, D must match options and opAnswer; optionsList[i] relies on there
        // being exactly four cards.
        val optionsList = listOf(
            q.option_a,
            q.option_b,
            q.option_c,
            q.option_d
        )

        options.forEachIndexed { i, binding ->
            binding.card.setBackgroundResource(R.drawable.shape_card_default)
            binding.rb.isChecked = false
            binding.rb.text = optionsList[i]
        }
    }


    private fun optionClick(
        ans: String,
        rb: RadioButton,
        card: LinearLayout
    ) {
        if (answerLocked) return

        // Clears every card first so only the tapped one looks selected.
        options.forEach {
            it.card.setBackgroundResource(R.drawable.shape_card_default)
            it.rb.isChecked = false
        }

        // Kept upper case so indexOf in showAnswer finds it in opAnswer.
        selectedOption = ans.uppercase()
        rb.isChecked = true
        card.setBackgroundResource(R.drawable.shape_card_gray)
    }

    private fun changeBackground(index: Int, correct: Boolean) {
        val binding = options[index]
        binding.card.setBackgroundResource(
            if (correct) R.drawable.shape_card_green else R.drawable.shape_card_red
        )
    }


    private fun showAnswer() {
        val q = questions[currentIndex]
        // Compared ignoring case; only the chosen card is coloured, green if right or red if
        // wrong.
        if (selectedOption.equals(q.correct_answer, ignoreCase = true)) {
            score++
            val index = opAnswer.indexOf(selectedOption)
            if (index != -1) changeBackground(index, true)
        } else {
            val index = opAnswer.indexOf(selectedOption)
            if (index != -1) changeBackground(index, false)
        }
    }


    private fun loadServerQuiz() {

        // Without a sunday_quiz id in the settings, it returns before the loader shows, and
        // nothing loads.
        val quizId = Constant.setting?.setting?.sunday_quiz ?: return
        loader.show()
        lifecycleScope.launch {
            try {
                val response = repository.getQuizQuestions(quizId)
                // Dismissed as soon as the response arrives; the catch block dismisses it for
                // thrown errors.
                loader.dismiss()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body?.status != true) {
                        toast(body?.message ?: "Something went wrong")
                        return@launch
                    }

                    val data = body.data ?: return@launch

                    charge = data.quiz.charge
                    passPercentage = data.quiz.pass_percentage
                    perQuestionPoint = data.quiz.points_per_question
                    // time_limit is in minutes, so 15 gives 900000 ms.
                    totalTime = TimeUnit.MINUTES.toMillis(data.quiz.time_limit.toLong())

                    userPoint = Constant.user?.point ?: 0
                    // Checked against the locally cached user's points; the dialog's button
                    // callback finishes the screen.
                    if (userPoint < charge) {
                        CustomDialog(this@SundayActivity).showMessage(
                            "Error",
                            "You don't have enough points to participate in this quiz.",
                            "",
                            "Close"
                        ) { finish() }
                        return@launch
                    }

                    questions = data.questions
                    if (questions.isEmpty()) {
                        toast("No questions found.")
                        finish()
                        return@launch
                    }

                    // Reached only after the points check and a non-empty question list; the quiz
                    // itself starts in deductCharge's success path.
                    deductCharge(charge)

                } else {
                    toast(response.message())
                }
            } catch (e: Exception) {
                loader.dismiss()
                toast(e.message ?: "Network error")
            }
        }
    }

    private fun loadDailyQuiz() {
        loader.show()
        lifecycleScope.launch {
            try {
                val response = repository.getDailyQuiz()
                loader.dismiss()
                if (response.isSuccessful) {

                    val body = response.body()
                    if (body?.status != true) {
                        toast(body?.message ?: "Something went wrong")
                        return@launch
                    }
                    val data = body.data ?: return@launch


                    // The daily quiz falls back to a charge of 0 and 2 points per question, with a
                    // fixed pass mark of 40.
                    charge = Constant.setting?.setting?.daily_charge ?: 0
                    passPercentage = 40
                    perQuestionPoint = Constant.setting?.setting?.daily_reward ?: 2
                    // Fallback of half the question count in minutes, at least 1 (9 questions
                    // gives 4). Whenever settings exist, daily_time replaces it.
                    var tTime = maxOf(1, (data.size) / 2)

                    Constant.setting?.setting?.let {
                        tTime = it.daily_time
                    }
                    totalTime = TimeUnit.MINUTES.toMillis(tTime.toLong())
                    userPoint = Constant.user?.point ?: 0
                    if (userPoint < charge) {
                        CustomDialog(this@SundayActivity).showMessage(
                            "Error",
                            "You don't have enough points to participate in this quiz.",
                            "",
                            "Close"
                        ) { finish() }
                        return@launch
                    }

                    questions = data
                    if (questions.isEmpty()) {
                        toast("No questions found.")
                        finish()
                        return@launch
                    }

                    deductCharge(charge)

                } else {
                    toast(response.message())
                }
            } catch (e: Exception) {
                loader.dismiss()
                toast(e.message ?: "Network error")
            }
        }
    }

    fun submitQuiz() {

        // The first caller wins; any later call from the timer or the Next button returns here.
        if (quizFinished) return
        else quizFinished = true
        timer?.cancel()
        binding.btnNext.isEnabled = false

        val total = questions.size
        // The time passed in is the timer label's text at submit, which shows the time remaining.
        val stat = CustomDialog.QuizStat(score, total, binding.tvTimer.text.toString())

        CustomDialog(this).showQuizResult(stat) { btn ->
            when (btn) {

                // Resets state and runs setupQuiz again, which reloads questions and charges again
                // through deductCharge. The startTimer here runs on the old totalTime until that
                // success path restarts it.
                CustomDialog.Btn.DISMISS -> {
                    resetQuiz()
                    binding.btnNext.isEnabled = true
                    setupQuiz()
                    startTimer()
                }

                else -> {
                    // A rewarded ad is preferred, then an interstitial; either way, updateStats
                    // runs from the ad's callback.
                    if (AdManager.isRewardedReady()) {

                        AdManager.showRewarded(this) {
                            updateStats()
                        }

                    } else if (AdManager.isInterstitialReady()) {
                        AdManager.showInterstitial(this) {
                            updateStats()
                        }

                    } else {
                        // no ad available → do normal action
                        updateStats()
                    }
                }
            }

        }
    }

    private fun updateStats() {
        // The daily quiz sends quizId 0; a sunday quiz without an id in the settings returns
        // without sending.
        val quizId = if (type == "sunday") {
            Constant.setting?.setting?.sunday_quiz ?: return
        } else 0

        val id = Constant.user?.id ?: return

        lifecycleScope.launch {
            try {
                loader.show()
                val response = repository.updateStats(
                    id.toInt(),
                    quizId,
                    questions.size,
                    score,
                    type
                )

                if (response.isSuccessful) {
                    val body = response.body()
                    if (body?.status != true) {
                        toast(body?.message ?: "Something went wrong")
                        return@launch
                    }
                    val data = body.data ?: return@launch
                    // The server's updated user replaces the cached Constant.user before the
                    // screen closes.
                    Constant.user = data
                    finish()
                } else {
                    toast(response.message())
                }
            } catch (e: Exception) {
                toast(e.message ?: "Network error")
            } finally {
                loader.dismiss()
                // The finally block runs on success, on failure and on early returns alike.
                binding.btnNext.isEnabled = true
            }
        }
    }

    private fun deductCharge(point: Int) {
        // The daily quiz keeps quizId 0, sent as the string "0".
        var quizId = 0
        var description = "Daily Quiz Joining Charge"
        if (type == "sunday") {
            description = "Sunday Quiz Joining Charge"
            quizId = Constant.setting?.setting?.sunday_quiz ?: return
        }
        val id = Constant.user?.id ?: return

        lifecycleScope.launch {
            try {
                loader.show()
                val response = repository.deductCharge(id.toInt(), point, quizId.toString(), description)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body?.status != true) {
                        toast(body?.message ?: "Something went wrong")
                        return@launch
                    }
                    // The progress max, the timer and the first question all wait for the server
                    // to confirm the deduction; on failure only a toast appears.
                    binding.progressQuiz.max = questions.size
                    startTimer()
                    showQuestion()
                } else {
                    toast(response.message())
                }
            } catch (e: Exception) {
                toast(e.message ?: "Network error")
            } finally {
                loader.dismiss()
                binding.btnNext.isEnabled = true
            }
        }
    }

    private fun startTimer() {

        // Cancelling first keeps a single countdown running, for example when DISMISS restarts the
        // quiz.
        timer?.cancel()
        timer = null

        timer = object : CountDownTimer(totalTime, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // For example, 125000 ms gives 125 s, which displays as "02:05".
                val seconds = millisUntilFinished / 1000
                val min = seconds / 60
                val sec = seconds % 60
                binding.tvTimer.text = String.format("%02d:%02d", min, sec)
            }

            override fun onFinish() {
                // Timing out submits even when the current question is unanswered; the score
                // counts only answered questions.
                submitQuiz()
            }
        }

        timer?.start()
    }

    override fun onDestroy() {
        // Cancelling stops onTick from writing to the views after the activity is destroyed.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    private fun handleBackPress() {
        CustomDialog(this).showMessage(
            "Cancel Quiz",
            "Are you sure you want to cancel the quiz?",
            "No",
            "Yes"
        ) { btn ->
            // No only closes the dialog, and the quiz goes on.
            if (btn == CustomDialog.Btn.SUBMIT) finish()
        }
    }

    private fun resetQuiz() {
        // type, totalTime, passPercentage and userPoint are left as they are; setupQuiz's reload
        // assigns them again.
        questions = emptyList()
        currentIndex = 0
        score = 0
        charge = 0
        perQuestionPoint = 0
        selectedOption = null
        binding.btnNext.isEnabled = true
        quizFinished = false
    }
}
