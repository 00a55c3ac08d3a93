/*
 * Backs the quiz screen: a quiz header at position 0, optionally followed by articles from the
 * same folder and a row that expands them. One QuizHeaderHolder is created and then reused across
 * onCreateViewHolder calls, so the header keeps its state. shouldShowSameFolderItems turns the
 * article section on or off, and turning it off resets the quiz and the collapsed state. The
 * adapter registers itself as the click listener of the more row, and onItemClicked expands the
 * list and rebinds it.
 */
package fr.cybefen.www.adapter.quiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.articles.ArticleHolder;
import fr.cybefen.www.adapter.viewholder.quiz.header.QuizHeaderHolder;
import fr.cybefen.www.adapter.viewholder.quiz.moreNews.MoreNewsHolder;
import fr.cybefen.www.data.model.quiz.Quiz;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.listener.ClickListener;
import fr.cybefen.www.listener.details.ArticleListener;
import fr.cybefen.www.listener.details.FolderSetListener;
import fr.cybefen.www.listener.quiz.QuizButtonsListener;
import fr.cybefen.www.listener.quiz.QuizStateListener;

/**
 * Position 0 is the quiz header. When same-folder articles are shown but collapsed, the header is
 * followed by at most 3 articles and a "more" row. After expanding, every article follows the
 * header.
 */
public class QuizAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ClickListener {

    /**
     * Kept across calls so the header view and its quiz state survive rebinds; null until the
     * first header view is requested.
     */
    private QuizHeaderHolder mQuizHeaderHolder;
    private Quiz mQuiz;
    private QuizStateListener mQuizStateListener;
    private ArticleListener mArticleListener;
    private QuizButtonsListener mQuizButtonsListener;
    private FolderSetListener mFolderSetListener;
    /**
     * While false, getItemCount is 1 and only the header is shown.
     */
    private boolean mShowSameFolderArticles;

    /**
     * Once set by onItemClicked it stays true until shouldShowSameFolderItems(false) resets it.
     */
    private Boolean allItemAreVisible = false;

    public QuizAdapter(Quiz quiz,QuizStateListener quizStateListener,
                       ArticleListener articleListener,
                       QuizButtonsListener quizButtonsListener,
                       FolderSetListener folderSetListener) {
        this.mQuiz = quiz;
        this.mQuizStateListener = quizStateListener;
        this.mArticleListener = articleListener;
        this.mQuizButtonsListener = quizButtonsListener;
       this.mFolderSetListener = folderSetListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // The first request inflates the header; later requests hand back the same holder.
                if (mQuizHeaderHolder == null) {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_quiz_header, parent, false);
                    mQuizHeaderHolder = new QuizHeaderHolder(view);
                } else {
                    //le parent de la Vue change il faut la réassigner au
                    // nouveau parent sinon
                    // crash car le parent n'as pas d'autre enfant
                    ViewGroup oldParent = (ViewGroup) mQuizHeaderHolder.itemView.getParent();
                    if (oldParent != null)
                        oldParent.removeView(mQuizHeaderHolder.itemView);
                }

                return mQuizHeaderHolder;
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false);
                return new ArticleHolder(view);
            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.custom_page, parent, false);
                return new MoreNewsHolder(view);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false);
                return new ArticleHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                QuizHeaderHolder quizHeaderHolder = (QuizHeaderHolder) holder;
                quizHeaderHolder.bindData(mQuiz, mQuizStateListener, mQuizButtonsListener);
                break;
            case 1:
                ArticleHolder vh = (ArticleHolder) holder;
                // Position 0 is the header, so the article index is position minus 1; in both
                // collapsed and expanded layouts the articles start at position 1.
                vh.bindData(mQuiz.getSameFolderArticles().get(position -1), Constants.TYPE_NEWS, mArticleListener,
                        mFolderSetListener);
                break;
            case 2:
                MoreNewsHolder moreNewsHolder = (MoreNewsHolder) holder;
                // The adapter itself becomes the more row's listener, and taps are handled in
                // onItemClicked.
                moreNewsHolder.bind(this);

                break;
                default:
        }
    }

    @Override
    public int getItemCount() {
        // Collapsed with 2 articles this gives 2 + 2 = 4 rows: header, two articles and the more
        // row. Collapsed with 0 articles it gives 2 rows: header and more row.
        if (mShowSameFolderArticles)
            return allItemAreVisible ? mQuiz.getSameFolderArticles().size() + 1
                    : Math.min(mQuiz.getSameFolderArticles().size(), 3) + 2;
        else
            return  1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example, collapsed with 3 articles or more: 0 is the header, 4 is the "more" row, and 1
        // to 3 are articles. Once expanded, position 4 is an article too.
        return position == 0 ? 0 : position == getItemCount() - 1 && !allItemAreVisible ? 2 : 1;
    }


    public void shouldShowSameFolderItems(Boolean shouldShow) {
        mShowSameFolderArticles = shouldShow;
        if (!shouldShow) {
            // Requires the header holder to exist, which is only true once onCreateViewHolder has
            // created a header view.
            mQuizHeaderHolder.restartQuiz();
            allItemAreVisible = false;
        }

    }

    @Override
    public void onItemClicked(View view) {
        allItemAreVisible = true;
        // The item count grows and the more row's position turns into an article, so the whole
        // list is rebound.
        notifyDataSetChanged();
    }
}
