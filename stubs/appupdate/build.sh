#!/bin/bash
# Builds the stand-in of stubs/appupdate/appupdate.c (see its top comment) into the folder that the web
# application loads it from: the install's ddosLibFile/dll (013_com/Runtime/ddosLibFile/dll), as
# libAppUpdate_linux.so.
set -euo pipefail
cd "$(dirname "$0")/../.."
OUT=${1:-013_com/Runtime/ddosLibFile/dll}
command -v gcc >/dev/null || { apt-get update -q && apt-get install -y -q gcc; }
mkdir -p "$OUT"
gcc -shared -fPIC -O2 -Wall -Wextra stubs/appupdate/appupdate.c -o "$OUT/libAppUpdate_linux.so"
