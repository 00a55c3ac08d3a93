/*
 * ImageView whose height always follows its measured width scaled by the article-list image ratio,
 * whatever height the layout requests.
 */
package fr.cybefen.www.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import fr.cybefen.www.global.Constants;

public class ArticleImageView extends AppCompatImageView {
    public ArticleImageView(final Context context) {
        super(context);
    }

    public ArticleImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ArticleImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Super measures first so the width respects the width spec. The height is that width
        // times the ratio, truncated to int: with a width of 1080 and a ratio of 0.5 it would be
        // 540.
        setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * Constants.ARTICLE_LIST_ITEM_IMAGE_RATIO));
    }
}
