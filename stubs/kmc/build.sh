#!/bin/bash
# Builds the stand-in of stubs/kmc/kmc.c (see its top comment) into the folder that KmcManager loads
# the data-protection libraries from: with the collector's working folder 013_com/antiddos_collector
# that is 013_com/bin/lib. KmcManager loads five libraries by name; the stand-in is libSDP.so and
# the other four are empty.
set -euo pipefail
cd "$(dirname "$0")/../.."
OUT=${1:-013_com/bin/lib}
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$OUT"
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" stubs/kmc/kmc.c -o "$OUT/libSDP.so"
for lib in libsecurec.so libcrypto.so.1.0.0 libssl.so libKMC.so; do
  gcc -shared -fPIC -x c /dev/null -o "$OUT/$lib"
done
