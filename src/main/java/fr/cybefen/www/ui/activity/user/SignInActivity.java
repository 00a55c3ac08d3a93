/*
 * An entry screen that offers either registering or logging in. Both buttons open the next
 * activity for a result under CODE_CLOSE, passing on any of three marker extras found on this
 * activity's intent. A RESULT_OK coming back for that request closes this screen too. Back, from
 * either the button or the system key, restarts MainActivity as a new cleared task when the token
 * marker is present, and otherwise reports RESULT_OK and finishes.
 */
package fr.cybefen.www.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.activity.BaseActivity;
import fr.cybefen.www.ui.activity.MainActivity;
import fr.cybefen.www.ui.activity.comment.CommentActivity;
import fr.cybefen.www.ui.fragment.home.HomeFragment;

public class SignInActivity extends BaseActivity {
    /**
     * The request code shared by register and login; onActivityResult acts only on this code.
     */
    private static final int CODE_CLOSE = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shouldShowInterstitialAds(false);

        setContentView(R.layout.activity_sign_in);

        shouldShowInterstitialAds(false);
    }

    @OnClick(R.id.move_to_register)
    public void register() {
        Intent intent = new Intent(this, RegisterActivity.class);

        // Only the presence of each extra is checked, and the value passed on is the tag constant
        // itself, not the string that was received.
        if (getIntent().getStringExtra(CommentActivity.TAG_LOGIN_COMMENT) != null)
            intent.putExtra(CommentActivity.TAG_LOGIN_COMMENT, CommentActivity.TAG_LOGIN_COMMENT);

        if (getIntent().getStringExtra(CommentActivity.TAG_LOGIN_USER) != null)
            intent.putExtra(CommentActivity.TAG_LOGIN_USER, CommentActivity.TAG_LOGIN_USER);

        if (getIntent().getStringExtra(HomeFragment.TAG_TOKEN_USER) != null)
            intent.putExtra(HomeFragment.TAG_TOKEN_USER, HomeFragment.TAG_TOKEN_USER);

        startActivityForResult(intent, CODE_CLOSE);
    }

    @OnClick(R.id.move_to_login)
    public void login() {
        Intent intent = new Intent(this, LoginActivity.class);

        if (getIntent().getStringExtra(CommentActivity.TAG_LOGIN_COMMENT) != null)
            intent.putExtra(CommentActivity.TAG_LOGIN_COMMENT, CommentActivity.TAG_LOGIN_COMMENT);

        if (getIntent().getStringExtra(CommentActivity.TAG_LOGIN_USER) != null)
            intent.putExtra(CommentActivity.TAG_LOGIN_USER, CommentActivity.TAG_LOGIN_USER);

        if (getIntent().getStringExtra(HomeFragment.TAG_TOKEN_USER) != null)
            intent.putExtra(HomeFragment.TAG_TOKEN_USER, HomeFragment.TAG_TOKEN_USER);

        startActivityForResult(intent, CODE_CLOSE);
    }

    @OnClick(R.id.btn_back)
    public void back() {
        backPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, RegisterActivity finishing with RESULT_OK for request 8 closes this screen
        // as well, while RESULT_CANCELED leaves it open.
        if (requestCode == CODE_CLOSE && resultCode == RESULT_OK)
            finish();
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    private void backPressed() {
        // With the token marker present, MainActivity starts in a new task with the back stack
        // cleared, through startActivityWhenForeground; this branch does not call finish itself.
        if (getIntent().getStringExtra(HomeFragment.TAG_TOKEN_USER) != null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityWhenForeground(intent);
        } else {
            // Setting RESULT_OK lets a caller that opened this screen for a result close in turn,
            // in the same way this class handles CODE_CLOSE.
            setResult(RESULT_OK);
            finish();
        }
    }
}
