#!/bin/bash
# Prepares the install folder (this folder, 013_com: the tree that both programs find, the web application
# through SEC_HOME, the collector through LOGCENTER_ROOT; Runtime/ is the web application's,
# antiddos_collector/ the collector's) on this machine:
# builds the stand-in of the data-protection library (stubs/kmc) into bin/lib, writes its settings
# (bin/etc/config/sdp/sdp.xml; the library makes its keys there on first use) and makes the class-path
# folder of the web application's machine-made settings, Runtime/classes: config.properties, whose
# "highdenfencypubkey" is the key the cloud service encrypts its answers with, made here at random.
set -euo pipefail
cd "$(dirname "$0")"
bash ../stubs/kmc/build.sh
SDP=bin/etc/config/sdp
mkdir -p "$SDP"
# Key files of the data-protection library, named from $SDP: the programs' own and the "init" ones
# (wsecInitialize reads or makes the first of each pair, the second is its copy; the config and log
# files are not used by the stand-in), and the Diffie-Hellman group that the web application's
# protector is given (the 2048-bit MODP group of RFC 3526, public values).
cat > "$SDP/sdp.xml" <<'XML'
<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE properties SYSTEM "http://java.sun.com/dtd/properties.dtd">
<properties>
<entry key="keyStoreFile">/kmc_store.key</entry>
<entry key="keyStoreBakFile">/kmc_store_bak.key</entry>
<entry key="kmcCfgFile">/kmc_cfg.conf</entry>
<entry key="kmcCfgBakFile">/kmc_cfg_bak.conf</entry>
<entry key="init-keyStoreFile">/init_store.key</entry>
<entry key="init-keyStoreBakFile">/init_store_bak.key</entry>
<entry key="init-kmcCfgFile">/init_cfg.conf</entry>
<entry key="init-kmcCfgBakFile">/init_cfg_bak.conf</entry>
<entry key="kmcLogConfigFile">/kmc_log.conf</entry>
<entry key="dh_p">FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD129024E088A67CC74020BBEA63B139B22514A08798E3404DDEF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C245E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7EDEE386BFB5A899FA5AE9F24117C4B1FE649286651ECE45B3DC2007CB8A163BF0598DA48361C55D39A69163FA8FD24CF5F83655D23DCA3AD961C62F356208552BB9ED529077096966D670C354E4ABC9804F1746C08CA18217C32905E462E36CE3BE39E772C180E86039B2783A2EC07A28FB5C55DF06F4C52C9DE2BCBF6955817183995497CEA956AE515D2261898FA051015728E5A8AACAA68FFFFFFFFFFFFFFFF</entry>
<entry key="dh_g">02</entry>
</properties>
XML
# The web application finds the install folder through SEC_HOME, in the layout of an install on Linux:
# components/atic (its part, Runtime here), components/antiddos_collector and components/common/sdp (the
# data-protection settings and keys, with the library in lib): links onto this folder's parts.
mkdir -p components/common
ln -sfn ../Runtime components/atic
ln -sfn ../antiddos_collector components/antiddos_collector
ln -sfn ../../bin/etc/config/sdp components/common/sdp
ln -sfn ../../../lib "$SDP/lib"
mkdir -p Runtime/classes Runtime/Tomcat6/bin
# conf.properties: the key that the local collector (registered at the web application's start) and its
# devices encrypt captured packets with, made here at random
if [ ! -f Runtime/classes/conf.properties ]; then
  printf 'initPcapKey=%s\n' "$(head -c 12 /dev/urandom | od -An -tx1 | tr -d ' \n')" > Runtime/classes/conf.properties
fi
if [ ! -f Runtime/classes/config.properties ]; then
  printf 'highdenfencypubkey=%s\n' "$(head -c 32 /dev/urandom | od -An -tx1 | tr -d ' \n')" > Runtime/classes/config.properties
fi
# The web application's third-party trust store (Runtime/LegoRuntime/cert/third_truststore: the certificates
# of the servers it sends to, that the certificate and syslog server jobs import), made empty once with a
# random password, which goes encrypted under the init keys (kmc-encrypt) into the truststore.third lines of
# legoCertInfo.properties beside it; the file's other lines are left as they are.
CERT=Runtime/LegoRuntime/cert
mkdir -p "$CERT"
touch "$CERT/legoCertInfo.properties"
if [ ! -f "$CERT/third_truststore" ] || ! grep -q '^truststore\.third\.password=' "$CERT/legoCertInfo.properties"; then
  THIRD=$(head -c 16 /dev/urandom | od -An -tx1 | tr -d ' \n')
  rm -f "$CERT/third_truststore"
  keytool -genkeypair -alias empty -keyalg RSA -dname CN=empty -keystore "$CERT/third_truststore" -storetype JKS \
    -storepass "$THIRD" -keypass "$THIRD" -noprompt 2>/dev/null
  keytool -delete -alias empty -keystore "$CERT/third_truststore" -storepass "$THIRD"
  sed -i '/^truststore\.third\./d' "$CERT/legoCertInfo.properties"
  printf 'truststore.third.name=third_truststore\ntruststore.third.path=/LegoRuntime/cert/third_truststore\ntruststore.third.password=%s\n' \
    "$(printf '%s' "$THIRD" | bin/kmc-encrypt "$SDP/init_store.key" "$SDP/init_store_bak.key")" >> "$CERT/legoCertInfo.properties"
fi
# The syslog receiver's limits (010_com SysLogServer reads the class path's conf.properties: how many
# received logs it holds until the receive thread takes them).
if [ ! -f Runtime/classes/conf.properties ]; then
  printf 'sysLogAverageNumber=500\n' > Runtime/classes/conf.properties
fi
# legoPlatInstalled.xml: the web application's database password (001_com/config/web.properties), which
# the syslog start decrypts, encrypted under this machine's keys; the shipped value is a placeholder, so
# the file is changed by each run.
DB_PASS=$(sed -n 's/^jdbc\.password=//p' ../001_com/config/web.properties)
DB_PASS_ENC=$(printf '%s' "$DB_PASS" | bin/kmc-encrypt "$SDP/kmc_store.key" "$SDP/kmc_store_bak.key")
sed -i "s|\(<string>esight\.db\.nmsdbpassword\.encrypt</string><com\.huawei\.elog\.base\.model\.ContextPropVal><value>\)[^<]*|\1$DB_PASS_ENC|" legoPlatInstalled.xml
