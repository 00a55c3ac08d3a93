/*
 * Holds one quiz session: the parsed QuizData, the page being answered, one recorded answer per
 * question and the outcome reached at the end. For each page, callers store an answer with
 * addAnswer, raise the score with incrementCorrectAnswersCount when it is right, then call
 * incrementCurrentPage. Leaving the last page picks the outcome by choice tally for personality
 * quizzes, or by correct-answer percentage otherwise. Personality quizzes get their choices and
 * outcomes shuffled in step at construction.
 */
package fr.cybefen.www.data.model.quiz;

import fr.cybefen.www.data.model.articles.ArticleData;
import fr.cybefen.www.data.model.articles.ArticleThumbnail;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Quiz {

    private String mQuizTitle;
    private QuizData mQuizData;
    private Integer mCorrectAnswerCount;
    /**
     * One slot per question, indexed by page; resetQuiz refills this same list object, so
     * references from getQuizAnswers stay current.
     */
    private ArrayList<QuizAnswer> mQuizAnswers;
    /**
     * Zero-based question index; it ends equal to the question count once the last page is passed.
     */
    private int mCurrentPage;
    private String mURL;
    private String mFolderName;
    private String mFolderId;
    private List<ArticleData> mSameFolderArticles;
    private ArticleThumbnail mThumbnail;
    private QuizOutcome mQuizOutcome;

    /**
     * Initialize quiz data
     */
    public Quiz(String title, QuizData quizData, String url , String folderId, String folderName,  List<ArticleData> sameFolderArticles ,  ArticleThumbnail thumbnail){
        mQuizTitle = title;
        mQuizData = quizData;
        mFolderId = folderId;
        mFolderName = folderName;
        mSameFolderArticles = sameFolderArticles;
        mURL = url;
        mThumbnail = thumbnail;

        mCorrectAnswerCount = 0;
        mCurrentPage = 0;
        // Every slot starts as the same shared empty QuizAnswer until addAnswer replaces it by
        // index.
        // Data without items gets no slots, and isDataValid rejects it.
        mQuizAnswers = new ArrayList<>(Collections.nCopies(mQuizData == null || mQuizData.getItems() == null ? 0 : mQuizData.getItems().size(), new QuizAnswer()));
        if (mQuizData != null && "PersonalityQuiz".equals(mQuizData.getKind())) {
            shufflePersonalityQuizData();
        }
    }


    public String getQuizTitle() {
        return mQuizTitle;
    }

    public QuizData getQuizData() {
        return mQuizData;
    }

    public String getURL() {
        return mURL;
    }

    public Integer getCorrectAnswerCount() {
        return mCorrectAnswerCount;
    }

    public ArrayList<QuizAnswer> getQuizAnswers() {
        return mQuizAnswers;
    }

    public int getCurrentPage(){
        return mCurrentPage;
    }

    public String getQuizType() {
        return mQuizData.getKind();
    }

    public List<QuizMultipleChoiceItem> getChoicesList() {
        return mQuizData.getItems();
    }

    public String getFolderName() {
        return mFolderName;
    }

    public List<ArticleData> getSameFolderArticles() {
        return mSameFolderArticles;
    }

    public ArticleThumbnail getThumbnail() {
        return mThumbnail;
    }


    public QuizOutcome getQuizOutcome() {
        return mQuizOutcome;
    }

    /**
     * Builds the indexes 0 to outcomes-1, shuffles them and passes them to applyShuffle. With no
     * scheduler this runs synchronously inside the constructor.
     */
    private void shufflePersonalityQuizData() {
        Observable.range(0, getQuizData().getOutcomeData().getQuizOutcomes().size())
                .toList()
                .doOnSuccess(Collections::shuffle)
                .subscribe(this::applyShuffle, throwable -> throwable.printStackTrace());
    }

    /**
     * Applies one permutation to every question's choice list and then to the outcome list, so
     * choice i still maps to outcome i for the tally.
     */
    private void applyShuffle(List<Integer> shuffledIndexes){
        Observable.fromIterable(mQuizData.getItems())
                .map(QuizMultipleChoiceItem::getQuizChoices)
                .doOnNext(listObservable -> mapList(listObservable, shuffledIndexes))
                .doOnComplete(() -> mapList(this.getQuizData().getOutcomeData().getQuizOutcomes(), shuffledIndexes))
                .doOnError(Throwable::printStackTrace)
                .subscribe();
    }

    /**
     * Reorders the list in place from a copy, so slot i gets the original element at
     * shuffledIndexes[i]. For [A, B, C] with [2, 0, 1], the result is [C, A, B].
     */
    private <T> void mapList(List<T> objectList, List<Integer> shuffledIndexes){
        List<T> initalList = new ArrayList<>(objectList);
        for(int i=0; i<shuffledIndexes.size(); i++) {
            objectList.set(i, initalList.get(shuffledIndexes.get(i)));
        }
    }

    /**
     * Counts how many answers picked each outcome index and keeps the highest. Answers [1, 0, 1]
     * over three outcomes give counts [1, 2, 0], so outcome 1 wins. Every choice index must be
     * below the outcome count.
     */
    private void getPersonalityAnswersOutcome() {
        ArrayList<Integer> answersCount = new ArrayList<>(Collections.nCopies(mQuizData.getOutcomeData().getQuizOutcomes().size(), 0));
        for (QuizAnswer answer : mQuizAnswers) {
            int count = answersCount.get(answer.getChoiceIndex()) + 1;
            answersCount.set(answer.getChoiceIndex(), count);

        }
        int indexOfMax = max(answersCount);
        mQuizOutcome = mQuizData.getOutcomeData().getQuizOutcomes().get(indexOfMax);

    }



    /**
     * The strict comparison keeps the earliest index on ties; an empty list gives 0.
     */
    private int max(ArrayList<Integer> arrayList) {
        int maxIndex = 0;
        for (int index = 0; index < arrayList.size(); index++) {
            if (arrayList.get(index) > arrayList.get(maxIndex)) {
                maxIndex = index;
            }
        }
        return maxIndex;
    }

    /**
     * Uses integer percent, so 2 of 3 gives 66. Outcomes are sorted in place with the highest
     * threshold first, and the first threshold at or below the score wins: with 80, 50 and 0, a
     * score of 66 picks 50. If none fits, mQuizOutcome is left unchanged.
     */
    private void getMultipleChoicesAnswersOutcome() {
        int correctAnswerPercent = mCorrectAnswerCount * 100 / mQuizAnswers.size();
        List<QuizOutcome> quizOutcomes = mQuizData.getOutcomeData().getQuizOutcomes();
        Collections.sort(quizOutcomes, (quizOutcome1, quizOutcome2) -> quizOutcome2.getRightAnswerPercent() - quizOutcome1.getRightAnswerPercent());
        for (int i = 0; i<quizOutcomes.size(); i++) {
            if (correctAnswerPercent >= quizOutcomes.get(i).getRightAnswerPercent()){
                mQuizOutcome = quizOutcomes.get(i);
                return;
            }
        }
    }

    public void resetQuiz() {
        mCurrentPage = 0;
        mCorrectAnswerCount = 0;
        initQuizAnswersList();
    }

    /**
     * Clears and refills the existing list rather than replacing it, with one shared empty
     * QuizAnswer per question.
     */
    private void initQuizAnswersList(){
        ArrayList<QuizAnswer> baseQuizAnswersList = new ArrayList<>(Collections.nCopies(mQuizData.getItems().size(), new QuizAnswer()));
        mQuizAnswers.clear();
        mQuizAnswers.addAll(baseQuizAnswersList);
    }

    /**
     * Overwrites the current page's slot, so it must run before incrementCurrentPage; a page past
     * the last question throws.
     */
    public void addAnswer(QuizAnswer quizAnswer){
       mQuizAnswers.set(mCurrentPage, quizAnswer);
    }

    public void incrementCorrectAnswersCount(){
        mCorrectAnswerCount = mCorrectAnswerCount + 1;
    }

    /**
     * The outcome is computed only when leaving the last page, before the counter moves past the
     * end.
     */
    public void incrementCurrentPage(){
        if (mCurrentPage == mQuizAnswers.size() - 1){
            if (mQuizData.getKind().equals("PersonalityQuiz")){
                getPersonalityAnswersOutcome();
            } else {
                getMultipleChoicesAnswersOutcome();
            }
        }
        mCurrentPage++;
    }

    public boolean isDataValid() {
        if (mQuizData != null && mQuizData.isDataValid()){
            if ((mThumbnail != null) && (mThumbnail.getURL() != null)){
                return isSamfolderArticlelistHasValidData();
            }
        }
        return false;
    }

    private boolean isSamfolderArticlelistHasValidData() {
        if (mSameFolderArticles != null) {
            for (ArticleData item : mSameFolderArticles) {
                if (item.getKind() == null) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

}
