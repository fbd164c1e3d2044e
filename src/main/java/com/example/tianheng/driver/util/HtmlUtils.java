/*
 * Builds a complete HTML document around a fragment so that a WebView shows server content at
 * phone width.
 */
package com.example.tianheng.driver.util;

public class HtmlUtils {

    /**
     * Wraps an HTML fragment in a page that fits the phone's width: images and tables are scaled
     * down to the screen. The page has no '%' or '#', so WebView.loadData takes it unescaped.
     */
    public static String getHtmlData(String body) {
        String head = "<head>"
                + "<meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:calc(100vw - 16px) !important;height:auto !important;}"
                + "table{max-width:calc(100vw - 16px) !important;}"
                + "body{margin:8px;word-wrap:break-word;}</style>"
                + "</head>";
        // A null body gives an empty page rather than the text "null". The fragment is inserted as
        // it is, without escaping, so its own markup is rendered.
        return "<html>" + head + "<body>" + (body == null ? "" : body) + "</body></html>";
    }
}
