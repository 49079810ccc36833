#!/bin/bash
# Prepares the install folder (this folder, 013_com: the tree that both programs find, the web application
# through SEC_HOME, the collector through LOGCENTER_ROOT; Runtime/ is the web application's,
# antiddos_collector/ the collector's) on this machine:
# builds the stand-in of the data-protection library (stubs/kmc) into bin/lib, writes its settings
# (bin/etc/config/sdp/sdp.xml; the library makes its keys there on first use) and makes the class-path
# folder of the web application's machine-made settings, Runtime/classes: config.properties, whose
# "highdenfencypubkey" is the key the cloud service encrypts its answers with, made here at random.
# It also makes the web application's key and trust stores for its RMI over TLS with the collector and
# the HA service (Runtime/LegoRuntime/cert, below).
set -euo pipefail
cd "$(dirname "$0")"
bash ../stubs/kmc/build.sh
# the stand-in of the signature libraries' native update library (stubs/appupdate), into Runtime/ddosLibFile/dll
bash ../stubs/appupdate/build.sh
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
touch Runtime/classes/conf.properties
if ! grep -q '^initPcapKey=' Runtime/classes/conf.properties; then
  printf 'initPcapKey=%s\n' "$(head -c 12 /dev/urandom | od -An -tx1 | tr -d ' \n')" >> Runtime/classes/conf.properties
fi
# crypt.properties: the key of the web application's own encryption of stored settings (EncryptData's work
# key), made here at random once
if [ ! -f Runtime/classes/crypt.properties ]; then
  printf 'lego.crypt.key=%s\n' "$(head -c 32 /dev/urandom | od -An -tx1 | tr -d ' \n')" > Runtime/classes/crypt.properties
fi
if [ ! -f Runtime/classes/config.properties ]; then
  printf 'highdenfencypubkey=%s\n' "$(head -c 32 /dev/urandom | od -An -tx1 | tr -d ' \n')" > Runtime/classes/config.properties
fi
# The web application's third-party trust store (Runtime/LegoRuntime/cert/third_truststore: the certificates
# of the servers it sends to, that the certificate and syslog server jobs import and that it hands to the
# collectors as theirs), made empty once with the password given as this script's argument (the collector's
# setup gives that of its own third-party trust store, with which the collector opens the store handed to it;
# made anew where it does not open with it) or else a random one ("3rd-" and 32 hex digits: a letter, a digit and
# a sign, as the syslog servers' page asks of the store password typed on it), which goes encrypted under the
# init keys (kmc-encrypt) into the truststore.third lines of legoCertInfo.properties beside it; the file's other
# lines are left as they are.
CERT=Runtime/LegoRuntime/cert
mkdir -p "$CERT"
touch "$CERT/legoCertInfo.properties"
THIRD=${1:-}
if [ ! -f "$CERT/third_truststore" ] || ! grep -q '^truststore\.third\.password=' "$CERT/legoCertInfo.properties" \
    || { [ -n "$THIRD" ] && ! keytool -list -keystore "$CERT/third_truststore" -storepass "$THIRD" >/dev/null 2>&1; }; then
  THIRD=${THIRD:-3rd-$(head -c 16 /dev/urandom | od -An -tx1 | tr -d ' \n')}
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
if ! grep -q '^sysLogAverageNumber=' Runtime/classes/conf.properties; then
  printf 'sysLogAverageNumber=500\n' >> Runtime/classes/conf.properties
fi
# legoPlatInstalled.xml: the web application's database password (001_com/config/web.properties), which
# the syslog start decrypts, encrypted under this machine's keys; the shipped value is a placeholder, so
# the file is changed by each run.
DB_PASS=$(sed -n 's/^jdbc\.password=//p' ../001_com/config/web.properties)
DB_PASS_ENC=$(printf '%s' "$DB_PASS" | bin/kmc-encrypt "$SDP/kmc_store.key" "$SDP/kmc_store_bak.key")
sed -i "s|\(<string>esight\.db\.nmsdbpassword\.encrypt</string><com\.huawei\.elog\.base\.model\.ContextPropVal><value>\)[^<]*|\1$DB_PASS_ENC|" legoPlatInstalled.xml
# The web application's key store and trust store, where AticRmiServiceRegisterUtil reads them
# (Runtime/LegoRuntime/cert: mc_keystore, mc_truststore, and their passwords encrypted under the init keys in
# the keystore.mc and truststore.mc lines of legoCertInfo.properties). The key store holds one self-signed key
# of this machine, 127.0.0.1 (the address the collector and the HA service dial), made once with a password
# made here at random; its certificate mc.cer stands beside it for the others' trust stores (the collector's
# setup puts it into the collector's). The trust store is made anew each run, with a new password: it
# trusts this key, the collector's (antiddos_collector/cert/collector.cer) and the HA service's
# (../019_hs/ha_keystore, whose trust store is given mc.cer here; 019_hs/setup.sh makes both stores anew,
# so it runs before this) where they stand.
random() { head -c 24 /dev/urandom | base64 | tr -dc 'A-Za-z0-9'; }
# init_encrypted TEXT: TEXT encrypted under the init keys, as upper-case hex
init_encrypted() { printf '%s' "$1" | bin/kmc-encrypt "$SDP/init_store.key" "$SDP/init_store_bak.key"; }
# put_value FILE NAME VALUE: the line NAME=... of FILE becomes NAME=VALUE (added if missing); the other lines stay
put_value() { sed -i "/^${2//./\\.}=/d" "$1"; printf '%s=%s\n' "$2" "$3" >> "$1"; }
if [ ! -f "$CERT/mc_keystore" ] || ! grep -q '^keystore\.mc\.password=' "$CERT/legoCertInfo.properties"; then
  PASS=$(random)
  rm -f "$CERT/mc_keystore"
  keytool -genkeypair -alias mc -keyalg RSA -keysize 2048 -validity 3650 -dname CN=127.0.0.1 \
    -ext san=ip:127.0.0.1 -keystore "$CERT/mc_keystore" -storepass "$PASS" -keypass "$PASS" -noprompt
  keytool -exportcert -rfc -alias mc -keystore "$CERT/mc_keystore" -storepass "$PASS" -file "$CERT/mc.cer"
  put_value "$CERT/legoCertInfo.properties" keystore.mc.password "$(init_encrypted "$PASS")"
fi
PASS=$(random)
rm -f "$CERT/mc_truststore"
keytool -importcert -alias mc -file "$CERT/mc.cer" -keystore "$CERT/mc_truststore" -storepass "$PASS" -noprompt
if [ -f antiddos_collector/cert/collector.cer ]; then
  keytool -importcert -alias collector -file antiddos_collector/cert/collector.cer -keystore "$CERT/mc_truststore" \
    -storepass "$PASS" -noprompt
fi
HA=../019_hs
if [ -f "$HA/ha_keystore" ] && [ -f "$HA/ha_truststore" ]; then
  ha_password() { sed -n "s/^$1=//p" "$HA/config/keystore.properties"; }
  keytool -exportcert -rfc -alias ha -keystore "$HA/ha_keystore" -storepass "$(ha_password keystore\.ha\.password)" \
    -file "$CERT/ha.cer"
  keytool -importcert -alias ha -file "$CERT/ha.cer" -keystore "$CERT/mc_truststore" -storepass "$PASS" -noprompt
  keytool -delete -alias mc -keystore "$HA/ha_truststore" -storepass "$(ha_password truststore\.ha\.password)" \
    >/dev/null 2>&1 || true
  keytool -importcert -alias mc -file "$CERT/mc.cer" -keystore "$HA/ha_truststore" \
    -storepass "$(ha_password truststore\.ha\.password)" -noprompt
fi
put_value "$CERT/legoCertInfo.properties" truststore.mc.password "$(init_encrypted "$PASS")"
# The web application's stores that the certificate expiry job (task cert_bk, CertificateValidityImpl) checks,
# by their names and their paths under the install folder: keystore.lego is the web application's key store
# (mc_keystore, its password as keystore.mc's). keystore.mc and truststore.mc get their names only: the RMI start
# (AticRmiServiceRegisterUtil) takes their paths as whole paths, where the expiry job puts the install folder
# before them, and without them it takes the right stores.
put_value "$CERT/legoCertInfo.properties" keystore.lego.name mc_keystore
put_value "$CERT/legoCertInfo.properties" keystore.lego.path /LegoRuntime/cert/mc_keystore
put_value "$CERT/legoCertInfo.properties" keystore.lego.password \
  "$(sed -n 's/^keystore\.mc\.password=//p' "$CERT/legoCertInfo.properties")"
put_value "$CERT/legoCertInfo.properties" keystore.mc.name mc_keystore
put_value "$CERT/legoCertInfo.properties" truststore.mc.name mc_truststore
# cacerts.properties beside it: the Java runtime's trust store (lib/security/cacerts of the java on the path, the
# one the programs run on), which the mail notifications over SSL (MailSendService) trust, and its password (the
# JDK's "changeit"), encrypted under the init keys; both lines are written anew each run, the file's others stay.
JRE=$(java -XshowSettings:properties -version 2>&1 | sed -n 's/^ *java\.home = //p')
touch "$CERT/cacerts.properties"
put_value "$CERT/cacerts.properties" truststore.jre.path "$JRE/lib/security/cacerts"
put_value "$CERT/cacerts.properties" truststore.jre.password "$(init_encrypted changeit)"
