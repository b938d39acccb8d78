/* Stand-in for the native PakCore secure storage: in-memory pairs per wrapper's nativeReference. */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define JNI(name) Java_dorsafen_cpak_wrapper_PakCoreSecureStorageAgentWrapper_##name

typedef struct Pair { jlong agent; char *key, *value; struct Pair *next; } Pair;
static Pair *pairs;

static jlong agentOf(JNIEnv *env, jobject self) {
    jclass type = (*env)->GetObjectClass(env, self);
    return (*env)->GetLongField(env, self, (*env)->GetFieldID(env, type, "nativeReference", "J"));
}

static char *copy(JNIEnv *env, jstring text) {
    const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
    char *result = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, text, chars);
    return result;
}

/* The link to the agent's pair of key (of any key when NULL), or to the list's end. */
static Pair **slot(jlong agent, const char *key) {
    Pair **at = &pairs;
    while (*at && ((*at)->agent != agent || (key && strcmp((*at)->key, key)))) at = &(*at)->next;
    return at;
}

static void drop(Pair **at) {
    Pair *pair = *at;
    *at = pair->next;
    free(pair->key); free(pair->value); free(pair);
}

JNIEXPORT jstring JNICALL JNI(getItem)(JNIEnv *env, jobject self, jstring key) {
    if (!key) return NULL;
    char *name = copy(env, key);
    Pair *pair = *slot(agentOf(env, self), name);
    free(name);
    return pair ? (*env)->NewStringUTF(env, pair->value) : NULL;
}

JNIEXPORT jboolean JNICALL JNI(setItem)(JNIEnv *env, jobject self, jstring key, jstring value) {
    if (!key || !value) return JNI_FALSE;
    Pair *pair = malloc(sizeof *pair);
    *pair = (Pair) { agentOf(env, self), copy(env, key), copy(env, value) };
    Pair **at = slot(pair->agent, pair->key);
    if (*at) drop(at);
    pair->next = *at;
    *at = pair;
    return JNI_TRUE;
}

JNIEXPORT void JNICALL JNI(removeItem)(JNIEnv *env, jobject self, jstring key) {
    if (!key) return;
    char *name = copy(env, key);
    Pair **at = slot(agentOf(env, self), name);
    if (*at) drop(at);
    free(name);
}

JNIEXPORT void JNICALL JNI(clear)(JNIEnv *env, jobject self) {
    jlong agent = agentOf(env, self);
    for (Pair **at; *(at = slot(agent, NULL));) drop(at);
}

JNIEXPORT void JNICALL JNI(releaseJniResource)(JNIEnv *env, jobject self) {
    JNI(clear)(env, self);
}
