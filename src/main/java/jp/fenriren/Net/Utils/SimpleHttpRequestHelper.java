/*
 * Fetches a URL with a plain HttpURLConnection GET and returns the body as one string, or parses
 * that string into a JSONObject. getJSONObject relies on getString, and each failure along the way
 * is logged and turned into a null result instead of an exception, so callers must check for null.
 */
package jp.fenriren.Net.Utils;

import android.os.StrictMode;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleHttpRequestHelper {
    
    private static final String TAG = "SimpleHttpHelper";

    /**
     * Returns null both when the fetch fails and when the body is not a JSON object, for example a
     * top-level JSON array, so a caller cannot tell the two cases apart.
     */
    public static JSONObject getJSONObject(String url){
        
        String bufStr = getString(url);
        JSONObject rootObj = null;
        if( bufStr != null) {
            try {
                rootObj = new JSONObject(bufStr);
            } catch (JSONException e) {
                Log.e(TAG, "JSONException:" + e.toString());
            }
        }
        return rootObj;
    }
    
    public static String getString(String url){
        
        String rtnStr=null;
        // Replaces the calling thread's StrictMode policy with one that permits everything, so the
        // blocking network call below is not rejected on that thread; the new policy stays in
        // force after the method returns.
        StrictMode.ThreadPolicy policy=new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        
        try {
            URL httpURL = new URL(url);
            HttpURLConnection httpURLConnection =null;
            try {
                httpURLConnection = (HttpURLConnection) httpURL.openConnection();
                // getResponseCode connects and sends the request; any code other than 200, such as
                // 404 or 204, is only logged and the result stays null.
                int responseCode = httpURLConnection.getResponseCode();
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                        BufferedReader in = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                        String inputLine;
                        StringBuilder response = new StringBuilder();
                        // readLine drops the line breaks, so a body with the two lines "a" and "b"
                        // comes back as "ab".
                        while ((inputLine = in.readLine()) != null) {
                            response.append(inputLine);
                        }
                        in.close();
                        rtnStr = response.toString();
                        break;
                    default:
                        Log.d(TAG, "httpURLConnection.getResponseCode() > " + responseCode);
                        break;
                }
            } catch (ProtocolException e) {
                Log.e(TAG, "ProtocolException:" + e.toString());
                e.printStackTrace();
            } catch (IOException e) {
                Log.e(TAG, "IOException:" + e.toString());
                e.printStackTrace();
            }finally{
                if(httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException:" + e.toString());
            e.printStackTrace();
        }

        return rtnStr;
    }
}
