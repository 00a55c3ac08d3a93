/*
 * Holds the app-wide constants: date patterns, query parameter names, HTML fragments for WebView
 * content, type codes, regex patterns, JavaScript call templates, crypto settings, ad placements
 * and HTTP status codes. Most members are static final, so they are inlined where used and cannot
 * change at runtime.
 */
package fr.cybefen.www.global;

public class Constants {
    public final static String SITE = "melty.fr";

    /**
     * Date patterns in SimpleDateFormat syntax, where HH is the 24-hour clock; SERVER_DATE_FORMAT
     * carries no seconds and no zone, and ZONE_TIME is a zone id of the form accepted by
     * TimeZone.getTimeZone.
     */
    public class DATE {
        public final static String DATE_BIRTH_DATE = "dd/MM/yyyy";
        public final static String SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm";
        public final static String SERVER_TIME_SEC_FORMAT = "HH:mm:ss";
        public final static String SERVER_DATE_LOST = "yyyy-MM-dd";
        public final static String ZONE_TIME = "Europe/Paris";
        public final static String SERVER_MAX_H = "24:00:00";
        public final static String SERVER_MIN_H = "00:00:00";
    }

    public class SEARCH_PARAMETERS {
        public final static String QUERY = "q";
        public final static String SITES = "sites";
        public final static String PAGE = "page";
    }

    public final static String SEARCH_SITES = "1";

    public static final String MESSAGE = "message";

    /**
     * Used as the WebView base URL, it lets relative references such as styles.css and regular.ttf
     * below resolve to bundled assets.
     */
    public static final String BASE_URL = "file:///android_asset/www/";

    // html
    public static final String HTML_WEB = "<HTML><HEAD><LINK href=\"styles.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>";
    /**
     * Same head as HTML_WEB with another stylesheet; both leave the body open for content.
     */
    public static final String HTML_WEB_FACE = "<HTML><HEAD><LINK href=\"styles_face.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>";
    /**
     * Opening fragment for article text: it declares the bundled font, keeps images within the
     * page width, loads an external embed script and opens a font tag that HTML_WEB_BODY_TEXT_2
     * closes.
     */
    public static final String HTML_WEB_BODY_TEXT_1 = "<style> @font-face{ font-family:'regular'; src: url('regular.ttf');}</style> " +
            " <style>img{display: inline;height: auto;max-width: 100%;}</style><script " +
            "async=\"\" src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script> " +
            "<body style='margin:0;padding:0;width:100%;color:rgba(0, 0, 0, 1);font-size:15px;'><font face='regular'>";
    public static final String HTML_WEB_BODY_TEXT_2 = "</font></body>";

    /**
     * A video embed is built as HTML_WEB_BODY_FRAME_1 + videoUrl + HTML_WEB_BODY_FRAME_2, giving a
     * 480 by 270 iframe; the URL must not contain a double quote, or it ends the src attribute.
     */
    public static final String HTML_WEB_BODY_FRAME_1 = "<iframe frameborder=\"0\" " +
            "width=\"480\" height=\"270\" " +
            "src=\"";
    public static final String HTML_WEB_BODY_FRAME_2 = "\" allowfullscreen " +
            "allow=\"autoplay\">" +
            "</iframe>";

    /**
     * Closes the body and document opened by HTML_WEB or HTML_WEB_FACE.
     */
    public static final String HTML_WEB_BODY = "</body></HTML>";
    public static final int MAX_ITEM_THEMA = 13;
    /**
     * Paging defaults: an empty cursor string or page 1 both stand for the first page.
     */
    public static final int MAX_DATA_VALUE_EMPTY = 0;
    public static final String DEFAULT_FIRST_PAGE_EMPTY = "";
    public static final int DEFAULT_FIRST_PAGE = 1;
    /**
     * Charset names are case-insensitive in Java, so this and UNCODE name the same charset.
     */
    public static final String ENCODE_UTF8 = "utf-8";
    public static final String TEXT_HTML = "text/html";
    public static final Double ARTICLE_LIST_ITEM_IMAGE_RATIO = 0.555;
    public static final String NEW_SUBSCRIBER_ID = "campaign3";
    public static final String COMMENTS_ARTICLE_ID = "campaign10";
    public static final String NEWSLETTER_ID = "campaign12";
    public static final String ALERT_INFO_ID = "campaign1";
    public static final String DISCUSSION_RESPONSE_ID = "campaign18";
    public static final int MAX_ITEM = 9;
    public static final String USER = "User";
    /**
     * Plain case-sensitive strings; BODY_INSTAGRAM and BODY_TWITTER are snake_case while the
     * others are capitalized, so each must be kept exactly as written.
     */
    public static final String BODY_HTML = "RawHTML";
    public static final String BODY_DESCRIPTION = "Description";
    public static final String BODY_TITLE = "Title";
    public static final String BODY_ARTICLE_TITLE = "Article Title";
    public static final String BODY_AUTHOR = "Author";
    public static final String BODY_IMAGE = "Image";
    public static final String BODY_VIDEO = "Video";
    public static final String BODY_INSTAGRAM = "instagram_post";
    public static final String BODY_TWITTER = "twitter_tweet";
    public static final String BODY_EXTERNAL = "External";
    public static final String BODY_PARAGRAPH = "Paragraph";
    public static final String BODY_TAG_MELTY = "https://www.melty.fr/";
    public static final int SIZE_17 = 17;
    public static final int PASSWORD_MIN_LENGTH = 2;
    public static final String NOTIFICATION_TYPE_QUIZ = "quiz";
    public static final String BODY_TEXT = "text";

    public static final String HTTP_BAD_MAIL = "bad email";
    public static final int TOAST_OFFSET = 120;

    // cgu
    public static final String CGU_LINK = "https://www.meltygroup.com/conditions";

    public static final int MAX_VALUE = 6;

    public static final int MAX_FLOAT = 10;
    /**
     * TYPE_ARTICLE is a prefix of the three other article types, so only an equality test tells
     * them apart; startsWith("Article") matches all four.
     */
    public static final String TYPE_ARTICLE_SOCIAL = "Article<Social>";
    public static final String TYPE_ARTICLE = "Article";
    public static final String TYPE_ARTICLE_PERSONALITY_QUIZ = "Article<PersonalityQuiz>";
    public static final String TYPE_ARTICLE_MULTIPLE_CHOICE = "Article<MultipleChoice>";
    public static final String TYPE_FOLDER_DATA = "Folder";
    public static final String TYPE_SUBSCRIPTION_DATA = "Subscription";

    // TYPE
    public static final int TYPE_POPULAR = 1;
    public static final int TYPE_FRESH = 2;
    public static final int TYPE_NEWS = 3;
    public static final int TYPE_THEMA = 4;
    public static final int TYPE_ERROR = 5;
    public static final int TYPE_ERROR_SERVER = 6;
    public static final int TYPE_ERROR_NETWORK = 7;
    public static final int TYPE_NO_ERROR = 8;
    public static final int TYPE_FOLDER_SUB = 12;

    public static final float CLICK_OPACITY = 0.75f;
    /**
     * A MIME type prefix: "video/mp4" starts with it.
     */
    public static final String TYPE_VIDEO = "video/";
    public static final String TYPE_PHONE = "phone";

    public static final String MAX_DATE = "max_date";

    // facebook
    public static final String FACEBOOK = "facebook.com/plugins";

    // instagram
    public static final String INSTAGRAM = "www.instagram.com";
    public static final String TWITTER_SCRIPT = "platform.twitter.com";
    public static final String INSTAGRAM_SCRIPT = "platform.twitter.com";

    public static final long SEARCH_DELAY = 1000;
    public static final int SERIAL_LENGTH = 6;
    public static final int SEARCH_MIN_LENGTH = 2;

    public static final String TYPE_FOLDER = "folder";
    public static final String TYPE_SEMANTIC = "semantic=";
    public static final int SEARCH_EMPTY = 0;
    public static final String KIND_USER = "User";
    public static final String COMMENT = "Comment";
    public static final int MAX_SIGN_IN_TRY_NBR = 3;
    public static final String SERIAL = "SERIAL";

    /**
     * Needs the https scheme and host, then path characters, with a last character from the
     * narrower class and a closing slash; a path such as news/some-folder/ matches, but one ending
     * in "?/" does not.
     */
    public static final String MELTY_FOLDER_URL_PATTERN =
            "https://www.melty.fr/[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]/";
    /**
     * Same prefix as the folder pattern, but the path must end with -qcm, one or more digits and
     * .html, as in some-title-qcm42.html.
     */
    public static final String MELTY_QUIZ_URL_PATTERN =
            "https://www.melty.fr/[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]-qcm[0-9]+.html";
    public static final String QCM = "qcm";
    /**
     * Header type keys for quiz screens; the three values are distinct.
     */
    public static final String QUIZ_HEADER_TYPE_CHARATER_IMAGE = "quiz_header_character_image";
    public static final String QUIZ_HEADER_TYPE_TITLE = "quiz_header_type_title";
    public static final String QUIZ_HEADER_TYPE_PREVIEOUS_ANSWER = "quiz_header_type_previous_answer";
    public static final String QUIZ_TYPE_MULTIPLE_CHOICE = "MultipleChoice";
    public static final String QUIZ_TYPE_PERSONALITY_QUIZ = "PersonalityQuiz";
    public static final String KIND_SEX_MALE = "male";
    public static final String KIND_SEX_FEMALE = "female";

    public static final String UNCODE = "UTF-8";

    // ADS
    public static final String JAVASCRIPT_INTERFACE_NAME = "AndroidInterface";
    /**
     * Format templates taking one argument inside single quotes:
     * String.format(JAVASCRIPT_FUNCTION_REMOVE_ADS, "mng_banner") gives
     * "javascript:removeAds('mng_banner')", so the argument must not contain a single quote.
     */
    public static final String JAVASCRIPT_FUNCTION_RESIZE_ADS_PHONE = "javascript:resizeAds('%s')";
    public static final String JAVASCRIPT_FUNCTION_REMOVE_ADS = "javascript:removeAds('%s')";
    public static final String JAVASCRIPT_FUNCTION_RESIZE_ADS_TABLET = "javascript:resizeAdsTablet('%s')";

    public static final String ARTICLE_ASSET_HTML_TEMPLATE_URL = "file:///android_asset/article_details/article.html";
    /**
     * Scheme prefixes, each including the "://" separator.
     */
    public static final String HTTP_BODY = "http://";
    public static final String HTTPS_BODY = "https://";
    public static final int UPDATE_OFFSET = 800;
    public static final int SPLASH_TIME = 3000;

    /**
     * A mobile browser user-agent string, kept as one constant.
     */
    public static final String ARGENT_WEB = "Mozilla/5.0 (iPhone; U; CPU like Mac OS X; en) " +
            "AppleWebKit/420+ (KHTML, like Gecko) Version/3.0 Mobile/1A543a Safari/419.3";

    /**
     * Relative path suffixes, each naming a size variant and ending in media.jpg.
     */
    public static class MEDIA_IMAGE {
        public final static String MEDIA_IMAGE_HEAD = "head/media.jpg";
        public final static String MEDIA_IMAGE_THUMB = "thumb/media.jpg";
        public final static String MEDIA_IMAGE_AJUST_512 = "ajust_512/media.jpg";
        public final static String MEDIA_IMAGE_AJUST_1024 = "ajust_1024/media.jpg";
        public final static String MEDIA_IMAGE_SQUARE_512 = "square_512/media.jpg";
    }

    /**
     * Pieces of a javax.crypto transformation in algorithm/mode/padding order,
     * "RSA/NONE/PKCS1Padding", plus the name of the Android keystore provider.
     */
    public interface SecurityConstants {
        String TYPE_RSA = "RSA";
        String PADDING_TYPE = "PKCS1Padding";
        String BLOCKING_MODE = "NONE";
        String KEYSTORE_PROVIDER_ANDROID_KEYSTORE = "AndroidKeyStore";
    }

    /**
     * Ad unit path templates: String.format(ADS_PLACEMENT_TYPE_BANNER, "123") gives "/123/banner";
     * the fixed size below is 300 by 250.
     */
    public static class ADS_PLACMENT_TYPE {
        public final static String ADS_PLACEMENT_TYPE_INTERSTITIAL = "/%s/interstitial";
        public final static String ADS_PLACEMENT_TYPE_INFEED = "/%s/infeed";
        public final static String ADS_PLACEMENT_TYPE_SQUARE2 = "/%s/square2";
        public final static String ADS_PLACEMENT_TYPE_SQUARE = "/%s/square";
        public final static String ADS_PLACEMENT_TYPE_BANNER = "/%s/banner";

        public final static int ADS_BANNER_WIDTH = 300;
        public final static int ADS_BANNER_HEIGHT = 250;
        public final static String MNG_BANNER_PLACEMENT = "1570839";
    }

    /**
     * Ad creative URLs for phone and tablet, an asset-relative HTML path and two short placement
     * keys.
     */
    public class ADS {
        public static final String MNG_ADS_BANNER_URL = "https://creative.mng-ads.com/direct/32/32-10.html";
        public static final String MNG_ADS_MPU1_URL = "https://creative.mng-ads.com/direct/33/33-7.html";
        public static final String MNG_ADS_MPU2_URL = "https://creative.mng-ads.com/direct/34/34-7.html";
        public static final String MNG_ADS_BANNER_TABLET_URL = "https://creative.mng-ads.com/direct/49/49-1.html";
        public static final String MNG_ADS_MPU1_TABLET_URL = "https://creative.mng-ads.com/direct/48/48-1.html";
        public static final String TABOULA_CONTENT_HTML = "taboula/taboola.html";
        public static final String MNG_MPU1 = "mng_mpu1";
        public static final String MNG_BANNER = "mng_banner";
    }

    /**
     * An uppercase country code and a lowercase language code.
     */
    public static class CMP {
        public final static String PUB_CC = "FR";
        public final static String LANG_CMP = "fr";
    }

    /**
     * With 204 the response has no body, so Retrofit's body() is null even on success; 422 means
     * the server rejected the submitted data.
     */
    public static class HTTP_CODE {
        public static final int HTTP_SUCCESS_NO_CONTENT = 204;
        public static final int HTTP_NOT_FOUND = 404;
        public static final int HTTP_ERR_DATA = 422;
    }

    /**
     * RS_INST and RS_SNAP hold bare account names and RS_TWITTER_ID a numeric id, not URLs like
     * the first three.
     */
    public static class RS {
        public final static String RS_TWITTER = "https://twitter.com/melty_fr";
        public final static String RS_YOUTUBE = "https://www.youtube.com/user/meltyGroup";
        public final static String RS_FACE = "https://www.facebook.com/meltyfr/";
        public final static String RS_INST = "melty_fr";
        public final static String RS_SNAP = "meltyfr";
        public final static String RS_TWITTER_ID = "18863857";
    }

}
