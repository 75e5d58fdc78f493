/*
 * Application flags, each a distinct power of two from 2^0 to 2^28, so several apps combine into
 * one mask with OR and are tested with AND. For example, XHBLOG | XHVIDEO is 5, and 5 & XHVIDEO is
 * 4, which is non-zero, so the video bit is set.
 */
package cn.quanoren.xhsso.util.constants;

public class AuthorityConstants {
	public static final long XHBLOG           = 1L;
	public static final long XHPHOTO          = 2L;
	public static final long XHVIDEO          = 4L;
	public static final long XHSPACE          = 8L;
	public static final long XHWEIBO          = 16L;
	public static final long XHNAV            = 32L;
	public static final long XHFOOTMARK       = 64L;
	public static final long XHFRIENDS        = 128L;
	public static final long XHGROUP          = 256L;
	public static final long XHVDISK          = 512L;
	public static final long XHWENKU          = 1024L;
	public static final long XHCLOUDDESK      = 2048L;
	public static final long XHNEWSCOMMENTS   = 4096L;
	public static final long XHNEWSPACE       = 8192L;
	public static final long XHFORUM          = 16384L;
	public static final long XHXUANZHI        = 32768L;
	public static final long XHCLOUDREAD      = 65536L;
	public static final long XHWIKI           = 131072L;
	public static final long XHPAYMENT        = 262144L;
	public static final long XHPOINTS         = 524288L;
	public static final long XHAUCTION        = 1048576L;
	public static final long XHJOBS           = 2097152L;
	public static final long XHMAPS           = 4194304L;
	public static final long XHSIGN           = 8388608L;
	public static final long XHPORTAL         = 16777216L;
	public static final long XHCUSTSERVICE    = 33554432L;
	public static final long XHAUTH           = 67108864L;
	public static final long XHAUTHDB         = 134217728L;
	/**
	 * The highest flag, 2^28, still fits a 32-bit int, as Integer.parseInt of a stored mask needs.
	 */
	public static final long EXTAPP5          = 268435456L;
}
