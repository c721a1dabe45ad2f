/*
 * Holds the current user and two ranking lists as state flows that screens can collect. Writers
 * replace whole values through the update methods, while observers see only the read-only
 * StateFlow views. The user starts as null and both lists start empty until updated.
 */
package com.quiz.dmquizzy.common

import androidx.lifecycle.ViewModel
import com.quiz.dmquizzy.model.SundayRank
import com.quiz.dmquizzy.model.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MainViewModel: ViewModel() {
    private val _user = MutableStateFlow<User?>(null)
    val user: StateFlow<User?> get() = _user
    /**
     * A StateFlow skips emission when the new value equals the current one, so posting an
     * identical ranking list again does not notify collectors.
     */
    private val _rankerD = MutableStateFlow<List<SundayRank>>(emptyList<SundayRank>())
    val rankerD: StateFlow<List<SundayRank>> get() = _rankerD
    private val _rankerS = MutableStateFlow<List<SundayRank>>(emptyList<SundayRank>())
    val rankerS: StateFlow<List<SundayRank>> get() = _rankerS

    fun updateUser(user: User) {
        _user.value = user
    }

    fun updateRankerD(ranker: List<SundayRank>) {
        _rankerD.value = ranker
    }

    fun updateRankerS(ranker: List<SundayRank>) {
        _rankerS.value = ranker
    }
}
