/*
 * Row holder for one article in a feed. bindData stores the article and two listeners, then fills
 * the row. It sets the title, lead and formatted publish date, then the quiz or article look based
 * on the article's kind. Next comes the thumbnail, which has rounded top corners unless the
 * request type is news, and finally the folder header. Taps on the whole row and on the folder
 * header send the stored article to the listeners. Most branches set visibility both ways, because
 * a holder is reused for different articles.
 */
package fr.cybefen.www.adapter.viewholder.articles;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.BaseHolder;
import fr.cybefen.www.data.model.articles.ArticleData;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.listener.details.ArticleListener;
import fr.cybefen.www.listener.details.FolderSetListener;
import fr.cybefen.www.tools.AppUtils;
import fr.cybefen.www.ui.view.CustomTextView;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class ArticleHolder extends BaseHolder {

    @BindView(R.id.body)
    protected CustomTextView mBody;

    @BindView(R.id.image)
    protected ImageView mImage;

    @BindView(R.id.btn_quiz)
    protected CustomTextView mBtnQuiz;

    @BindView(R.id.type)
    protected CustomTextView mType;

    @BindView(R.id.title)
    protected CustomTextView mTitle;

    @BindView(R.id.time)
    protected CustomTextView mTime;

    @BindView(R.id.top_folder_name)
    protected CustomTextView mTopFolderName;

    @BindView(R.id.item_layout)
    protected LinearLayout mItemLayout;

    @BindView(R.id.top_folder)
    protected RelativeLayout mTopFolder;

    @BindView(R.id.lay_time)
    protected RelativeLayout mLayTime;


    private ArticleData mData;
    private ArticleListener mClickListener;
    private FolderSetListener mFolderSetListener;

    public static String TAG_QUIZ_TYPE = "TAG_QUIZ_TYPE";

    public ArticleHolder(View itemView) {
        super(itemView);
    }

    public void bindData(ArticleData data, int typeRequest, ArticleListener listener, FolderSetListener folderSetListener) {
        // Every init step reads mData, so it must be assigned before any of them.
        mData = data;
        mClickListener = listener;
        mFolderSetListener = folderSetListener;

        initData();
        initQuizBtn();
        initThumbnail(typeRequest);
        initNews(typeRequest);
    }

    private void initNews(int typeRequest) {
        // folder header is shown only for request types 3 and 12
        if (typeRequest == Constants.TYPE_NEWS) {
            initMyNews();
        } else if (typeRequest == Constants.TYPE_FOLDER_SUB) {
            initMyNews();
        } else {
            mTopFolder.setVisibility(View.GONE);
        }
    }

    private void initMyNews() {
        mTopFolder.setVisibility(View.VISIBLE);
        if (mData.getFolderData() != null && mData.getFolderData().getName() != null)
            mTopFolderName.setText(mData.getFolderData().getName());
    }

    private void initData() {
        mTitle.setText(mData.getTitle());
        mBody.setText(mData.getLead());
        // getDate() is dereferenced without a check, so every bound article must carry a date.
        mTime.setText(AppUtils.reFormatDatePost(mData.getDate().getPublished(), "Article"));
    }

    private void initThumbnail(int typeRequest) {
        if (mData.getThumbnail() != null && mData.getThumbnail().getURL() != null) {
            if (typeRequest != Constants.TYPE_NEWS) {
                // Radius 12 with margin 0, applied to the top corners only. fit() makes Picasso
                // wait for the ImageView's measured size before decoding.
                RoundedCornersTransformation transformation = new RoundedCornersTransformation(12, 0, RoundedCornersTransformation.CornerType.TOP);
                getPicasso().load(mData.getThumbnail().getSizedURL("thumb/media.jpg"))
                        .placeholder(R.drawable.ic_article_placeholder)
                        .fit()
                        .transform(transformation)
                        .into(mImage);
            } else {
                // For the news request type, the same image is loaded without corner rounding.
                getPicasso().load(mData.getThumbnail().getSizedURL("thumb/media.jpg"))
                        .placeholder(R.drawable.ic_article_placeholder)
                        .fit()
                        .into(mImage);
            }
        } else {
            // No thumbnail: a pending load for the row's last article is cancelled and the
            // placeholder shown.
            getPicasso().load((String) null).placeholder(R.drawable.ic_article_placeholder).into(mImage);
        }
    }

    private void initQuizBtn() {
        // getKind() must not be null. Only these two exact kind strings count as quizzes; any
        // other kind, including other Article<...> values, shows as a normal article.
        if (mData.getKind().equals("Article<MultipleChoice>") ||
                mData.getKind().equals("Article<PersonalityQuiz>")
        ) {
            showQuiz();
        } else {
            showArticle();
        }
    }

    private void showQuiz() {
        // A quiz row swaps the lead text for the quiz button and shows the quiz type label.
        mBtnQuiz.setVisibility(View.VISIBLE);
        mBody.setVisibility(View.GONE);
        mType.setText(mType.getContext().getString(R.string.type_quiz));
        mType.setVisibility(View.VISIBLE);
    }

    private void showArticle() {
        mBtnQuiz.setVisibility(View.GONE);
        mBody.setVisibility(View.VISIBLE);
        // The label is cleared as well as hidden, so a reused row carries no stale quiz text.
        mType.setText("");
        mType.setVisibility(View.GONE);
    }

    @OnClick(R.id.item_layout)
    protected void onItemClicked(View view) {
        mClickListener.onArticleClicked(mData);
    }

    @OnClick(R.id.top_folder)
    protected void onFolderClicked(View view) {
        mFolderSetListener.onFolderSetClicked(mData);
    }


}
