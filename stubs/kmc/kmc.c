/*
 * Stand-in for the native data-protection library that the collector loads through
 * com.hs.lego.core.sdk.base.dataprotect.KmcManager (libSDP.so; the four libraries that KmcManager
 * loads before it are empty files that build.sh makes, and this one is linked against the system's
 * libcrypto). No package registry serves that library, so this small replacement does its work
 * with OpenSSL's libcrypto, for the native methods that KmcManager declares:
 * - wsecInitialize(keyStoreFile, keyStoreBakFile, ...) reads the 32-byte root key from keyStoreFile,
 *   or from its copy keyStoreBakFile (and writes the copy back to a missing keyStoreFile). When
 *   neither file exists it makes a random key and writes both files (mode 0600). The paths are the
 *   ones that the Java side takes from sdp.xml, which setup.sh writes; the config and log file
 *   arguments are not used. wsecFinalize forgets the key.
 * - sdpEncrypt/sdpDecrypt: AES-256-GCM under that key with a random 12-byte IV and the domain id
 *   (8 bytes, big endian) as additional data. Cipher = key id (the first 16 bytes of the key's
 *   SHA-256) | domain id | IV | encrypted bytes | 16-byte tag, so its length is the plain length + 52
 *   (sdpGetCipherDataLen; as hex, at least the 100 characters the callers take for a cipher). A
 *   cipher made under another key or domain, or altered, fails to decrypt. The plain length is handed back in the Integer the caller
 *   passed, as DataProtector reads it after the call.
 * - sdpProtectPwd/sdpVerifyPwd: PBKDF2-HMAC-SHA256 with a random 16-byte salt and 10000 rounds;
 *   output = salt | rounds (4 bytes, big endian) | 32-byte hash, 52 bytes (sdpGetPwdCipherLen).
 * - dhGenPublicKey: g^privateKey mod p, numbers as big-endian bytes, written right-aligned into
 *   publicKey.
 * (sdpHmac is Java code in KmcManager, not native.)
 * Compiled with -DKMC_TOOL (build.sh) the same code is the command kmc-encrypt, with which setup.sh
 * writes the configured passwords encrypted.
 */
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <openssl/bn.h>
#include <openssl/crypto.h>
#include <openssl/evp.h>
#include <openssl/rand.h>

#define KMC(name) Java_com_hs_lego_core_sdk_base_dataprotect_KmcManager_##name

#define KEY_LEN 32
#define IV_LEN 12
#define TAG_LEN 16
#define KEY_ID_LEN 16
#define HDR_LEN (KEY_ID_LEN + 8)
#define OVERHEAD (HDR_LEN + IV_LEN + TAG_LEN)
#define SALT_LEN 16
#define HASH_LEN 32
#define PWD_ROUNDS 10000
#define PWD_CIPHER_LEN (SALT_LEN + 4 + HASH_LEN)
#define MAX_DATA_LEN (1L << 30)

static unsigned char root_key[KEY_LEN];
static int have_key = 0;

/* 0: read; ENOENT: no such file; other: unreadable or not a key file. */
static int read_key(const char *path, unsigned char *key)
{
    unsigned char buf[KEY_LEN + 1];
    FILE *f = fopen(path, "rb");
    if (f == NULL) {
        return errno == ENOENT ? ENOENT : EIO;
    }
    size_t n = fread(buf, 1, sizeof buf, f);
    fclose(f);
    int rc = EIO;
    if (n == KEY_LEN) {
        memcpy(key, buf, KEY_LEN);
        rc = 0;
    }
    OPENSSL_cleanse(buf, sizeof buf);
    return rc;
}

/* Writes a new key file; an existing file is never overwritten. */
static int write_key(const char *path, const unsigned char *key)
{
    int fd = open(path, O_WRONLY | O_CREAT | O_EXCL, 0600);
    if (fd < 0) {
        return -1;
    }
    int ok = write(fd, key, KEY_LEN) == KEY_LEN;
    ok = (close(fd) == 0) && ok;
    if (!ok) {
        unlink(path);
    }
    return ok ? 0 : -1;
}

static int load_key(const char *file, const char *bakFile)
{
    OPENSSL_cleanse(root_key, KEY_LEN);
    have_key = 0;
    if (file == NULL) {
        return -1;
    }
    int rc = read_key(file, root_key);
    if (rc != 0 && bakFile != NULL) {
        int bak = read_key(bakFile, root_key);
        if (bak == 0) {
            if (rc == ENOENT) {
                write_key(file, root_key);
            }
            rc = 0;
        } else if (rc == ENOENT && bak == ENOENT) {
            if (RAND_bytes(root_key, KEY_LEN) != 1 || write_key(file, root_key) != 0) {
                OPENSSL_cleanse(root_key, KEY_LEN);
                return -1;
            }
            write_key(bakFile, root_key); /* the copy is best effort */
            rc = 0;
        }
    }
    if (rc != 0) {
        OPENSSL_cleanse(root_key, KEY_LEN);
        return -1;
    }
    have_key = 1;
    return 0;
}

static void domain_aad(jlong domain, unsigned char *aad)
{
    for (int i = 7; i >= 0; i--) {
        aad[i] = (unsigned char) (domain & 0xff);
        domain = (jlong) ((unsigned long long) domain >> 8);
    }
}

/* The key's id: the first KEY_ID_LEN bytes of its SHA-256 digest. */
static int key_id(unsigned char *id)
{
    unsigned char digest[EVP_MAX_MD_SIZE];
    unsigned int len = 0;
    if (EVP_Digest(root_key, KEY_LEN, digest, &len, EVP_sha256(), NULL) != 1) {
        return -1;
    }
    memcpy(id, digest, KEY_ID_LEN);
    return 0;
}

/* cipher must hold plainLen + OVERHEAD bytes. */
static int seal(jlong domain, const unsigned char *plain, int plainLen, unsigned char *cipher)
{
    unsigned char aad[8];
    int n = 0;
    if (!have_key || key_id(cipher) != 0) {
        return -1;
    }
    domain_aad(domain, cipher + KEY_ID_LEN);
    cipher += HDR_LEN;
    int ok = RAND_bytes(cipher, IV_LEN) == 1;
    EVP_CIPHER_CTX *ctx = ok ? EVP_CIPHER_CTX_new() : NULL;
    domain_aad(domain, aad);
    ok = ctx != NULL
        && EVP_EncryptInit_ex(ctx, EVP_aes_256_gcm(), NULL, NULL, NULL) == 1
        && EVP_CIPHER_CTX_ctrl(ctx, EVP_CTRL_GCM_SET_IVLEN, IV_LEN, NULL) == 1
        && EVP_EncryptInit_ex(ctx, NULL, NULL, root_key, cipher) == 1
        && EVP_EncryptUpdate(ctx, NULL, &n, aad, sizeof aad) == 1
        && EVP_EncryptUpdate(ctx, cipher + IV_LEN, &n, plain, plainLen) == 1
        && EVP_EncryptFinal_ex(ctx, cipher + IV_LEN + n, &n) == 1
        && EVP_CIPHER_CTX_ctrl(ctx, EVP_CTRL_GCM_GET_TAG, TAG_LEN, cipher + IV_LEN + plainLen) == 1;
    EVP_CIPHER_CTX_free(ctx);
    return ok ? 0 : -1;
}

/* plain must hold cipherLen - OVERHEAD bytes; it is only written when the key, the domain and the
   tag match. */
static int open_sealed(jlong domain, const unsigned char *cipher, int cipherLen, unsigned char *plain)
{
    unsigned char aad[8];
    unsigned char id[KEY_ID_LEN];
    int plainLen = cipherLen - OVERHEAD;
    int n = 0;
    if (!have_key || plainLen < 0 || key_id(id) != 0 || memcmp(id, cipher, KEY_ID_LEN) != 0) {
        return -1;
    }
    domain_aad(domain, aad);
    if (memcmp(aad, cipher + KEY_ID_LEN, sizeof aad) != 0) {
        return -1;
    }
    cipher += HDR_LEN;
    unsigned char *buf = malloc((size_t) plainLen + 1);
    EVP_CIPHER_CTX *ctx = buf != NULL ? EVP_CIPHER_CTX_new() : NULL;
    domain_aad(domain, aad);
    int ok = ctx != NULL
        && EVP_DecryptInit_ex(ctx, EVP_aes_256_gcm(), NULL, NULL, NULL) == 1
        && EVP_CIPHER_CTX_ctrl(ctx, EVP_CTRL_GCM_SET_IVLEN, IV_LEN, NULL) == 1
        && EVP_DecryptInit_ex(ctx, NULL, NULL, root_key, cipher) == 1
        && EVP_DecryptUpdate(ctx, NULL, &n, aad, sizeof aad) == 1
        && EVP_DecryptUpdate(ctx, buf, &n, cipher + IV_LEN, plainLen) == 1
        && EVP_CIPHER_CTX_ctrl(ctx, EVP_CTRL_GCM_SET_TAG, TAG_LEN,
            (void *) (cipher + IV_LEN + plainLen)) == 1
        && EVP_DecryptFinal_ex(ctx, buf + n, &n) == 1;
    EVP_CIPHER_CTX_free(ctx);
    if (ok) {
        memcpy(plain, buf, (size_t) plainLen);
    }
    if (buf != NULL) {
        OPENSSL_cleanse(buf, (size_t) plainLen + 1);
        free(buf);
    }
    return ok ? 0 : -1;
}

/* A copy of the first len bytes of array (len checked against its length), or NULL. */
static unsigned char *get_bytes(JNIEnv *env, jbyteArray array, jlong len)
{
    if (array == NULL || len < 0 || len > MAX_DATA_LEN || len > (*env)->GetArrayLength(env, array)) {
        return NULL;
    }
    unsigned char *buf = malloc((size_t) len + 1);
    if (buf != NULL) {
        (*env)->GetByteArrayRegion(env, array, 0, (jsize) len, (jbyte *) buf);
    }
    return buf;
}

static void drop_bytes(unsigned char *buf, jlong len)
{
    if (buf != NULL) {
        OPENSSL_cleanse(buf, (size_t) len + 1);
        free(buf);
    }
}

static int fits(JNIEnv *env, jbyteArray array, jlong len)
{
    return array != NULL && len >= 0 && len <= (*env)->GetArrayLength(env, array);
}

static char *get_path(JNIEnv *env, jstring s)
{
    if (s == NULL) {
        return NULL;
    }
    const char *utf = (*env)->GetStringUTFChars(env, s, NULL);
    char *path = utf != NULL ? strdup(utf) : NULL;
    if (utf != NULL) {
        (*env)->ReleaseStringUTFChars(env, s, utf);
    }
    return path;
}

JNIEXPORT jlong JNICALL KMC(wsecInitialize)(JNIEnv *env, jobject self, jstring keyStoreFile,
    jstring keyStoreBakFile, jstring kmcCfgFile, jstring kmcCfgBakFile, jstring logConfigFile)
{
    char *file = get_path(env, keyStoreFile);
    char *bakFile = get_path(env, keyStoreBakFile);
    int rc = load_key(file, bakFile);
    free(file);
    free(bakFile);
    return rc;
}

JNIEXPORT jlong JNICALL KMC(wsecFinalize)(JNIEnv *env, jobject self)
{
    OPENSSL_cleanse(root_key, KEY_LEN);
    have_key = 0;
    return 0;
}

JNIEXPORT jlong JNICALL KMC(sdpGetCipherDataLen)(JNIEnv *env, jobject self, jlong plainLen)
{
    return plainLen < 0 || plainLen > MAX_DATA_LEN ? -1 : plainLen + OVERHEAD;
}

JNIEXPORT jlong JNICALL KMC(sdpEncrypt)(JNIEnv *env, jobject self, jlong domain, jbyteArray plain,
    jlong plainLen, jbyteArray cipher, jobject cipherLen)
{
    jlong outLen = plainLen + OVERHEAD;
    if (!fits(env, cipher, outLen)) {
        return -1;
    }
    unsigned char *in = get_bytes(env, plain, plainLen);
    unsigned char *out = in != NULL ? malloc((size_t) outLen) : NULL;
    int rc = out != NULL ? seal(domain, in, (int) plainLen, out) : -1;
    if (rc == 0) {
        (*env)->SetByteArrayRegion(env, cipher, 0, (jsize) outLen, (jbyte *) out);
    }
    drop_bytes(in, plainLen);
    free(out);
    return rc;
}

/* Sets the caller's Integer, unless it is one of the JVM's shared cached Integers. */
static void set_integer(JNIEnv *env, jobject integer, jint value)
{
    jclass type = (*env)->FindClass(env, "java/lang/Integer");
    jfieldID field = (*env)->GetFieldID(env, type, "value", "I");
    jmethodID valueOf = (*env)->GetStaticMethodID(env, type, "valueOf", "(I)Ljava/lang/Integer;");
    jobject cached = (*env)->CallStaticObjectMethod(env, type, valueOf,
        (*env)->GetIntField(env, integer, field));
    if (!(*env)->IsSameObject(env, cached, integer)) {
        (*env)->SetIntField(env, integer, field, value);
    }
}

JNIEXPORT jlong JNICALL KMC(sdpDecrypt)(JNIEnv *env, jobject self, jlong domain, jbyteArray cipher,
    jlong cipherLen, jbyteArray plain, jobject plainLen)
{
    jlong outLen = cipherLen - OVERHEAD;
    if (outLen < 0 || !fits(env, plain, outLen)) {
        return -1;
    }
    unsigned char *in = get_bytes(env, cipher, cipherLen);
    unsigned char *out = in != NULL ? malloc((size_t) outLen + 1) : NULL;
    int rc = out != NULL ? open_sealed(domain, in, (int) cipherLen, out) : -1;
    if (rc == 0) {
        (*env)->SetByteArrayRegion(env, plain, 0, (jsize) outLen, (jbyte *) out);
        if (plainLen != NULL) {
            set_integer(env, plainLen, (jint) outLen);
        }
    }
    drop_bytes(in, cipherLen);
    drop_bytes(out, outLen);
    return rc;
}

JNIEXPORT jlong JNICALL KMC(sdpGetPwdCipherLen)(JNIEnv *env, jobject self, jlong plainLen)
{
    return plainLen < 0 ? -1 : PWD_CIPHER_LEN;
}

static int hash_pwd(const unsigned char *pwd, int pwdLen, const unsigned char *salt, int rounds,
    unsigned char *hash)
{
    return PKCS5_PBKDF2_HMAC((const char *) pwd, pwdLen, salt, SALT_LEN, rounds, EVP_sha256(),
        HASH_LEN, hash) == 1 ? 0 : -1;
}

JNIEXPORT jlong JNICALL KMC(sdpProtectPwd)(JNIEnv *env, jobject self, jbyteArray plain,
    jlong plainLen, jbyteArray cipher, jlong cipherLen)
{
    unsigned char out[PWD_CIPHER_LEN];
    if (cipherLen < PWD_CIPHER_LEN || !fits(env, cipher, PWD_CIPHER_LEN)) {
        return -1;
    }
    unsigned char *pwd = get_bytes(env, plain, plainLen);
    int rc = pwd != NULL && RAND_bytes(out, SALT_LEN) == 1 ? 0 : -1;
    if (rc == 0) {
        out[SALT_LEN] = (unsigned char) (PWD_ROUNDS >> 24);
        out[SALT_LEN + 1] = (unsigned char) (PWD_ROUNDS >> 16);
        out[SALT_LEN + 2] = (unsigned char) (PWD_ROUNDS >> 8);
        out[SALT_LEN + 3] = (unsigned char) PWD_ROUNDS;
        rc = hash_pwd(pwd, (int) plainLen, out, PWD_ROUNDS, out + SALT_LEN + 4);
    }
    if (rc == 0) {
        (*env)->SetByteArrayRegion(env, cipher, 0, PWD_CIPHER_LEN, (jbyte *) out);
    }
    drop_bytes(pwd, plainLen);
    return rc;
}

JNIEXPORT jlong JNICALL KMC(sdpVerifyPwd)(JNIEnv *env, jobject self, jbyteArray plain,
    jlong plainLen, jbyteArray cipher, jlong cipherLen)
{
    unsigned char hash[HASH_LEN];
    if (cipherLen != PWD_CIPHER_LEN) {
        return -1;
    }
    unsigned char *pwd = get_bytes(env, plain, plainLen);
    unsigned char *stored = pwd != NULL ? get_bytes(env, cipher, cipherLen) : NULL;
    int rc = -1;
    if (stored != NULL) {
        const unsigned char *r = stored + SALT_LEN;
        long rounds = ((long) r[0] << 24) | ((long) r[1] << 16) | ((long) r[2] << 8) | r[3];
        if (rounds >= 1 && rounds <= 10000000L
            && hash_pwd(pwd, (int) plainLen, stored, (int) rounds, hash) == 0
            && CRYPTO_memcmp(hash, stored + SALT_LEN + 4, HASH_LEN) == 0) {
            rc = 0;
        }
    }
    drop_bytes(pwd, plainLen);
    drop_bytes(stored, cipherLen);
    OPENSSL_cleanse(hash, sizeof hash);
    return rc;
}

static BIGNUM *get_number(JNIEnv *env, jbyteArray array)
{
    if (array == NULL) {
        return NULL;
    }
    jsize len = (*env)->GetArrayLength(env, array);
    unsigned char *bytes = get_bytes(env, array, len);
    BIGNUM *n = bytes != NULL ? BN_bin2bn(bytes, len, NULL) : NULL;
    drop_bytes(bytes, len);
    return n;
}

JNIEXPORT jlong JNICALL KMC(dhGenPublicKey)(JNIEnv *env, jobject self, jbyteArray privateKey,
    jbyteArray publicKey, jbyteArray p, jbyteArray g)
{
    BIGNUM *x = get_number(env, privateKey);
    BIGNUM *pn = get_number(env, p);
    BIGNUM *gn = get_number(env, g);
    BIGNUM *y = BN_new();
    BN_CTX *ctx = BN_CTX_new();
    jsize outLen = publicKey != NULL ? (*env)->GetArrayLength(env, publicKey) : 0;
    unsigned char *out = malloc((size_t) outLen + 1);
    int ok = publicKey != NULL && x != NULL && pn != NULL && gn != NULL && y != NULL && ctx != NULL
        && out != NULL
        && BN_cmp(pn, BN_value_one()) > 0
        && BN_mod_exp(y, gn, x, pn, ctx) == 1
        && BN_bn2binpad(y, out, outLen) == outLen;
    if (ok) {
        (*env)->SetByteArrayRegion(env, publicKey, 0, outLen, (jbyte *) out);
    }
    BN_clear_free(x);
    BN_free(pn);
    BN_free(gn);
    BN_free(y);
    BN_CTX_free(ctx);
    free(out);
    return ok ? 0 : -1;
}

#ifdef KMC_TOOL
/*
 * kmc-encrypt KEYSTOREFILE KEYSTOREBAKFILE: loads (or makes) the key as wsecInitialize does, reads a
 * value from standard input (one trailing newline dropped) and prints its cipher for domain 0 as
 * DataProtector.sdpEncrypt writes it: upper-case hex.
 */
int main(int argc, char **argv)
{
    static unsigned char plain[4096];
    static unsigned char cipher[sizeof plain + OVERHEAD];
    if (argc != 3) {
        fprintf(stderr, "usage: %s KEYSTOREFILE KEYSTOREBAKFILE < value\n", argv[0]);
        return 2;
    }
    if (load_key(argv[1], argv[2]) != 0) {
        fprintf(stderr, "%s: cannot read or make the key file %s\n", argv[0], argv[1]);
        return 1;
    }
    size_t n = fread(plain, 1, sizeof plain, stdin);
    if (!feof(stdin) || ferror(stdin)) {
        fprintf(stderr, "%s: value too long or unreadable\n", argv[0]);
        return 1;
    }
    if (n > 0 && plain[n - 1] == '\n') {
        n--;
    }
    int rc = seal(0, plain, (int) n, cipher);
    OPENSSL_cleanse(plain, sizeof plain);
    if (rc != 0) {
        fprintf(stderr, "%s: encryption failed\n", argv[0]);
        return 1;
    }
    for (size_t i = 0; i < n + OVERHEAD; i++) {
        printf("%02X", cipher[i]);
    }
    printf("\n");
    return 0;
}
#endif
