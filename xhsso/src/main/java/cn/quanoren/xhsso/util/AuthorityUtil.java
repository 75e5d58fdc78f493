package cn.quanoren.xhsso.util;

import cn.quanoren.xhsso.bean.SSOUser;

/**
 * Both checks read string properties of the SSOUser and return false when any value is missing. A
 * value that is not numeric throws NumberFormatException, and a value that is not a String throws
 * ClassCastException.
 */
public class AuthorityUtil {
	/**
	 * @param user
	 * @return 如果用户某属性值不在预期范围内或者不存在，则该用户为普通用户，返回false
	 */
	public static boolean isAdmin(SSOUser user,long app){
		if(user==null)
			return false;
		if(user.getProperties()==null)
			return false;
		if(user.getProperties().get(UserMainInfoAttribute.AUTHROITYAPP)==null)
			return false;
		
		int authorityCode = Integer.parseInt(user.getProperties().get(UserMainInfoAttribute.AUTHROITYAPP)) ;
		
		// The check continues only when a bit of app is set in the parsed code. For example, code
		// 5 with app 4 continues, but code 3 with app 4 returns false.
		if((authorityCode & app) == 0)
			return false;
		
		if(user.getProperties().get(UserMainInfoAttribute.ISADMIN)==null)
			return false;
		int adminLevel=Integer.parseInt(user.getProperties().get(UserMainInfoAttribute.ISADMIN));
		
		/*
		 * 20（普通管理员），30（超级管理员）
		 */
		if(adminLevel!=20 && adminLevel!=30)
			return false;
		return true;
	}
	
	/**
	 * @param user
	 * @return 如果用户某属性值不在预期范围内或者不存在，则该用户为普通用户，返回false
	 */
	public static boolean isSuperAdmin(SSOUser user,long app){
		if(user==null)
			return false;
		if(user.getProperties()==null)
			return false;
		if(user.getProperties().get(UserMainInfoAttribute.AUTHROITYAPP)==null)
			return false;
		
		int authorityCode = Integer.parseInt(user.getProperties().get(UserMainInfoAttribute.AUTHROITYAPP)) ;
		
		if((authorityCode & app) == 0)
			return false;
		
		if(user.getProperties().get(UserMainInfoAttribute.ISADMIN)==null)
			return false;
		// Only 30 passes here, while isAdmin also accepts 20.
		int adminLevel=Integer.parseInt(user.getProperties().get(UserMainInfoAttribute.ISADMIN));
		
		/*
		 * 20（普通管理员），30（超级管理员）
		 */
		if(adminLevel==30)
			return true;
		return false;
	}
}
