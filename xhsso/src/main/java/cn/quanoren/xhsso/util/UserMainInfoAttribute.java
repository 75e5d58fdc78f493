/*
 * Names of the keys in a user's property map, as AuthorityUtil reads them through getProperties().
 * Lookups must use these constants, because some stored names differ from the constant names in
 * case or spelling.
 */
package cn.quanoren.xhsso.util;

public class UserMainInfoAttribute {
	//用户信息
    public static final String USERID="userID";
    public static final String USERNAME="userName";
    public static final String NICKNAME="nickName";
    public static final String EMAIL="email";
    public static final String PASSWORD="encryptedPassword";
    public static final String TRUENAME="trueName";
    public static final String MOBILEPHONE="mobilePhone";
    public static final String RNATYPE="RNAType";
    public static final String RNAVALUE="RNAValue";
    public static final String XINHUAID="xinhuaID";
    
    public static final String USERTYPE="userType";
    public static final String REGDATE="regDate";
    public static final String ACTIVED="actived";
    public static final String ROLE="role";
    public static final String GROUPID="groupId";
    public static final String UNIQUELOGIN="uniqueLogin";
    public static final String TEMPFORBIDDENTIMEMILLI="tempForbiddenTimeLit";
    public static final String WRONGPASSWORDTIMES="wrongPasswordTimes";
    public static final String PWDTIPANS="PWDTIPANS";
    public static final String PWDTIPQUE="PWDTIPQUE";
    
    public static final String ISXHCHANNEL="ISXHCHANNEL";
    
    
    public static final String CHANNELNAME="CHANNELNAME";
    public static final String CHANNELBOARDID="CHANNELBOARDID";
    public static final String REGDATEDATE="REGDATEDATE";
    public static final String LASTLOGINTIMEDATE="LASTLOGINTIMEDATE";
    public static final String REGFROMIP="REGFROMIP";
    public static final String LASTGSID="LASTGSID";
    public static final String SALT="SALT";
    public static final String HIDDEN="HIDDEN";
    public static final String LASTLOGINEDTIME="LASTLOGINEDTIME";
    
    /**
     * The key string begins with a space, so a lookup with the bare word ISADMIN finds nothing;
     * AuthorityUtil expects the value to parse as an int, 20 or 30.
     */
    public static final String ISADMIN=" ISADMIN";
    /**
     * AuthorityUtil parses this value as an int bit mask and ANDs it with the app flag it is
     * given.
     */
    public static final String AUTHROITYAPP="AUTHROITYAPP";
    public static final String AUTHFLAG="AUTHFLAG";
}
