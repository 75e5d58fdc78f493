/*
 * Converts minutes or milliseconds to seconds, returning -1 or 0 outside range.
 */
package cn.quanoren.xhsso.util;

public class TimeUtil {

	public static int minutes2seconds(int minutes){
		if(minutes > 35791393){
			return -1;	// 输入值过大了 会溢出。
		}
		return minutes*60;
	}

	public static int millis2second(int ms){
		if(ms > 0){
			return ms/1000;
		}
		return 0;
	}
	
}
