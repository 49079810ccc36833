/*
 * Stand-in for the native key-management library that the collector loads through
 * com.hs.lego.core.sdk.base.dataprotect.KmcManager (libSDP.so and the libraries beside it).
 * That library is not served by any package registry, so this small replacement lets the
 * collector run here. It keeps no keys and protects nothing: the "cipher" of a value is its
 * plain bytes (the Java side shows them as hex), so a configuration value is written as the hex
 * of its UTF-8 bytes. Built by stubs/kmc/build.sh into the folder that KmcManager loads from.
 */
#include <jni.h>
#include <string.h>

#define KMC(name) Java_com_hs_lego_core_sdk_base_dataprotect_KmcManager_##name

static long copy_bytes(JNIEnv *env, jbyteArray from, jlong len, jbyteArray to)
{
    jsize fromLen = (*env)->GetArrayLength(env, from);
    jsize toLen = (*env)->GetArrayLength(env, to);
    if (len < 0 || len > fromLen || len > toLen) {
        return -1;
    }
    jbyte *buf = (*env)->GetByteArrayElements(env, from, NULL);
    (*env)->SetByteArrayRegion(env, to, 0, (jsize) len, buf);
    (*env)->ReleaseByteArrayElements(env, from, buf, JNI_ABORT);
    return 0;
}

JNIEXPORT jlong JNICALL KMC(wsecInitialize)(JNIEnv *env, jobject self, jstring a, jstring b,
    jstring c, jstring d, jstring e)
{
    return 0;
}

JNIEXPORT jlong JNICALL KMC(wsecFinalize)(JNIEnv *env, jobject self)
{
    return 0;
}

JNIEXPORT jlong JNICALL KMC(sdpGetCipherDataLen)(JNIEnv *env, jobject self, jlong plainLen)
{
    return plainLen;
}

JNIEXPORT jlong JNICALL KMC(sdpEncrypt)(JNIEnv *env, jobject self, jlong domain, jbyteArray plain,
    jlong plainLen, jbyteArray cipher, jobject cipherLen)
{
    return copy_bytes(env, plain, plainLen, cipher);
}

/* The plain length is handed back in the Integer the caller passed, as the caller reads it. */
JNIEXPORT jlong JNICALL KMC(sdpDecrypt)(JNIEnv *env, jobject self, jlong domain, jbyteArray cipher,
    jlong cipherLen, jbyteArray plain, jobject plainLen)
{
    if (copy_bytes(env, cipher, cipherLen, plain) != 0) {
        return -1;
    }
    jclass integerClass = (*env)->FindClass(env, "java/lang/Integer");
    jfieldID value = (*env)->GetFieldID(env, integerClass, "value", "I");
    (*env)->SetIntField(env, plainLen, value, (jint) cipherLen);
    return 0;
}

JNIEXPORT jlong JNICALL KMC(sdpGetPwdCipherLen)(JNIEnv *env, jobject self, jlong plainLen)
{
    return plainLen;
}

JNIEXPORT jlong JNICALL KMC(sdpProtectPwd)(JNIEnv *env, jobject self, jbyteArray plain,
    jlong plainLen, jbyteArray cipher, jlong cipherLen)
{
    return copy_bytes(env, plain, plainLen, cipher);
}

JNIEXPORT jlong JNICALL KMC(sdpVerifyPwd)(JNIEnv *env, jobject self, jbyteArray plain,
    jlong plainLen, jbyteArray cipher, jlong cipherLen)
{
    if (plainLen != cipherLen) {
        return -1;
    }
    jbyte *p = (*env)->GetByteArrayElements(env, plain, NULL);
    jbyte *c = (*env)->GetByteArrayElements(env, cipher, NULL);
    int same = memcmp(p, c, (size_t) plainLen) == 0;
    (*env)->ReleaseByteArrayElements(env, plain, p, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, cipher, c, JNI_ABORT);
    return same ? 0 : -1;
}

JNIEXPORT jlong JNICALL KMC(dhGenPublicKey)(JNIEnv *env, jobject self, jbyteArray privateKey,
    jbyteArray publicKey, jbyteArray p, jbyteArray g)
{
    return -1;
}
