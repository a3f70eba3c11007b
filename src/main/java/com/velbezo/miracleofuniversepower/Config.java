package com.velbezo.miracleofuniversepower;

public class Config {
	public static boolean isPurchase = false;
	public static boolean isBack = false;
	/**
	 * Index into both the middleTitle and chapters arrays. Tips reads it, and its Next button
	 * advances it.
	 */
	public static int tipsPos = 0;
	// the app's Play Console licence key goes here; the library refuses every purchase it cannot verify with it
	public static String base64EncodedPublicKey = "LICENSE_KEY_OF_THIS_APP";
	public static String subId = "com.velbezo.miracleofuniversepower.full_version";
}
