/*
 * Holds the event name and parameter keys for analytics page views; the fields are static but not
 * final.
 */
package fr.cybefen.www.global;

public class GTM {
    public static String KIND_TYPE_ARTICLE = "article";
    public static String EVENT_APP = "eventPageviewApp";
    public static String PAGE_TYPE = "cd_page_type";
    public static String FOLDER_NAME = "cd_folder_name";
    public static String THEMA_NAME = "cd_thema_name";
    public static String THEMA_ID = "thema_id";
    public static String FOLDER_ID = "folder_id";
}
