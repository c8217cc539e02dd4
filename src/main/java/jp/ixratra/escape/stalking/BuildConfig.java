package jp.ixratra.escape.stalking;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
