/*
 * Drives a comment list for one item. It reads an ID from the creation bundle and loads the first
 * page through the refresh repository. Further pages come through the load-more repository, using
 * a cursor taken from each response's next value, and new comments are posted through the add
 * repository after a login check. The view's paging reads mLoading and mHasLoadedAllItems through
 * isLoading and hasLoadedAllItems, while mCount and mNbAddComment together decide the empty-list
 * hint. onCreate must run before any fetch, because every comment request parses mID; onDestroy
 * releases all three repositories and nulls their fields.
 */
package fr.cybefen.www.presenter.comment;

import android.content.Intent;
import android.os.Bundle;

import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.contract.comment.CommentContract;
import fr.cybefen.www.data.model.comment.CommentResponse;
import fr.cybefen.www.data.repository.abs.comment.CommentAddRepository;
import fr.cybefen.www.data.repository.abs.comment.CommentRepository;
import fr.cybefen.www.data.repository.abs.user.UserInfoRepository;
import fr.cybefen.www.data.repository.impl.comment.CommentRepositoryImp;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.presenter.BasePresenter;
import fr.cybefen.www.tools.DebugLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class CommentPresenter<V extends CommentContract.View> extends BasePresenter<V> implements CommentContract.Presenter<V> {

    private CommentRepository mRefreshMoreRepository;
    private CommentRepository mLoadMoreRepository;
    private CommentAddRepository mCommentAddRepository;
    private UserInfoRepository mUserInfoRepository;

    private boolean mLoading = false;
    /**
     * Starts true so paging asks for nothing until a response carries a non-empty next value.
     */
    private boolean mHasLoadedAllItems = true;

    /**
     * Decoded cursor from the last non-empty next value, sent with the next load-more request. It
     * is not cleared when a page has no next, so it keeps the previous cursor.
     */
    private String mTag = "";

    private String mID;

    private int mCount;
    /**
     * Comments posted successfully during this presenter's life; counted in the empty-hint test so
     * the hint hides after a post even when the server count is 0.
     */
    private int mNbAddComment = 0;

    @Inject
    public CommentPresenter(CommentRepository refreshRepository, CommentRepository loadMoreRepository, CommentAddRepository addRepository, UserInfoRepository userInfoRepository) {
        mRefreshMoreRepository = refreshRepository;
        mLoadMoreRepository = loadMoreRepository;
        mCommentAddRepository = addRepository;
        mUserInfoRepository = userInfoRepository;
    }

    @Override
    public void onCreate(Bundle bundle) {

        mID = bundle.getString(MenuThemaHolder.TAG_ID);
        fetchData();

    }

    private void fetchData() {
        getMVPView().showProgressBar();
        // The empty tag requests the first page. parseInt throws NumberFormatException if the
        // bundle ID was missing or not numeric.
        mRefreshMoreRepository.getComments(getRepositoryListener(""), Integer.parseInt(mID), "");
    }

    /**
     * The tag is handed back to showData so the view can tell a first page ("") from a tagged page.
     */
    private RepositoryListener<CommentResponse> getRepositoryListener(final String tag){
        return new RepositoryListener<CommentResponse>() {

            @Override
            public void onFetchComplete(CommentResponse data) {

                getMVPView().hideProgressBar();

                mLoading = false;

                // Runs before showData, so hasLoadedAllItems and mTag are already updated when the
                // view receives the page.
                checkComments(data);

                mCount = parseCount(data);

                setCommentHint();

                getMVPView().showData(data.getComments(), tag);
            }

            @Override
            public void onFetchFail(FailType type, String message) {
                getMVPView().hideProgressBar();

                mLoading = false;
                // Only a failed tagged page stops paging; a failed first page leaves the flag as
                // it was.
                if (!tag.equals("")){
                    mHasLoadedAllItems = true;
                }
                getMVPView().showErrorMsg(type);
            }
        };
    }

    /**
     * Any parse failure, including a null count, gives 0: "12" gives 12, "abc" gives 0.
     */
    private int parseCount(CommentResponse data) {
        int count;

        try {
            count = Integer.parseInt(data.getCount());
        } catch (Exception e) {
            count = 0;
        }

        return count;
    }

    private void checkComments(CommentResponse data){
        // An empty comment list ends paging whatever next says; otherwise next decides.
        if (!data.getComments().isEmpty()){
            checkNext(data);
        } else {
            mHasLoadedAllItems = true;
        }
    }
    private void checkNext(CommentResponse data){
        if (data.getNext() != null){
            getNextValue(data);

            // A null or empty next means this was the last page.
            mHasLoadedAllItems = data.getNext().isEmpty();
        } else {
            mHasLoadedAllItems = true;
        }
    }

    private void getNextValue(CommentResponse data){
        if (!data.getNext().isEmpty()){

            String text = data.getNext();
            // Keeps everything after the first "=": "?tag=a%20b" gives "a%20b", decoded to "a b".
            // With no "=", indexOf returns -1, so the whole string is kept.
            String valeur = text.substring(data.getNext().indexOf("=")+1);
            try {
                mTag = URLDecoder.decode(valeur, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onLoadMore() {
        DebugLog.i("Test", "onLoadMore");
        // Set before the request so isLoading reports true while this page is in flight.
        mLoading = true;

        // A new repository is built for each page, so cancelLoadMore always has the latest one to
        // release.
        mLoadMoreRepository = new CommentRepositoryImp();
        mLoadMoreRepository.getComments(getLoadMoreCallback(mTag), Integer.parseInt(mID), mTag);

    }
    private RepositoryListener<CommentResponse> getLoadMoreCallback(final String tag){
        return new RepositoryListener<CommentResponse>() {

            @Override
            public void onFetchComplete(CommentResponse data) {
                mLoading = false;

                checkComments(data);

                mCount = parseCount(data);

                setCommentHint();

                getMVPView().showData(data.getComments(), tag);

            }

            @Override
            public void onFetchFail(FailType type, String message) {
                mLoading = false;
                // Any paging failure stops further paging and is reported through paginateFail
                // rather than showErrorMsg.
                mHasLoadedAllItems = true;
                getMVPView().paginateFail();
            }
        };
    }
    @Override
    public boolean isLoading() {
        return mLoading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return mHasLoadedAllItems;
    }

    @Override
    public void rFetchDataComment() {
        fetchData();
    }

    @Override
    public void addComment(final String text, String articleId) {

        if (mUserInfoRepository.isLoggedIn()){
            // Empty text is dropped with no feedback; a logged-out user is sent to login whatever
            // the text.
            if (!text.isEmpty()){
                getMVPView().showProgressBar();

                mCommentAddRepository.addComment(getRepositoryListenerCommentAdd(text), articleId, text);
            }
        } else {
            getMVPView().showLogin();
        }

    }

    private RepositoryListener<ResponseBody> getRepositoryListenerCommentAdd(final String text){
        return new RepositoryListener<ResponseBody>() {

            @Override
            public void onFetchComplete(ResponseBody data) {
                // Incremented before setCommentHint runs, so a first comment on an empty list
                // hides the hint at once.
                mNbAddComment += 1;
                getMVPView().hideProgressBar();

                getMVPView().commentOkAdd(text, mCommentAddRepository.getUserInfo());

                setCommentHint();
            }

            @Override
            public void onFetchFail(FailType type, String message) {
                getMVPView().hideProgressBar();

                getMVPView().showDefaultFailDialog(type, message);
            }
        };
    }

    @Override
    public void onRefreshComment() {
        // Releases the load-more repository and nulls it; the next onLoadMore builds a fresh one.
        cancelLoadMore();

        mRefreshMoreRepository.getComments(getRefreshCallback(""), Integer.parseInt(mID), "");
    }

    @Override
    public int getAddedComment(){
        return mNbAddComment;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    private RepositoryListener<CommentResponse> getRefreshCallback(final String tag){
        return new RepositoryListener<CommentResponse>() {

            @Override
            public void onFetchComplete(CommentResponse data) {
                cancelLoadMore();
                mLoading = false;

                checkComments(data);

                getMVPView().showData(data.getComments(), tag);

                // Here the count and hint are updated after showData, whereas the other two
                // listeners update them before it.
                mCount = parseCount(data);
                setCommentHint();
            }

            @Override
            public void onFetchFail(FailType type, String message) {
                mLoading = false;
                if (!tag.equals("")){
                    mHasLoadedAllItems = true;
                }
                getMVPView().showErrorMsg(type);
            }
        };
    }

    @Override
    public void onDestroy() {
        cancelRefresh();
        cancelLoadMore();
        cancelAddMore();

    }
    private void cancelAddMore(){
        if (mCommentAddRepository != null){
            mCommentAddRepository.onDestroy();
            mCommentAddRepository = null;
        }
    }
    private void cancelRefresh(){
        if (mRefreshMoreRepository != null){
            mRefreshMoreRepository.onDestroy();
            mRefreshMoreRepository = null;
        }
    }
    private void cancelLoadMore() {
        if (mLoadMoreRepository != null) {
            mLoadMoreRepository.onDestroy();
            mLoadMoreRepository = null;
        }
    }

    private void setCommentHint() {
        // The hint shows only when both are zero. With a server count of 0 and one comment added,
        // it is hidden.
        getMVPView().setEmptyCommentListHint(mCount == 0 && mNbAddComment == 0);
    }
}
