/*
 * Stand-in for the native game libcocos2dcpp: each native method that the Java side calls only
 * reports what reached it through android.util.Log, tag "cocos2dcpp".
 */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *msg) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, msg));
}

JNIEXPORT void JNICALL Java_jp_ixratra_escape_stalking_EscapeStalking_setAppCInitialized(JNIEnv *env, jclass cls, jboolean success) {
	report(env, success ? "setAppCInitialized(true)" : "setAppCInitialized(false)");
}

JNIEXPORT void JNICALL Java_jp_ixratra_escape_stalking_EscapeStalking_backPurchaseBuilder(JNIEnv *env, jclass cls) {
	report(env, "backPurchaseBuilder()");
}

JNIEXPORT void JNICALL Java_jp_ixratra_escape_stalking_cocosExt_MetapsReceiver_GetRewardPoint(JNIEnv *env, jclass cls, jint point) {
	char msg[48];
	snprintf(msg, sizeof msg, "GetRewardPoint(%d)", (int) point);
	report(env, msg);
}
