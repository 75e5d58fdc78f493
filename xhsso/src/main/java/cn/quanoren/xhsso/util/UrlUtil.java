/*
 * Static helpers for URLs and host names: cutting a domain suffix from a host, checking that a
 * string starts with http and parses as a URL, URL encoding and decoding (UTF-8 unless a charset
 * is given), and testing whether a URL carries a query parameter.
 */
package cn.quanoren.xhsso.util;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.apache.commons.lang.StringUtils;

public class UrlUtil {

    /**
     *
     * @param serverName
     * @param tldLevel
     * @return the last tldLevel labels of serverName, each prefixed with a dot;
     *         the whole serverName if it has no more labels than that;
     *         an empty string if serverName has no dot or ends in a number
     */
    public static String getDomainByLevel(String serverName, int tldLevel){
        if (StringUtils.isEmpty(serverName) || serverName.indexOf(".") < 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer(20);
        String arr[] = serverName.split("\\.");
        int length = arr.length;
        if(length>0 && arr[length-1].matches("\\b\\d+\\b")){
            return "";
        }
        // When the level covers every label, the host comes back as it is, without a leading dot.
        if (tldLevel >= length) {
            sb.append(serverName);
        }
        else {
            for (int j = 0; j < tldLevel; j++) {
                sb.append(".");
                sb.append(arr[j + length - tldLevel]);
            }
        }
        return sb.toString();
    }

    /**
     * 判断一个String类型是否是http开头的URL
     *
     * @param sUrl
     * @return
     */
    public static boolean isValidHttpUrl(String sUrl) {
        if (sUrl == null) {
            return false;
        }
        // The prefix check also admits https; the URL constructor's parse decides the rest, and
        // the object built is discarded.
        if (!sUrl.startsWith("http")) {
            return false;
        }
        try {
            new URL(sUrl);
        } catch (MalformedURLException e) {
            return false;
        }

        return true;
    }
    
    public static String encode(String str) throws UnsupportedEncodingException{
    	 return encode(str,"UTF-8");
    }
    
    public static String decode(String str) throws UnsupportedEncodingException{
    	 return decode(str,"UTF-8");
   }
    
    public static String encode(String str, String encoding) throws UnsupportedEncodingException{
   	    return URLEncoder.encode(str, encoding);
   }
    
    public static String decode(String str, String encoding) throws UnsupportedEncodingException{
   		return URLDecoder.decode(str, encoding);
  }
    
   public static boolean isUrlWithParam(String url){
	   if(StringUtils.isEmpty(url)){
		    return false;
	   }
       // For "a.jsp?x=1", i is 5 and j is 7, so 7 > 6 holds; "a?=1" gives i=1 and j=2, which fails
       // because the name is empty; with no '?', i is -1 and the result is false.
       int i = url.indexOf('?');
       int j = url.indexOf('=',i);
       return i  > -1  && j >  i+1; 
   }
	
}
