/*
 * Holds the custom JPush message permission name as a string constant.
 */
package com.priderio.goodproduct;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.priderio.goodproduct.permission.JPUSH_MESSAGE";
	}
}
