/*
 * Fills a search-result row for one article: title, lead text, publish time, a quiz badge and
 * button when the kind is a quiz, and a Picasso thumbnail with rounded top corners. bindData
 * stores the data and listener, then runs the three init steps. A click on the title, body, image,
 * quiz button or time area goes to the ArticleListener. When no listener is set, it instead opens
 * QuizActivity for quiz kinds or DetailsActivity otherwise, passing the article id under
 * MenuThemaHolder.TAG_ID.
 */
package fr.cybefen.www.adapter.viewholder.search;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.BaseHolder;
import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.data.model.articles.ArticleData;
import fr.cybefen.www.listener.details.ArticleListener;
import fr.cybefen.www.tools.AppUtils;
import fr.cybefen.www.ui.activity.articles.DetailsActivity;
import fr.cybefen.www.ui.activity.articles.QuizActivity;
import fr.cybefen.www.ui.view.CustomTextView;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class SearchArticlesHolder extends BaseHolder {

    public static String TAG_QUIZ_TYPE = "TAG_QUIZ_TYPE";
    @BindView(R.id.title)
    protected CustomTextView mTitle;
    @BindView(R.id.body)
    protected CustomTextView mBody;
    @BindView(R.id.image)
    protected ImageView mImage;
    @BindView(R.id.type)
    protected CustomTextView mType;
    @BindView(R.id.time)
    protected CustomTextView mTime;
    @BindView(R.id.top_folder_name)
    protected CustomTextView mTopFolderName;
    @BindView(R.id.btn_quiz)
    protected CustomTextView mBtnQuiz;
    @BindView(R.id.top_folder)
    protected RelativeLayout mTopFolder;
    @BindView(R.id.item_layout)
    protected LinearLayout mItemLayout;
    @BindView(R.id.lay_time)
    protected RelativeLayout mLayTime;

    /**
     * May be null; onItemClicked then starts an activity itself.
     */
    private ArticleListener mClickListener;
    private ArticleData mData;

    public SearchArticlesHolder(View itemView) {
        super(itemView);
    }

    public void bindData(ArticleData data, ArticleListener clickListener) {
        this.mData = data;
        this.mClickListener = clickListener;
        initData();
        initQuizBtn();
        initThumbnail();
    }

    private void initData() {
        mTitle.setText(mData.getTitle());
        mBody.setText(mData.getLead());
        // The article must carry a date, as getDate() is dereferenced; AppUtils formats it with
        // the "Article" kind.
        mTime.setText(AppUtils.reFormatDatePost(mData.getDate().getPublished(),"Article"));
    }

    private void initThumbnail() {
        if (mData.getThumbnail() != null && mData.getThumbnail().getURL() != null) {
            // Radius 12 with no margin, rounding only the top corners. fit and centerCrop scale
            // the image to the view first, so the corners are cut on the final size.
            RoundedCornersTransformation transformation = new RoundedCornersTransformation(12, 0, RoundedCornersTransformation.CornerType.TOP);
            getPicasso().load(mData.getThumbnail().getSizedURL("thumb/media.jpg"))
                    .placeholder(R.drawable.ic_article_placeholder)
                    .fit()
                    .centerCrop()
                    .transform(transformation)
                    .into(mImage);
        } else {
            // Loading a null path starts no request but still sets the placeholder, replacing
            // whatever image a recycled row held.
            getPicasso().load((String) null).placeholder(R.drawable.ic_article_placeholder).into(mImage);
        }
    }

    private void initQuizBtn() {
        // Only these two kind strings count as quizzes; onItemClicked repeats the same test, so
        // both must change together.
        if (mData.getKind().equals("Article<MultipleChoice>") || mData.getKind().equals("Article<PersonalityQuiz>")) {
            showQuiz();
        } else {
            showArticle();
        }
    }

    private void showQuiz() {
        mBtnQuiz.setVisibility(View.VISIBLE);
        mBody.setVisibility(View.GONE);
        mType.setText(mType.getContext().getString(R.string.type_quiz));
        mType.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the same views as showQuiz in the opposite state and empties the type text, so a row
     * recycled from a quiz keeps no leftover badge.
     */
    private void showArticle() {
        mBtnQuiz.setVisibility(View.GONE);
        mBody.setVisibility(View.VISIBLE);
        mType.setText("");
        mType.setVisibility(View.GONE);
    }

    @OnClick({R.id.title, R.id.body, R.id.image, R.id.btn_quiz, R.id.lay_time})
    protected void onItemClicked(View view) {
        // A given listener takes precedence; the holder's own navigation runs only when none was
        // passed to bindData.
        if (mClickListener != null) {
            mClickListener.onArticleClicked(mData);
        } else {
            Intent intent;
            if (mData.getKind().equals("Article<MultipleChoice>") || mData.getKind().equals("Article<PersonalityQuiz>")) {
                intent = new Intent(view.getContext(), QuizActivity.class);
            } else {
                intent = new Intent(view.getContext(), DetailsActivity.class);
            }
            // Both activities receive the article id under the same key.
            intent.putExtra(MenuThemaHolder.TAG_ID, mData.getId());
            view.getContext().startActivity(intent);
        }
    }

    @OnClick(R.id.top_folder)
    protected void onFolderClicked(View view) {
        // Folder clicks currently do nothing.
    }
}
