/*
 * Fixed paths, cookie names and attribute names used by the SSO client filter.
 */
package cn.quanoren.xhsso.util.constants;

public class FilterConstants {
	// 客户端基本路径
    public static final String CLIENT_BASE_PATH="/sso/";
    // 默认的回调注册用户URL
    public static final String DEFAULT_REG_USER_URL=CLIENT_BASE_PATH+"CoAppUserRegServlet";
    // 客户端jsp页面
    public static final String CLIENT_JSP_PATH="/WEB-INF/ssoClientPages/";

    public static final String CO_SESSION_ID_FLAG="cn.quanoren.xhsso.coSessionId";

    // 在Cookie中存放的全局会话ID的字段名称
    public static final String G_SESSION_ID_COOKIENAME = "GSID";
    // 在Cookie中存放的全局合法性验证的会话ID的字段名称
    public static final String G_CONSISTENT_SID_COOKIENAME = "CGSID";
    // 合法性验证标识
    public static final String CONSISTENT_FLAG = "100";
    
    public static final String COOKIEID="cookieId";
    public static final String SESSIONID="sessionId";
    
    public static final String USERNAME="userName";
    public static final String NICKNAME="nickName";
}
