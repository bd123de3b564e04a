/*
 * Posts params as a URL-encoded form body and returns the whole reply as a string, or null after
 * logging under the given tag.
 */
package com.dranodex.clsdk.http;

import com.dranodex.clsdk.utils.LogUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

public final class HttpRequest {
    public static String request(String tag, String url, Map<String, String> params) {
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Each pair becomes key=value&, so there is always a trailing ampersand; for
                // example {name: a b} gives name=a+b&. A null value makes URLEncoder throw, which
                // leads to the null return.
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8")).append('&');
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Enabling output makes the connection send a POST.
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
            // The \A delimiter reads the stream as one token. An empty reply makes next throw, so
            // it also returns null.
            return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            LogUtil.e(tag + " request failed: " + e);
            return null;
        }
    }
}
