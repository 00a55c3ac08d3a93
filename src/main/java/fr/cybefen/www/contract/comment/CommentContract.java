/*
 * Comment screen contract. The presenter loads, refreshes and paginates comments, posts new ones
 * for an article and handles activity results. The view shows comment lists, an empty-list hint, a
 * login prompt and errors.
 */
package fr.cybefen.www.contract.comment;

import android.content.Intent;
import android.os.Bundle;

import com.paginate.Paginate;

import fr.cybefen.www.contract.BasePresenterContract;
import fr.cybefen.www.contract.BaseViewContract;
import fr.cybefen.www.data.model.comment.CommentData;
import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.listener.RepositoryListener;

import java.util.ArrayList;

public class CommentContract {

    public interface View extends BaseViewContract {


        void showData(ArrayList<CommentData> comments, String tag);


        void showLogin();

        void setEmptyCommentListHint(Boolean isEmpty);

        void paginateFail();


        void showErrorMsg(RepositoryListener.FailType typeError);

        /**
         * Receives a message together with the user data once a comment is added.
         */
        void commentOkAdd(String message,UserInfo userData);
    }


    /**
     * Extending Paginate.Callbacks makes the presenter also answer the paging library's load-more
     * requests.
     */
    public interface Presenter<V extends View> extends BasePresenterContract<V>, Paginate.Callbacks {
        void onCreate(Bundle savedInstanceState);

        void onDestroy();

        void rFetchDataComment();

        void addComment(String content, String articleId);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onRefreshComment();

        int getCount();

        int getAddedComment();
    }
}
