/*
 * Holds one static flag shared by the org-management code.
 */
package com.jh.orgManage.utils;

public class Constants {
	/** Cleared when the org-management screen is destroyed. */
	public static boolean managing;
}
