#!/bin/bash
# Builds the stand-in of stubs/kmc/kmc.c (see its top comment) into the folder that KmcManager loads
# the data-protection libraries from: with the collector's working folder 013_com/antiddos_collector
# that is 013_com/bin/lib. KmcManager loads five libraries by name (System.load, in order); the
# stand-in is libSDP.so, linked against the system's libcrypto (OpenSSL, package libssl-dev), and the
# other four are empty files, so the names load. The same source built with -DKMC_TOOL is the command
# kmc-encrypt (into the folder above lib, 013_com/bin), with which setup.sh encrypts the configured
# passwords.
set -euo pipefail
cd "$(dirname "$0")/../.."
OUT=${1:-013_com/bin/lib}
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
command -v gcc >/dev/null || { apt-get update -q && apt-get install -y -q gcc; }
[ -f /usr/include/openssl/evp.h ] || { apt-get update -q && apt-get install -y -q libssl-dev; }
mkdir -p "$OUT"
CFLAGS=(-O2 -Wall -Wextra -Wno-unused-parameter -I"$JH/include" -I"$JH/include/linux")
gcc -shared -fPIC "${CFLAGS[@]}" stubs/kmc/kmc.c -o "$OUT/libSDP.so" -lcrypto
gcc -DKMC_TOOL "${CFLAGS[@]}" stubs/kmc/kmc.c -o "$OUT/../kmc-encrypt" -lcrypto
for lib in libsecurec.so libcrypto.so.1.0.0 libssl.so libKMC.so; do
  gcc -shared -fPIC -x c /dev/null -o "$OUT/$lib"
done
