/*
 * Stand-in for the app's native library, native-lib (its .so is not in the tree). It holds no key:
 * NativeData.secretKey() and ivKey() answer the Java system properties fuelprice.secretKey and
 * fuelprice.ivKey, the setting the stand-in server encrypts with. Built by tools/android-prepare.sh.
 */
#include <jni.h>
#include <stdio.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name));
    if (value == NULL && !(*env)->ExceptionCheck(env)) {
        char message[96];
        snprintf(message, sizeof message, "system property not set: %s", name);
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), message);
    }
    return value;
}

JNIEXPORT jstring JNICALL Java_caltatro_petroldiesel_fuelprice_NativeData_secretKey(JNIEnv *env, jclass cls) {
    return property(env, "fuelprice.secretKey");
}

JNIEXPORT jstring JNICALL Java_caltatro_petroldiesel_fuelprice_NativeData_ivKey(JNIEnv *env, jclass cls) {
    return property(env, "fuelprice.ivKey");
}
