package com.obmefen.blocker.rest_api.domain.use_cases

import com.obmefen.blocker.forum_screen.community_posts.model.UserPostedModel
import com.obmefen.blocker.rest_api.data.model.QuizModal
import com.obmefen.blocker.rest_api.data.repo.ApiRepo
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class UserQuizApiUseCase(private val apiRepo: ApiRepo) {

    /**
     * Each call switches to Dispatchers.IO for the repository call, and suspends
     * the caller until the repository's Boolean result comes back.
     */
    suspend fun checkIfUserCompltedQuestionnaireForQuiz(userPostedModel: UserPostedModel):Boolean{
        return withContext(Dispatchers.IO){
            apiRepo.checkQuestionnaireForQuiz(userPostedModel)
        }
    }

    suspend fun storeQuestionnaireData(quizModal: QuizModal):Boolean{
        return withContext(Dispatchers.IO){
            apiRepo.storeQuestionnaireData(quizModal)
        }
    }
}
