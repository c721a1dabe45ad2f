/*
 * Runs a timed multiple-choice math quiz. A launch extra picks the difficulty, the point
 * multiplier and the time limit, and a countdown starts beside the questions. Each Next press
 * locks the options, paints the correct card green and a wrong pick red, and updates the score.
 * After a short pause it shows the next question, or submits after the last one. Submitting, from
 * the last answer or when time runs out, opens a results dialog: dismissing restarts the whole
 * quiz, and confirming sends score times multiplier to the server, possibly after an ad. The
 * fields currentIndex, score, selectedOption, answerLocked and quizFinished carry the state
 * between these steps.
 */
package com.quiz.dmquizzy.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.quiz.dmquizzy.Constant
import com.quiz.dmquizzy.R
import com.quiz.dmquizzy.api.ApiRepository
import com.quiz.dmquizzy.common.AdManager
import com.quiz.dmquizzy.common.MathQuiz
import com.quiz.dmquizzy.common.extention.toast
import com.quiz.dmquizzy.databinding.ActivityQuizBinding
import com.quiz.dmquizzy.dialog.CustomDialog
import com.quiz.dmquizzy.dialog.Loading
import com.quiz.dmquizzy.model.Difficulty
import com.quiz.dmquizzy.model.Quiz
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuizActivity : AppCompatActivity() {

    private lateinit var binding: ActivityQuizBinding

    private var questions: List<Quiz> = emptyList()
    /**
     * Next increments this before the delayed showQuestion, so after the last answer it equals
     * questions.size and is never used to index again.
     */
    private var currentIndex = 0
    /**
     * Counts correct answers only; showQuestion derives the wrong count as currentIndex minus
     * score.
     */
    private var score = 0
    /**
     * Holds the picked option's numeric value parsed from its text, not its position; null until
     * the player taps a card.
     */
    private var selectedOption: Int? = null
    private var quizFinished = false
    private var timer: CountDownTimer? = null
    /**
     * Set by setupQuiz and read by startTimer, so setupQuiz has to run first.
     */
    private var totalTime = 0L
    private val repository = ApiRepository()
    private val loader by lazy { Loading(this) }

    private var multiplier = 1


    /**
     * Lazy because binding exists only after onCreate; list order matches question.options indices
     * used by setupOptions and changeBackground.
     */
    private val options by lazy {
        listOf(
            binding.op1,
            binding.op2,
            binding.op3,
            binding.op4
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdManager.loadBanner(binding.bannerContainer)
        setupViews()
        // setupQuiz sets totalTime, so it must come before startTimer.
        setupQuiz()
        startTimer()
    }

    private fun setupViews() {

        setSupportActionBar(binding.toolbar)
        onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })

        binding.toolbar.setNavigationOnClickListener {
            handleBackPress()
        }
        options.forEach {
            it.card.setOnClickListener { _ ->
                optionClick(
                    it.rb,
                    it.card
                )
            }
        }
        binding.btnNext.setOnClickListener {
            // Next is enabled again after a failed submit; the quiz is over, so it sends the points again.
            if (quizFinished) {
                addPoint((score * multiplier).toString())
                return@setOnClickListener
            }
            if (selectedOption == null) {
                toast("Please select an option")
                return@setOnClickListener
            }
            // Blocks optionClick during the answer reveal and the 700 ms pause, so the selection
            // cannot change after grading.
            answerLocked = true
            binding.btnNext.isEnabled = false
            showAnswer()
            // Taken before the increment, because showAnswer above still needs the answered
            // question's index.
            val isLastQuestion = currentIndex == questions.lastIndex
            currentIndex++
            if (!isLastQuestion) {
                // Checked after the increment, so ads can appear after questions 3, 6 and 9,
                // before the 4th, 7th and 10th are shown.
                if (currentIndex % 3 == 0) {
                    if (AdManager.isInterstitialReady()) {
                        AdManager.showInterstitial(this) {
                            lifecycleScope.launch {
                                // The pause keeps the green and red cards visible before
                                // setupOptions resets them.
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
        // A missing extra closes the screen; any value other than "0", "1" or "2" does the same
        // below.
        val type = intent.getStringExtra(Constant.TYPE) ?: run {
            finish()
            return
        }
        when (type) {
            "0" -> {
                multiplier = 2
                totalTime = TimeUnit.MINUTES.toMillis(3) // 3 minutes
                binding.toolbar.title = "Easy Math Challenge"
                questions = MathQuiz.generateQuestions(Difficulty.EASY, 10)
            }

            "1" -> {
                multiplier = 5
                totalTime = TimeUnit.MINUTES.toMillis(5) // 5 minutes
                binding.toolbar.title = "Hard Math Challenge"
                questions = MathQuiz.generateQuestions(Difficulty.HARD, 10)
            }

            "2" -> {
                multiplier = 10
                totalTime = TimeUnit.MINUTES.toMillis(7) // 7 minutes
                binding.toolbar.title = "Expert Math Challenge"
                questions = MathQuiz.generateQuestions(Difficulty.EXPERT, 10)
            }

            else -> {
                finish()
                return
            }
        }
        // Stops the quiz when no questions came back, so showQuestion never indexes an empty list.
        if (questions.isEmpty()) {
            Toast.makeText(this, "No questions found.", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        binding.progressQuiz.max = questions.size
        showQuestion()

    }

    fun showQuestion() {
        val question = questions[currentIndex]
        binding.tvProgress.text = "Question ${currentIndex + 1} of ${questions.size}"
        binding.progressQuiz.progress = currentIndex + 1
        binding.tvQuestion.text = question.question
        binding.tvCorrect.text = score.toString()
        // Example: on question 5 (currentIndex 4) with score 3, this shows 1 wrong.
        binding.tvWrong.text = (currentIndex - score).toString()
        setupOptions()
        binding.btnNext.isEnabled = true
        // Unlocks card taps only after the new options are drawn.
        answerLocked = false
    }

    private fun setupOptions() {
        // Clearing this makes Next demand a fresh pick for every question.
        selectedOption = null
        options.forEachIndexed { index, it ->
            it.card.setBackgroundResource(R.drawable.shape_card_default)
            it.rb.isChecked = false
            it.rb.text = questions[currentIndex].options[index]
        }
    }

    private var answerLocked = false
    private fun optionClick(radioButton: RadioButton, cardView: LinearLayout) {
        if (answerLocked) return

        options.forEach {
            it.card.setBackgroundResource(R.drawable.shape_card_default)
            it.rb.isChecked = false
        }

        // Parses the shown text as Int, so every option string must be an integer, or this throws.
        selectedOption = radioButton.text.toString().toInt()
        radioButton.isChecked = true

        cardView.setBackgroundResource(R.drawable.shape_card_gray)
    }

    private fun changeBackground(index: Int, isRight: Boolean) {
        options[index].card.setBackgroundResource(if (isRight) R.drawable.shape_card_green else R.drawable.shape_card_red)
    }

    private fun showAnswer() {
        val question = questions[currentIndex]
        // Finds the correct card by matching the answer's string form against the option texts,
        // for example answer 12 matches "12".
        val correctIndex = question.options.indexOf(question.correctAnswer.toString())
        changeBackground(correctIndex, true)

        // Next guarantees a selection here; a wrong pick turns its card red while the correct one
        // stays green.
        if (selectedOption == null || selectedOption != question.correctAnswer) {
            val selectedIndex = question.options.indexOf(selectedOption.toString())
            changeBackground(selectedIndex, false)
        } else {
            score++
        }
    }


    /**
     * Reached from the last Next press and from the timer's onFinish; quizFinished makes sure only
     * the first call shows the dialog.
     */
    fun submitQuiz() {
        if (quizFinished) return

        quizFinished = true
        timer?.cancel()
        binding.btnNext.isEnabled = false

        CustomDialog(this).confirmQuizSubmit(
            CustomDialog.QuizStat(
                score,
                questions.size,
                binding.tvTimer.text.toString()
            )
        ) { btn ->
            if (btn == CustomDialog.Btn.DISMISS) {
                // Dismiss restarts from scratch: resetQuiz clears state, setupQuiz creates new
                // questions and shows the first, startTimer begins a full countdown.
                resetQuiz()
                binding.btnNext.isEnabled = true
                setupQuiz()
                startTimer()
            } else {
                // Example: 7 correct on the hard level gives 7 × 5 = 35 points.
                val point = score * multiplier
                if (AdManager.isRewardedReady()) {
                    AdManager.showRewarded(this) {
                        addPoint(point.toString())
                    }
                } else if (AdManager.isInterstitialReady()) {
                    AdManager.showInterstitial(this) {
                        addPoint(point.toString())
                    }
                } else {
                    addPoint(point.toString())
                }
            }
        }
    }

    private fun addPoint(point: String) {
        // With no user set, nothing is sent and the screen stays open.
        Constant.user?.let { user ->
            lifecycleScope.launch {
                try {
                    loader.show()
                    val response =
                        repository.addPoint(user.id.toString(), point, "Math Quiz Points")
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null && body.status) {
                            toast(body.message)
                            // Adds the awarded points to the cached user so other screens see the
                            // new total without reloading.
                            Constant.user = Constant.user?.copy(
                                point = (Constant.user?.point ?: 0) + (point.toIntOrNull() ?: 0)
                            )
                            finish()
                        } else {
                            toast(body?.message ?: "Something went wrong")
                        }
                    } else {
                        toast(response.message())
                    }
                } catch (e: Exception) {
                    toast(e.message ?: "Network error")
                } finally {
                    loader.dismiss()
                    // Runs even after a failure, so Next can send the points again through the
                    // quizFinished branch.
                    binding.btnNext.isEnabled = true
                }
            }
        }
    }

    private fun startTimer() {
        timer?.cancel()
        // Ticks every second; for example 185000 ms left gives 185 s, shown as 03:05.
        timer = object : CountDownTimer(totalTime, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                val minutes = seconds / 60
                val remainingSeconds = seconds % 60
                binding.tvTimer.text = String.format("%02d:%02d", minutes, remainingSeconds)
            }

            override fun onFinish() {
                // When time runs out, the quiz is submitted with whatever score it has at that
                // moment.
                submitQuiz()
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling here stops onFinish from calling submitQuiz and showing a dialog after the
        // activity is destroyed.
        timer?.cancel()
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
            if (btn == CustomDialog.Btn.SUBMIT) {
                // Leaving this way sends no points.
                finish()
            }
        }
    }

    private fun resetQuiz() {
        // answerLocked is not cleared here; showQuestion, reached through setupQuiz, unlocks the
        // cards.
        currentIndex = 0
        score = 0
        selectedOption = null
        binding.btnNext.isEnabled = true
        quizFinished = false
    }
}
