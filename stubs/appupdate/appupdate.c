/*
 * Stand-in for the native update library of the signature libraries (libAppUpdate_linux.so) that the
 * web application loads through JNA (007_com com.hs.atic.bis.lus.util.AppSumCbbLibrary) from the
 * install's ddosLibFile/dll folder. No package registry serves that library; this small replacement
 * asks the signature server (stubs/standin/SignatureServerStandIn) over plain HTTP/1.0, for the two
 * functions that AppSumCbbLibrary declares, with the structures that its JNA classes lay out
 * (com.hs.atic.bis.lus.model):
 * - libGetVersion(server, proxy, product, update, latest): GET /version?item=<update.szSdbCtrlItem>
 *   &product=<product.szPrdName>&productVersion=<product.szPrdVer>&esn=<product.szDevEsn>; the answer's
 *   lines "latest=<version>" and "engine=<version>" go into latest.szLatestVer and latest.szIpsEngineVer.
 * - libUpdate(server, proxy, product, update): GET /file?item=...&product=...&engine=<update.szEngName>
 *   &engineVersion=<update.szEngVer>; the body is written into the folder update.szLocalPath (made when
 *   missing) under the name of the answer's header "X-File-Name" (a plain name).
 * Both return 0 on success, otherwise the HTTP status or -1. The proxy is not used.
 */
#include <ctype.h>
#include <netdb.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/stat.h>
#include <unistd.h>

typedef struct {
    char szRemoteAddr[128];
    unsigned short usRemotePort;
    char szLocalAddr[128];
    unsigned short usLocalPort;
    unsigned char ucBindType;
    unsigned short usVrfIndex;
    unsigned char ucReserve[1];
} FsmServerParam;

typedef struct {
    char szProxyAddr[128];
    unsigned short usProxyPort;
    char szProxyUser[64];
    char szProxyPwd[64];
    unsigned char type;
} FsmProxyParam;

typedef struct {
    char szPrdName[64];
    char szPrdVer[32];
    char szDevEsn[2048];
    unsigned int ulReserve;
} FsmProductParam;

typedef struct {
    char szLocalPath[128];
    char szSdbCtrlItem[64];
    char szSdbVer[32];
    char szEngName[64];
    char szEngVer[32];
    unsigned int ulP2sType;
    unsigned char ucDTPType;
    unsigned char ucReserve[3];
} FsmUpdateParam;

typedef struct {
    char szLatestVer[64];
    char szIpsEngineVer[64];
} LatestVersionTag;

/* appends name=value (value URL-encoded, at most size bytes of it) to query */
static void param(char *query, size_t room, const char *name, const char *value, size_t size) {
    size_t at = strlen(query);
    at += snprintf(query + at, room - at, "%s%s=", at ? "&" : "", name);
    for (size_t i = 0; i < size && value[i] && at + 4 < room; i++) {
        unsigned char c = (unsigned char) value[i];
        if (isalnum(c) || c == '-' || c == '_' || c == '.') {
            query[at++] = (char) c;
        } else {
            at += snprintf(query + at, room - at, "%%%02X", c);
        }
    }
    query[at] = '\0';
}

/* GET path?query of the server; the whole answer into *answer (its length into *length) */
static int get(const FsmServerParam *server, const char *path, const char *query, char **answer, size_t *length) {
    char host[129];
    char port[8];
    snprintf(host, sizeof(host), "%.*s", (int) sizeof(server->szRemoteAddr), server->szRemoteAddr);
    snprintf(port, sizeof(port), "%u", (unsigned) server->usRemotePort);
    struct addrinfo hints = {0};
    struct addrinfo *address = NULL;
    hints.ai_family = AF_UNSPEC;
    hints.ai_socktype = SOCK_STREAM;
    if (0 != getaddrinfo(host, port, &hints, &address)) {
        return -1;
    }
    int fd = socket(address->ai_family, address->ai_socktype, address->ai_protocol);
    if (fd < 0 || 0 != connect(fd, address->ai_addr, address->ai_addrlen)) {
        freeaddrinfo(address);
        if (fd >= 0) {
            close(fd);
        }
        return -1;
    }
    freeaddrinfo(address);
    size_t room = strlen(path) + strlen(query) + strlen(host) + 64;
    char *request = malloc(room);
    int n = snprintf(request, room, "GET %s?%s HTTP/1.0\r\nHost: %s\r\n\r\n", path, query, host);
    int sent = (int) write(fd, request, (size_t) n);
    free(request);
    if (sent != n) {
        close(fd);
        return -1;
    }
    size_t size = 0;
    size_t capacity = 65536;
    char *buffer = malloc(capacity + 1);
    for (ssize_t got; (got = read(fd, buffer + size, capacity - size)) > 0;) {
        size += (size_t) got;
        if (size == capacity) {
            capacity *= 2;
            buffer = realloc(buffer, capacity + 1);
        }
    }
    close(fd);
    buffer[size] = '\0';
    *answer = buffer;
    *length = size;
    int status = 0;
    if (1 != sscanf(buffer, "HTTP/%*s %d", &status)) {
        return -1;
    }
    return status;
}

/* the value of the header (case-insensitive name) into value, or 0 */
static int header(const char *answer, const char *name, char *value, size_t room) {
    const char *end = strstr(answer, "\r\n\r\n");
    size_t length = strlen(name);
    for (const char *line = strstr(answer, "\r\n"); line && line < end; line = strstr(line + 2, "\r\n")) {
        if (0 == strncasecmp(line + 2, name, length) && ':' == line[2 + length]) {
            const char *start = line + 3 + length;
            while (' ' == *start) {
                start++;
            }
            size_t size = (size_t) (strstr(start, "\r\n") - start);
            snprintf(value, room, "%.*s", (int) size, start);
            return 1;
        }
    }
    return 0;
}

/* the text after "key=" up to the end of its line, into value */
static void line(const char *body, const char *key, char *value, size_t room) {
    size_t length = strlen(key);
    for (const char *at = body; at && *at; at = strchr(at, '\n') ? strchr(at, '\n') + 1 : NULL) {
        if (0 == strncmp(at, key, length) && '=' == at[length]) {
            size_t size = strcspn(at + length + 1, "\r\n");
            snprintf(value, room, "%.*s", (int) size, at + length + 1);
            return;
        }
    }
}

int libGetVersion(FsmServerParam *server, FsmProxyParam *proxy, FsmProductParam *product, FsmUpdateParam *update,
        LatestVersionTag *latest) {
    (void) proxy;
    char query[8192] = "";
    param(query, sizeof(query), "item", update->szSdbCtrlItem, sizeof(update->szSdbCtrlItem));
    param(query, sizeof(query), "product", product->szPrdName, sizeof(product->szPrdName));
    param(query, sizeof(query), "productVersion", product->szPrdVer, sizeof(product->szPrdVer));
    param(query, sizeof(query), "esn", product->szDevEsn, sizeof(product->szDevEsn));
    char *answer = NULL;
    size_t length = 0;
    int status = get(server, "/version", query, &answer, &length);
    if (200 == status) {
        const char *body = strstr(answer, "\r\n\r\n") + 4;
        memset(latest, 0, sizeof(*latest));
        line(body, "latest", latest->szLatestVer, sizeof(latest->szLatestVer));
        line(body, "engine", latest->szIpsEngineVer, sizeof(latest->szIpsEngineVer));
    }
    free(answer);
    return 200 == status ? 0 : status;
}

int libUpdate(FsmServerParam *server, FsmProxyParam *proxy, FsmProductParam *product, FsmUpdateParam *update) {
    (void) proxy;
    char query[4096] = "";
    param(query, sizeof(query), "item", update->szSdbCtrlItem, sizeof(update->szSdbCtrlItem));
    param(query, sizeof(query), "product", product->szPrdName, sizeof(product->szPrdName));
    param(query, sizeof(query), "engine", update->szEngName, sizeof(update->szEngName));
    param(query, sizeof(query), "engineVersion", update->szEngVer, sizeof(update->szEngVer));
    char *answer = NULL;
    size_t length = 0;
    int status = get(server, "/file", query, &answer, &length);
    char name[256];
    if (200 == status && header(answer, "X-File-Name", name, sizeof(name)) && NULL == strchr(name, '/')) {
        char path[512];
        snprintf(path, sizeof(path), "%.*s", (int) sizeof(update->szLocalPath), update->szLocalPath);
        mkdir(path, 0755);
        snprintf(path, sizeof(path), "%.*s%s", (int) sizeof(update->szLocalPath), update->szLocalPath, name);
        const char *body = strstr(answer, "\r\n\r\n") + 4;
        FILE *file = fopen(path, "wb");
        size_t size = length - (size_t) (body - answer);
        if (NULL == file || size != fwrite(body, 1, size, file)) {
            status = -1;
        }
        if (NULL != file && 0 != fclose(file)) {
            status = -1;
        }
    } else if (200 == status) {
        status = -1;
    }
    free(answer);
    return 200 == status ? 0 : status;
}
