/*
 * Two kinds of global session ID: plain random or carrying encrypted information.
 */
package cn.quanoren.xhsso.util.constants;

public enum GSIDType {
	PLAIN_RANDOM_GSID,ENCRYPT_INFO_GSID;
}
