/*
 * Hosts the main screen, a four-page ViewPager2 kept in step with a bottom navigation bar, with
 * header fields for the current user. On creation it initializes ads, starts two leaderboard
 * requests whose results go into the activity-scoped MainViewModel, and shows a notice dialog when
 * the settings carry a non-blank notice. Swiping is disabled, so pages change only through the
 * bottom bar or the back button. The header and the view model's user are refreshed on every
 * resume from Constant.user.
 */
package com.quiz.dmquizzy.activity

import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.quiz.dmquizzy.Constant
import com.quiz.dmquizzy.R
import com.quiz.dmquizzy.adapter.MainPagerAdapter
import com.quiz.dmquizzy.api.ApiRepository
import com.quiz.dmquizzy.common.AdManager
import com.quiz.dmquizzy.common.GreetingUtil
import com.quiz.dmquizzy.common.MainViewModel
import com.quiz.dmquizzy.common.extention.toast
import com.quiz.dmquizzy.databinding.ActivityMainBinding
import com.quiz.dmquizzy.dialog.NoticeDialog
import com.quiz.dmquizzy.fragment.HistoryFragment

import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    private val repository = ApiRepository()
    private lateinit var binding: ActivityMainBinding
    private lateinit var pagerAdapter: MainPagerAdapter
    /**
     * Activity-scoped and kept across configuration changes; leaderboard and user data are pushed
     * into it rather than held here.
     */
    private val viewModel: MainViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)


        AdManager.init(this)
        // Both requests run concurrently in separate coroutines, so their results may arrive in
        // either order.
        loadDailyLeaderboard()
        loadSundayLeaderboard()

        setupViewPager()
        setupBottomNavigation()
        // A null setting anywhere in the chain yields null, which counts as blank, so the dialog
        // appears only for a notice with at least one non-whitespace character.
        if (Constant.setting?.setting?.notice.isNullOrBlank().not()) {
            NoticeDialog(this).show()
        }

        // From any page other than the first, back returns to page 0; only on page 0 does it
        // finish, e.g. wallet (2) then back goes home, and a second back closes the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val current = binding.viewPager.currentItem

                if (current == 0) {
                    finish()
                } else {
                    binding.viewPager.setCurrentItem(0)
                }
            }
        })
    }

    private fun loadDailyLeaderboard() {

        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed before
        // it completes.
        lifecycleScope.launch {
            try {
                val response = repository.dailyLeaderboard()

                // There are three failure paths: a non-2xx response shows the HTTP message, a 2xx
                // with a null body or false status shows the server message or a fallback, and a
                // thrown exception shows its own message or "Network error".
                if (response.isSuccessful) {
                    val body = response.body()

                    if (body != null && body.status) {
                        // A successful status with null data is silently ignored and leaves the
                        // view model unchanged.
                        body.data?.let {
                            viewModel.updateRankerD(it)
                        }
                    } else {
                        toast(
                            this@MainActivity,
                            body?.message ?: "Something went wrong"
                        )
                    }

                } else {
                    toast(this@MainActivity, response.message())
                }

            } catch (e: Exception) {
                toast(this@MainActivity, e.message ?: "Network error")
            }
        }
    }

    private fun loadSundayLeaderboard() {
        // Nothing to load until the settings name a Sunday quiz
        val quizId = Constant.setting?.setting?.sunday_quiz
            ?: return

        lifecycleScope.launch {
            try {
                // Handled exactly like the daily leaderboard, except that the data goes to
                // updateRankerS.
                val response = repository.sundayLeaderboard(quizId)

                if (response.isSuccessful) {
                    val body = response.body()

                    if (body != null && body.status) {
                        body.data?.let {
                            viewModel.updateRankerS(it)
                        }
                    } else {
                        toast(
                            this@MainActivity,
                            body?.message ?: "Something went wrong"
                        )
                    }

                } else {
                    toast(this@MainActivity, response.message())
                }

            } catch (e: Exception) {
                toast(this@MainActivity, e.message ?: "Network error")
            }
        }
    }

    private fun setupViewPager() {
        pagerAdapter = MainPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        // A limit of 4 keeps all four pages attached once created, instead of recreating them as
        // the user moves between tabs.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.isUserInputEnabled = false

        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // If the item is not already selected, setting selectedItemId also triggers
                    // the listener from setupBottomNavigation, which requests this same page
                    // again.
                    binding.bottomNav.selectedItemId = when (position) {
                        0 -> R.id.nav_home
                        1 -> R.id.nav_sunday
                        2 -> {
                            // Refresh the wallet history each time its page is shown
                            (pagerAdapter.getFragment(position) as? HistoryFragment)?.loadTransactionHistory(refresh = true)
                            R.id.nav_wallet
                        }

                        3 -> R.id.nav_profile
                        else -> R.id.nav_home
                    }
                }
            })
    }

    private fun setupBottomNavigation() {
        // This id-to-index mapping must match the one in onPageSelected; returning false for
        // unknown ids leaves the selection unchanged.
        binding.bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_home -> {
                    binding.viewPager.setCurrentItem(0)
                    true
                }

                R.id.nav_sunday -> {
                    binding.viewPager.setCurrentItem(1)
                    true
                }

                R.id.nav_wallet -> {
                    binding.viewPager.setCurrentItem(2)
                    true
                }

                R.id.nav_profile -> {
                    binding.viewPager.setCurrentItem(3)
                    true
                }

                else -> false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // If no user is set, the header and view model keep their previous values.
        val data = Constant.user ?: return
        viewModel.updateUser(data)
        // The greeting is recomputed on each resume, so returning to the screen later can show a
        // different greeting.
        binding.tvGreeting.text = GreetingUtil.get()
        binding.tvName.text = data.name
        binding.tvPoints.text = data.coin.toString()
    }
}
