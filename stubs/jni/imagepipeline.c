/*
 * Stand-in for Fresco's JNI library imagepipeline (its AAR holds it built for Android only), with
 * the natives of com.facebook.imagepipeline.memory.NativeMemoryChunk: the off-heap buffers that
 * Fresco's image pipeline fetches images into. Built by tools/android-prepare.sh; loaded by
 * SoLoaderTestMode (src/test), as SoLoader's test mode loads no library.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define CHUNK(name) JNICALL Java_com_facebook_imagepipeline_memory_NativeMemoryChunk_##name

JNIEXPORT jlong CHUNK(nativeAllocate)(JNIEnv *env, jclass cls, jint size) {
    void *memory = malloc(size);
    if (memory == NULL) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/OutOfMemoryError"), "NativeMemoryChunk");
    }
    return (jlong) (intptr_t) memory;
}

JNIEXPORT void CHUNK(nativeFree)(JNIEnv *env, jclass cls, jlong pointer) {
    free((void *) (intptr_t) pointer);
}

JNIEXPORT void CHUNK(nativeCopyToByteArray)(JNIEnv *env, jclass cls, jlong pointer, jbyteArray array, jint offset, jint count) {
    (*env)->SetByteArrayRegion(env, array, offset, count, (const jbyte *) (intptr_t) pointer);
}

JNIEXPORT void CHUNK(nativeCopyFromByteArray)(JNIEnv *env, jclass cls, jlong pointer, jbyteArray array, jint offset, jint count) {
    (*env)->GetByteArrayRegion(env, array, offset, count, (jbyte *) (intptr_t) pointer);
}

JNIEXPORT void CHUNK(nativeMemcpy)(JNIEnv *env, jclass cls, jlong destination, jlong source, jint count) {
    memcpy((void *) (intptr_t) destination, (const void *) (intptr_t) source, count);
}

JNIEXPORT jbyte CHUNK(nativeReadByte)(JNIEnv *env, jclass cls, jlong pointer) {
    return *(const jbyte *) (intptr_t) pointer;
}
