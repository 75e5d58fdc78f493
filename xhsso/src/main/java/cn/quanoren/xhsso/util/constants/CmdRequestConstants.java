/*
 * Fixed strings for server commands: a marker text for the User-Agent, a header name for the
 * command, and the command words for ping, global login and logout, user changes and update.
 */
package cn.quanoren.xhsso.util.constants;

public class CmdRequestConstants {
	public static final String CMD_FLAG_IN_USERAGENT="XinhuaNet SSO Server";
	public static final String CMD_CONTENT_HEADER="XH-SSO-CMD";
	public static final String CMD_PING="PING";
	public static final String CMD_GLOGOUT="GLOBAL_LOGOUT";
	public static final String CMD_GLOGIN="GLOBAL_LOGIN";
	public static final String CMD_RUSER="REGISTER_USER";
	public static final String CMD_DUSER="DELETE_USER";
	public static final String CMD_UUSER="UPDATE_USER";
	public static final String CMD_ENUSER="ENABLE_USER";
	public static final String CMD_DBUSER="DISABLE_USER";
	public static final String CMD_UPDATE="XHSSO_UPDATE";
}
